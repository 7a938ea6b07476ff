/*
 * An empty BoxDetailModel, told apart from the other models only by its type.
 */
package com.zenmelix.mystery.box.network.bean

class BoxDetailFooter : BoxDetailModel
