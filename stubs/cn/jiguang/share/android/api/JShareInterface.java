// Stand-in for the JShare SDK (cn.jiguang.share.android.api.JShareInterface; not served by any
// registry): share() hands the title and url to the system share sheet (Intent.ACTION_SEND through
// Intent.createChooser) and reports to the callback, if one is passed. No WeChat SDK is involved.
package cn.jiguang.share.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class JShareInterface {

    private static volatile WeakReference<Context> contextRef = new WeakReference<>(null);
    private static volatile boolean debugMode;

    private JShareInterface() {
    }

    /** ShareActivity.initView: JShareInterface.init(this). The context is the one share() uses. */
    public static void init(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /** ShareActivity.initView: JShareInterface.setDebugMode(false). */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * ShareActivity: JShareInterface.share(Wechat.Name or WechatMoments.Name, params, null).
     * The platform only goes back to the callback; every platform opens the same share sheet.
     */
    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        Context context = contextRef.get();
        if (context == null) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException("JShareInterface.init was not called"));
            }
            return;
        }
        if (params == null) {
            if (listener != null) {
                listener.onError(platform, new IllegalArgumentException("no share params"));
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(params.title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, params.title);
            send.putExtra(Intent.EXTRA_TITLE, params.title);
        }
        send.putExtra(Intent.EXTRA_TEXT, params.url == null ? "" : params.url);
        Intent chooser = Intent.createChooser(send, params.title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onComplete(platform, params);
        }
    }
}
