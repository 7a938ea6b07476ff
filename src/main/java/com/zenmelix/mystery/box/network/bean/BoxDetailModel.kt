/*
 * A marker type shared by BoxDetailHeader, BoxDetailLabels, BoxGoods and BoxDetailFooter.
 */
package com.zenmelix.mystery.box.network.bean

interface BoxDetailModel
