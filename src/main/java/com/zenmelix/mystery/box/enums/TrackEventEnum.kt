/*
 * Maps each tracked user action to the exact event name the tracking SDK receives. Callers send
 * eventName, so changing a string changes what the SDK records, while the constant names stay
 * inside the app.
 */
package com.zenmelix.mystery.box.enums

/** Events reported to the tracking SDK, by the name the SDK receives. */
enum class TrackEventEnum(val eventName: String) {
    BOX_BUY("box_buy"),
    BOX_DETAIL("box_detail"),
    BUY_STORE_GOODS("buy_store_goods"),
    GOTO_INDEX("goto_index"),
    GOTO_STORE("goto_store"),
    GOTO_TRANSFORE_LIST("goto_transfore_list"),
    GOTO_UCENTER("goto_ucenter"),
    GOTO_UCENTER_FAV("goto_ucenter_fav"),
    GOTO_UCENTER_ORDER("goto_ucenter_order"),
    GOTO_WAREHOUSE("goto_warehouse"),
    OPEN_NEW_HAND("open_new_hand"),
    OPEN_PLAYRULES("open_playrules"),
    PICKUP_GOODS("pickup_goods"),
    SEX("sex"),
    TRANSFORE_GOODS("transfore_goods")
}
