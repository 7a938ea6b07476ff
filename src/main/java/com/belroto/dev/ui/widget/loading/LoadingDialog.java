/*
 * Loading dialog showing a hint text; the static show methods build a new instance per call, set
 * the hint and show it through DialogUtils.safeShow.
 */
package com.belroto.dev.ui.widget.loading;

import android.content.Context;
import android.widget.TextView;

import com.belroto.dev.ui.R;
import com.belroto.dev.ui.base.BaseDialog;
import com.belroto.dev.ui.utils.DialogUtils;

public class LoadingDialog extends BaseDialog {

    public static void show(Context context) {
        show(context, "");
    }

    public static void show(Context context, String hint) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        // The hint must be set before showing, because initView reads it once during the first
        // show; calling setHint later does not change the text.
        loadingDialog.setHint(hint);
        DialogUtils.safeShow(loadingDialog);
    }

    private String mHint;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initView() {
        TextView tvHint = findViewById(R.id.loading_hint);
        tvHint.setText(mHint);
    }
}
