// Stand-in for JPush's tag/alias operation result (cn.jpush.android.api.JPushMessage): only passed
// to the receiver's operator-result callbacks; the app reads nothing from it.
package cn.jpush.android.api;

public class JPushMessage {
}
