// Stand-in for the JPush client's receiver base (cn.jpush.android.service.JPushMessageReceiver); not served.
// Turns the message broadcast (JPushInterface.ACTION_MESSAGE) into onMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are dropped; real JPush also has notification, registration and connection
        // callbacks.
        if (!JPushInterface.ACTION_MESSAGE.equals(intent.getAction())) return;
        CustomMessage msg = new CustomMessage();
        msg.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        msg.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        onMessage(context, msg);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
