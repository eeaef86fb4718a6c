// Stand-in for the JPush client's custom (pass-through) message (cn.jpush.android.api.CustomMessage); not served.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String title;
}
