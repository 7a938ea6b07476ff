/*
 * Pairs a controller, made by reflection through its no-argument constructor, with the bean class
 * it accepts.
 */
package com.belroto.dev.adapter;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;

class HolderControllerInfo {

    @Nullable
    private final Class<?> mControllerBeanClazz;

    @Nullable
    public HolderController<?> mController;

    HolderControllerInfo() {
        mControllerBeanClazz = null;
    }

    @SuppressWarnings("unchecked")
    public HolderControllerInfo(Class<?> holderControllerClazz, @Nullable Class<?> beanClazz) {
        mControllerBeanClazz = beanClazz;
        try {
            Constructor<?> constructor = holderControllerClazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            mController = (HolderController<?>) constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isBean(Object t) {
        return mControllerBeanClazz != null && mControllerBeanClazz.isInstance(t);
    }
}
