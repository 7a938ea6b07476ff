// Stand-in for the JShare SDK's share callback (not served by any registry): the callback parameter
// of JShareInterface.share. The app passes null; onComplete means the share sheet was opened.
package cn.jiguang.share.android.api;

public interface PlatActionListener {

    void onComplete(String platform, ShareParams params);

    void onError(String platform, Throwable error);
}
