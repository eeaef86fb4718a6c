// Stand-in for the JPush client's service base (cn.jpush.android.service.JCommonService); not served.
// The real one keeps the push connection; here there is no connection, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
