package com.belroto.dev.ui.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * DESC：Window相关辅助类，通过链式调用配置Window
 *
 */
public class WindowUtils {

    private WindowUtils() {/*ignore*/}

    /**
     * 方式建造者模式，进行链式调用
     *
     * @param window the window
     *
     */
    public static WindowHolder config(Window window) {
        // The window may be null; every holder method then does nothing and still returns this for
        // chaining.
        return new WindowHolder(window);
    }

    /**
     * 链式调用，灵活配置Window
     */
    public static class WindowHolder {

        private final Window mWindow;

        private WindowHolder(Window window) {
            mWindow = window;
        }

        /**
         * 宽度与屏幕相同，高度包裹内容
         *
         * @return this
         */
        public WindowHolder fullWidth() {
            if (mWindow != null) {
                // Uses the screen width in pixels from ScreenUtils rather than MATCH_PARENT.
                mWindow.setLayout(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return this;
        }

        /**
         * 宽度与高度都与屏幕相同
         *
         * @return this
         */
        public WindowHolder fullScreen() {
            if (mWindow != null) {
                // Sizes the window to the screen width and height in pixels.
                mWindow.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }
            return this;
        }

        /**
         * 宽度与高度都包裹内容
         *
         * @return this
         */
        public WindowHolder wrapContent() {
            if (mWindow != null) {
                mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return this;
        }

        /**
         * 进行自定义配置{@link WindowManager.LayoutParams}
         *
         * @param attrs the attrs
         *
         * @return this
         */
        public WindowHolder customLayout(WindowManager.LayoutParams attrs) {
            if (mWindow != null) {
                // Replaces the window attributes with attrs, so it should come before gravity() if
                // both are used.
                mWindow.setAttributes(attrs);
            }
            return this;
        }

        /**
         * 设置dialog Gravity属性
         *
         * @param gravity the gravity
         *
         * @return this
         */
        public WindowHolder gravity(int gravity) {
            if (mWindow != null) {
                // Edits the object returned by getAttributes and hands it back, so a window that
                // is already showing takes the new gravity too.
                WindowManager.LayoutParams attrs = mWindow.getAttributes();
                attrs.gravity = gravity;
                mWindow.setAttributes(attrs);
            }
            return this;
        }

        /**
         * 设置透明背景，便于灵活布局
         *
         * @return this
         */
        public WindowHolder setTransparent() {
            if (mWindow != null) {
                // Lets the content's own background show instead of the window default.
                mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return this;
        }
    }
}
