// Stand-in for the JX IM SDK's JXInitActivity (not served by any registry): a real Activity, its view
// built in code (no layout resource), that shows who is being served. There is no chat service.
// The customer config comes from the intent extra EXTRA_CUSTOMER_CONFIG (a JXCustomerConfig) when
// present, otherwise from JXImManager.Config (JxManager.launch sets that one and passes no extras).
package com.jxccp.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.manager.JXImManager;
import com.jxccp.ui.utils.JXCommonUtils;

import java.io.Serializable;

public class JXInitActivity extends Activity {

    /** Intent extra: a JXCustomerConfig (Serializable). Not used by the app's callers. */
    public static final String EXTRA_CUSTOMER_CONFIG = "jx_customer_config";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JXCustomerConfig config = readConfig(getIntent());

        int padding = JXCommonUtils.dip2px(this, 16f);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(20f);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (config == null) {
            content.addView(line("没有客户信息"));
        } else {
            content.addView(line("cid: " + text(config.cid)));
            content.addView(line("name: " + text(config.name)));
            content.addView(line("mobile: " + text(config.mobile)));
            content.addView(line("phone: " + text(config.phone)));
        }
        content.addView(line("客服服务暂不可用"));

        ScrollView root = new ScrollView(this);
        root.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private static JXCustomerConfig readConfig(Intent intent) {
        if (intent != null) {
            Serializable extra = intent.getSerializableExtra(EXTRA_CUSTOMER_CONFIG);
            if (extra instanceof JXCustomerConfig) {
                return (JXCustomerConfig) extra;
            }
        }
        return JXImManager.Config.getInstance().getCustomerConfig();
    }

    private TextView line(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setPadding(0, JXCommonUtils.dip2px(this, 8f), 0, 0);
        return view;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
