package com.belroto.dev.adapter;

import android.util.SparseArray;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the factory's methods marked with {@link ViewType}: the annotation value is the view type
 * and the return type is the controller class. The bean class is the type argument the controller
 * gives to {@link HolderController}. Each parse builds a new controller, so every holder has its
 * own. An unknown view type gives an info without controller (placeholder layout).
 */
class DefaultControllerInfoParser implements ControllerInfoParser {

    private final SparseArray<Class<?>> mControllerClasses = new SparseArray<>();
    private final SparseArray<Class<?>> mBeanClasses = new SparseArray<>();

    DefaultControllerInfoParser(Class<? extends HolderControllerFactory> factoryClass) {
        if (factoryClass == null) {
            return;
        }
        for (Method method : factoryClass.getMethods()) {
            ViewType viewType = method.getAnnotation(ViewType.class);
            if (viewType == null || !HolderController.class.isAssignableFrom(method.getReturnType())) {
                continue;
            }
            Class<?> controllerClass = method.getReturnType();
            mControllerClasses.put(viewType.value(), controllerClass);
            mBeanClasses.put(viewType.value(), findBeanClass(controllerClass));
        }
    }

    @Override
    public HolderControllerInfo doParse(int viewType) {
        Class<?> controllerClass = mControllerClasses.get(viewType);
        if (controllerClass == null) {
            return new HolderControllerInfo();
        }
        return new HolderControllerInfo(controllerClass, mBeanClasses.get(viewType));
    }

    /**
     * Walks the class and its superclasses for HolderController&lt;Bean&gt;; null when the bean type
     * is not a concrete class.
     */
    private static Class<?> findBeanClass(Class<?> controllerClass) {
        for (Class<?> clazz = controllerClass; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Type type : clazz.getGenericInterfaces()) {
                Class<?> bean = beanOf(type);
                if (bean != null) {
                    return bean;
                }
            }
        }
        return null;
    }

    private static Class<?> beanOf(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            if (parameterized.getRawType() == HolderController.class) {
                return rawClass(parameterized.getActualTypeArguments()[0]);
            }
            return beanOf(parameterized.getRawType());
        }
        if (type instanceof Class && ((Class<?>) type).isInterface()) {
            // An interface extending HolderController<Bean>.
            for (Type parent : ((Class<?>) type).getGenericInterfaces()) {
                Class<?> bean = beanOf(parent);
                if (bean != null) {
                    return bean;
                }
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        return null;
    }
}
