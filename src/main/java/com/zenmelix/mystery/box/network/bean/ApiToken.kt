/*
 * Holds a Gson-decoded token response with a mutable timeLine, and derives a hashed password for a
 * given phone.
 */
package com.zenmelix.mystery.box.network.bean

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.annotations.SerializedName

class ApiToken(
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("token_type") val tokenType: String = "",
    @SerializedName("refresh_token") val refreshToken: String = "",
    @SerializedName("expires_in") val expiresInt: Int = 0,
    @SerializedName("scope") val scope: String = "",
    @SerializedName("time_line") var timeLine: Long = 0
) {
    /**
     * Only a non-empty access token is checked here; the expiry fields play no part.
     */
    fun isLegal() = accessToken.isNotEmpty()

    companion object {
        private const val SECURITY_KEY = "YOUR_SECURITY_KEY"
        // Appends SECURITY_KEY to the phone and MD5-hashes the UTF-8 bytes. The 16-byte digest is
        // rendered as 32 lowercase hex characters.
        fun getTokenPassword(phone: String): String {
            return ConvertUtils.bytes2HexString(
                EncryptUtils.encryptMD5((phone + SECURITY_KEY).toByteArray()), false
            )
        }
    }
}
