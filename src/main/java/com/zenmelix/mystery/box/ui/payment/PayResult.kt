package com.zenmelix.mystery.box.ui.payment

/** The answer of the payment SDK's payV2: resultStatus "9000" means paid. */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
    val memo: String? = rawResult["memo"]
}
