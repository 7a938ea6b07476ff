/*
 * Wraps a list of DepotBean items, empty unless Gson fills it.
 */
package com.zenmelix.mystery.box.network.bean

class CommodityBean {

    //数据
    val commodity: List<DepotBean> = ArrayList()
}
