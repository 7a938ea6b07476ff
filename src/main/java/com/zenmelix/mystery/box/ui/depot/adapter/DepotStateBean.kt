/*
 * Holds a depot commodity status, which defaults to ALL, together with a mutable checked flag.
 */
package com.zenmelix.mystery.box.ui.depot.adapter

import com.zenmelix.mystery.box.enums.DepotCommodityEnum

class DepotStateBean(
    val status: DepotCommodityEnum = DepotCommodityEnum.ALL,
    var check: Boolean = false)
