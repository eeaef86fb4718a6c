// Stand-in for the JPush client entry point (cn.jpush.android.api.JPushInterface); not served.
// No push server here: init gives this install a registration id (kept in its own preferences),
// and sendMessage hands a message to the app's push receiver as the push channel would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    private static final String PREFS = "jpush_standin";
    private static boolean debug;
    private static Context inited; // the application push was initialised in

    public static void setDebugMode(boolean debug) {
        JPushInterface.debug = debug;
    }

    public static void init(Context context) {
        if (!JCollectionAuth.isAuth()) return;
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getString("rid", null) == null) {
            sp.edit().putString("rid", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
        inited = context.getApplicationContext();
    }

    /** The registration id, or "" until init has run with consent. */
    public static String getRegistrationID(Context context) {
        if (!isInited(context)) return "";
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("rid", "");
    }

    private static boolean isInited(Context context) {
        return inited != null && inited == context.getApplicationContext();
    }

    /** Delivers a custom message to the app's receiver (action ACTION_MESSAGE); false if push is not initialised. */
    public static boolean sendMessage(Context context, CustomMessage msg) {
        if (!isInited(context)) return false;
        Intent intent = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, msg.message).putExtra(EXTRA_TITLE, msg.title);
        if (debug) android.util.Log.d("JPush", "message: " + msg.message);
        context.sendBroadcast(intent);
        return true;
    }
}
