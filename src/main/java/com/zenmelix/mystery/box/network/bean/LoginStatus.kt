package com.zenmelix.mystery.box.network.bean

/**
 * A when over these four constants can be exhaustive without an else.
 */
enum class LoginStatus {
    LOGIN, //登录
    NEW_USER, //新用户
    TOKEN_OVERDUE, //token过期
    REFRESH_TOKEN //token刷新
}
