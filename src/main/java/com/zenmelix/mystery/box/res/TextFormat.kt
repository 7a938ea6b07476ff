package com.zenmelix.mystery.box.res

/** Texts formatted for display. */
object TextFormat {

    /** Hides the middle four digits of an 11-digit phone number: 13812345678 → 138****5678. */
    @JvmStatic
    fun formatPhone(phone: String?): String {
        if (phone == null) return ""
        return if (phone.length == 11) phone.substring(0, 3) + "****" + phone.substring(7) else phone
    }

    /** Time left as HH:mm:ss, e.g. 299000 ms → 00:04:59; a negative time shows as 00:00:00. */
    @JvmStatic
    fun formatLeftTime(millis: Long): String {
        val seconds = if (millis > 0) millis / 1000 else 0
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
