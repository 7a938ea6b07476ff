/*
 * Holds one hobby tag read by Gson, along with a local selection flag.
 */
package com.zenmelix.mystery.box.network.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户爱好
 */
class UserTag(
    // 性别
    @SerializedName("gender")
    val gender: Int = 0,

    // 爱好id
    @SerializedName("id")
    val id: Int = 0,

    // 爱好名
    @SerializedName("name")
    val name: String = "",

    // 爱好图标
    @SerializedName("image")
    val image: String = "",

    // 是否被选中
    var selected: Boolean = false

) {

    /**
     * Only gender and id decide equality, so name, image and selected never affect matching in
     * lists or sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserTag
        if (gender != other.gender) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Uses the same two fields as equals; for example, gender 1 and id 3 give 31 * 1 + 3 = 34.
     */
    override fun hashCode(): Int {
        var result = gender
        result = 31 * result + id
        return result
    }

}
