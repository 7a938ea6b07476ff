package com.zenmelix.mystery.box.network

import com.google.gson.JsonParser
import retrofit2.HttpException

/**
 * A failed call. For an HTTP error answer code is its status (400/401: the login expired, see
 * TokenOverdueHandler); any other failure gets code -1 and keeps its message.
 */
class ApiException(val code: Int, message: String?, cause: Throwable? = null) : Throwable(message, cause) {

    fun <T> toResponse(): ApiResponse<T> = ApiResponse(null, this)

    companion object {
        const val UNKNOWN = -1

        fun build(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            // The message is the server's "msg" (or OAuth "error_description") when the body has one.
            is HttpException -> ApiException(e.code(), errorMessage(e) ?: e.message(), e)
            else -> ApiException(UNKNOWN, e.message ?: e.toString(), e)
        }

        private fun errorMessage(e: HttpException): String? = runCatching {
            val body = JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject
            (body.get("msg") ?: body.get("error_description"))?.asString
        }.getOrNull()
    }
}
