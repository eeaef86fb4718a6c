// Stand-in for the JCore (JPush) collection-consent switch (cn.jiguang.api.utils.JCollectionAuth); the JPush client is not served.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    static boolean auth;

    /** Consent to run push; JPushInterface.init does nothing without it. */
    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    public static boolean isAuth() {
        return auth;
    }
}
