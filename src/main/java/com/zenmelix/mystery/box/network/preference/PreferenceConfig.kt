package com.zenmelix.mystery.box.network.preference

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * A named SharedPreferences store of the application. Writes are applied asynchronously; reads see
 * them at once.
 */
open class PreferenceConfig(private val name: String) {

    private val preferences: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String? = null): String? = preferences.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
