// Stand-in for JPush's notification (cn.jpush.android.api.NotificationMessage): id, title, content
// and the extras JSON text, read by JPushMessageReceiver from the delivering broadcast's extras.
package cn.jpush.android.api;

public class NotificationMessage {

    public String msgId = "";
    public String notificationTitle = "";
    public String notificationContent = "";
    public String notificationExtras = "";

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
