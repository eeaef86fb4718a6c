/*
 * Extends the JPush common service unchanged, adding and overriding nothing.
 */
package com.dalnevik.amos.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
