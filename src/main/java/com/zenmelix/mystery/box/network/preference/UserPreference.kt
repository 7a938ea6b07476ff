/*
 * Keeps the current user and API token as Gson JSON strings in a preference store, with an
 * in-memory copy of each. Getters check the cache first and fall back to parsing the stored
 * string. They return a default object when nothing is stored or parsing fails, so they never
 * return null. Saves write the JSON and then refresh the cache, while reset clears both the cache
 * and the stored strings.
 */
package com.zenmelix.mystery.box.network.preference

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.bean.User

@SuppressLint("StaticFieldLeak")
object UserPreference : PreferenceConfig("UserPreference") {
    
    private const val USER_KEY = "user_key"
    private const val TOKEN_KEY = "token_key"
    
    private var cachedUser: User? = null
    private var cachedToken: ApiToken? = null
    
    /** Read as UserPreference.user / .token: the same as getUser() / getToken(). */
    val user: User @JvmName("user") get() = getUser()
    val token: ApiToken @JvmName("token") get() = getToken()
    
    private val GSON = Gson()
    
    fun hasUser() = !getString(USER_KEY).isNullOrEmpty()
    
    /**
     * 获取用户信息
     */
    fun getUser(): User {
        // A cached user is reused only while isLegal() holds, so an illegal user causes the stored
        // JSON to be parsed again on every call.
        if (cachedUser != null && cachedUser!!.isLegal()) {
            return cachedUser!!
        }
        
        cachedUser = getLocalUser()
        return cachedUser!!
    }
    
    /**
     * 获取本地存储的用户信息
     */
    private fun getLocalUser(): User {
        val jsonUser = getString(USER_KEY)
        var localUser = User()
        if (!jsonUser.isNullOrEmpty()) {
            // Malformed JSON is swallowed here, which leaves the empty default User.
            runCatching {
                localUser = GSON.fromJson(jsonUser, User::class.java)
            }
        }
        return localUser
    }
    
    /**
     * 获取合法的用户
     */
    fun getLegalUser(block: (User) -> Unit): User {
        val user = getUser()
        if (user.isLegal()) {
            block(user)
        }
        
        return user
    }
    
    /**
     * 获取用户Token
     */
    fun getToken(): ApiToken {
        // The token is reloaded whenever the cache is missing or its accessToken is null or empty.
        if (cachedToken == null || (cachedToken?.accessToken ?: "").isEmpty()) {
            cachedToken = getLocalToken()
        }
        
        return cachedToken!!
    }
    
    /**
     * 获取本地token
     */
    private fun getLocalToken(): ApiToken {
        val jsonToken = getString(TOKEN_KEY)
        var localToken = ApiToken()
        if (!jsonToken.isNullOrEmpty()) {
            runCatching {
                localToken = GSON.fromJson(jsonToken, ApiToken::class.java)
            }
        }
        return localToken
    }
    
    /**
     * 完成选择标签
     */
    fun selectedTag() {
        // guidance is set to 1 only for a legal user, but the user is saved either way.
        val user = getLegalUser { it.guidance = 1 }
        saveUser(user)
    }
    
    /**
     * Any non-zero guidance counts as selected, not only 1.
     */
    fun hasSelectedTag() = getUser().guidance != 0
    
    /**
     * 存储用户配置信息
     */
    fun saveUser(user: User) {
        val json = GSON.toJson(user)
        put(USER_KEY, json)
        cachedUser = user
    }
    
    /**
     * 存储token
     */
    fun saveToken(token: ApiToken) {
        // Any exception, including one from put, is swallowed and leaves the cached token
        // unchanged.
        runCatching {
            val timeline = System.currentTimeMillis()
            // expiresInt is taken as seconds, so expiresInt 7200 gives a timeLine of now plus
            // 7,200,000 ms.
            token.timeLine = timeline + token.expiresInt * 1000L
            
            val json = GSON.toJson(token)
            put(TOKEN_KEY, json)
            cachedToken = token
        }
    }
    
    /**
     * 重置
     */
    fun reset() {
        cachedUser = null
        cachedToken = null
        
        // Empty strings make hasUser false and send the getters back to their defaults.
        put(USER_KEY, "")
        put(TOKEN_KEY, "")
    }
}
