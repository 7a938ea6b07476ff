package com.zenmelix.mystery.box.utils

import android.graphics.Paint
import android.widget.TextView

fun TextView.middleLine() {
    paint.isAntiAlias = true
    // Assigning flags replaces every existing paint flag. ANTI_ALIAS_FLAG is repeated here so the
    // line above is not undone.
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}
