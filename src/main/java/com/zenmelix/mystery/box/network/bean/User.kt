package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

// 用户Model
class User(
    // 用户头像地址
    @SerializedName("avatar")
    val avatar: String = "",

    // 用户账户余额
    @SerializedName("balance")
    val balance: Float = 0.0f,

    // 账户中的代币(金币)数
    @SerializedName("coin")
    val coin: Int = 0,

    // 新生代标识：0：未领取（默认）1：已领取
    @SerializedName("guidance")
    var guidance: Int = 0,

    // 新生代奖励现金
    @SerializedName("guidanceReward")
    val guidanceReward: Float = 0.0f,

    // 用户id
    @SerializedName("id")
    val id: Int = -1,

    // 邀请码
    @SerializedName("inviteCode")
    val inviteCode: String = "",

    // 昵称
    @SerializedName("nickname")
    val nickname: String = "",

    // 手机号
    @SerializedName("phone")
    val phone: String = ""
) {
    // 是否是合法的用户
    fun isLegal() = id > 0
}
