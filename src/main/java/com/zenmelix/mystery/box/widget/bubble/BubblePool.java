/*
 * Fixed-capacity last-in, first-out pool of reusable objects behind the androidx Pools.Pool
 * interface, used to recycle bubble icon views between waves.
 */
package com.zenmelix.mystery.box.widget.bubble;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

public class BubblePool<T> implements Pools.Pool<T> {

    private final Object[] mPool;
    private int mPoolSize;

    public BubblePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        mPool = new Object[maxPoolSize];
    }

    @Nullable
    @Override
    public T acquire() {
        // The slot is set to null on acquire so the pool stops holding the handed-out instance.
        if (mPoolSize > 0) {
            final int lastPooledIndex = mPoolSize - 1;
            T instance = (T) mPool[lastPooledIndex];
            mPool[lastPooledIndex] = null;
            mPoolSize--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(@NonNull T instance) {
        // The identity scan makes release idempotent: a view released by both the cancel and end
        // callbacks is stored once.
        if (isInPool(instance)) {
            return true;
        }
        if (mPoolSize < mPool.length) {
            mPool[mPoolSize] = instance;
            mPoolSize++;
            return true;
        }
        // Pool is full: the instance is not kept and the caller gets false.
        return false;
    }

    private boolean isInPool(@NonNull T instance) {
        for (int i = 0; i < mPoolSize; i++) {
            if (mPool[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
