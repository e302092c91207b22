// Stand-in for JPush's custom (in-app) message (cn.jpush.android.api.CustomMessage): its text.
package cn.jpush.android.api;

public class CustomMessage {

    public String message = "";

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
