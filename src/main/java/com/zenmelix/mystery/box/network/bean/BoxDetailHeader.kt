/*
 * Pairs a Box with its BoxDetail as one BoxDetailModel item.
 */
package com.zenmelix.mystery.box.network.bean

class BoxDetailHeader(val box: Box, val detail: BoxDetail) : BoxDetailModel
