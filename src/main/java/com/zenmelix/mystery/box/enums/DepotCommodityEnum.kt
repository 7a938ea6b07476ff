package com.zenmelix.mystery.box.enums

/**
 * The warehouse status chips: [text] is the chip's label, [value] the status sent to GET /v1/home/warehouse.
 * 0 is what is still in the warehouse (prizes in stock, boxes owned); 2 and 3 are the item statuses of
 * picked-up and exchanged prizes (an item in stock has status 1, the one that shows replace / pick up).
 */
enum class DepotCommodityEnum(val text: String, val value: Int) {
    ALL("全部", 0),
    EXTRACT("已提货", 2),
    REPLACEMENT("已置换", 3),
    EXCHANGE("已兑换", 4),
    PRESENTED("已赠送", 5),
    RECEIVE("已获赠", 6)
}
