package com.alipay.sdk.app

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Test switch of the payment stand-in (PayTask.answer is package-private). */
object PayAnswer {

    /** Pays: the backend is told as the provider would (POST /v1/pay/notify?payInfo=), then "9000". */
    fun paid(port: Int) {
        PayTask.answer = java.util.function.Function { info ->
            notify(port, info)
            mapOf("resultStatus" to "9000", "result" to "", "memo" to "")
        }
    }

    /** What the payment provider tells the backend once [payInfo] is paid. */
    fun notify(port: Int, payInfo: String) {
        val url = URL("http://127.0.0.1:$port/v1/pay/notify?payInfo=" + URLEncoder.encode(payInfo, "UTF-8"))
        (url.openConnection() as HttpURLConnection).run { requestMethod = "POST"; inputStream.close() }
    }

    fun unpaid() {
        PayTask.answer = PayTask.UNPAID
    }
}
