package com.belroto.dev.ui.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belroto.dev.permission.PermissionHandler;
import com.belroto.dev.permission.Sudo;

/**
 * Base of all activities: sets the content from {@link #layoutId()}, then calls
 * {@link #initView(Bundle)}, then asks the permissions that {@link #requestPermissions()} returns.
 * Those refused with "never ask again" are handed to {@link #setupPermissionNeverAsk}, where a
 * SettingInfo can be set so the user is led to the app settings.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initView(savedInstanceState);

        final String[] permissions = requestPermissions();
        if (permissions != null && permissions.length > 0) {
            Sudo.getInstance().prepare()
                    .setPermissions(permissions)
                    .setNeverAsk(neverAsk -> {
                        PermissionHandler handler = new PermissionHandler(this, neverAsk);
                        setupPermissionNeverAsk(handler);
                        handler.handle();
                    })
                    .request(this);
        }
    }

    /**
     * The permissions this screen needs; null (the default) asks none.
     */
    protected String[] requestPermissions() {
        return null;
    }

    /**
     * Called with the permissions refused with "never ask again"; set a SettingInfo on the handler
     * to show the dialog leading to the settings. Does nothing by default.
     */
    protected void setupPermissionNeverAsk(PermissionHandler permissionHandler) {
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    @LayoutRes
    public abstract int layoutId();
}
