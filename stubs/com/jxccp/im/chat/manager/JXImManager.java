// Stand-in for the JX IM SDK's JXImManager (not served by any registry): customer-service chat
// without a chat service. It keeps the app key, the debug flag and (in Config) the customer config
// that JXInitActivity shows.
package com.jxccp.im.chat.manager;

import android.content.Context;

import com.jxccp.im.chat.common.entity.JXCustomerConfig;

public final class JXImManager {

    private static final JXImManager INSTANCE = new JXImManager();

    private volatile Context context;
    private volatile String appKey;
    private volatile boolean debugMode;

    private JXImManager() {
    }

    /** JxManager: JXImManager.getInstance(). */
    public static JXImManager getInstance() {
        return INSTANCE;
    }

    /** JxManager.init: init(AppContext.get(), appKey). */
    public void init(Context context, String appKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appKey = appKey;
    }

    /** JxManager.init: setDebugMode(true). */
    public void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }

    /** JxManager.configService: JXImManager.Config.getInstance().setCustomerConfig(config). */
    public static final class Config {

        private static final Config INSTANCE = new Config();

        private volatile JXCustomerConfig customerConfig;

        private Config() {
        }

        public static Config getInstance() {
            return INSTANCE;
        }

        public void setCustomerConfig(JXCustomerConfig customerConfig) {
            this.customerConfig = customerConfig;
        }

        /** Not called by the app: JXInitActivity reads the config set last. */
        public JXCustomerConfig getCustomerConfig() {
            return customerConfig;
        }
    }
}
