// Stand-in for the JX IM SDK's JXUiHelper (not served by any registry): keeps the three chat-screen
// switches JxManager.configService sets; there is no chat screen that uses them.
package com.jxccp.ui;

public final class JXUiHelper {

    private static final JXUiHelper INSTANCE = new JXUiHelper();

    private volatile boolean sendImgToRobotEnable;
    private volatile boolean showEndSessionEnable;
    private volatile boolean showRobotTransferEnable;

    private JXUiHelper() {
    }

    public static JXUiHelper getInstance() {
        return INSTANCE;
    }

    public void setSendImgToRobotEnable(boolean enable) {
        this.sendImgToRobotEnable = enable;
    }

    public void setShowEndSessionEnable(boolean enable) {
        this.showEndSessionEnable = enable;
    }

    public void setShowRobotTransferEnable(boolean enable) {
        this.showRobotTransferEnable = enable;
    }
}
