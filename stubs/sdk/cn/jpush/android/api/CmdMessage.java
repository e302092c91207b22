// Stand-in for JPush's command result (cn.jpush.android.api.CmdMessage): only passed to the
// receiver's onCommandResult; the app reads nothing from it.
package cn.jpush.android.api;

public class CmdMessage {
}
