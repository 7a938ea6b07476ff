// Stand-in for the JShare SDK's WeChat platform (not served by any registry): only its Name, the
// platform key ShareActivity passes to JShareInterface.share.
package cn.jiguang.share.wechat;

public final class Wechat {

    public static final String Name = "Wechat";

    private Wechat() {
    }
}
