package com.zenmelix.mystery.box.enums

/**
 * Order states by the status number the server sends (OrderBean.status, OrderDetail.status):
 * 0 unpaid, 1 paid and waiting to ship, 2 shipped, 3 group buying, 4 completed (as UserApi
 * documents fetcherOderList). The order list asks for 5 to get all of them.
 */
enum class OrderStateEnum(val type: Int, private val text: String) {
    UN_PAY(0, "待付款"),
    UN_DELIVERY(1, "待发货"),
    DELIVERY(2, "待收货"),
    GROUP_BUY(3, "拼团中"),
    COMPLETE(4, "已完成"),
    UNKNOWN(-1, "未知状态");

    /** The status text shown to the user. */
    fun getName(): String = text

    companion object {
        /** The state for a status number; a number the app does not know gives UNKNOWN. */
        @JvmStatic
        fun fromType(type: Int): OrderStateEnum = values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
