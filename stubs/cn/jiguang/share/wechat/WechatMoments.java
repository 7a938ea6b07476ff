// Stand-in for the JShare SDK's WeChat Moments platform (not served by any registry): only its
// Name, the platform key ShareActivity passes to JShareInterface.share.
package cn.jiguang.share.wechat;

public final class WechatMoments {

    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
