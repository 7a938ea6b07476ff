package com.zenmelix.mystery.box.event

/** Asks the main screen to show the exchange tab with the warehouse prize [key_of_goods] chosen. */
class TransferFragmentEvent(val key_of_goods: String?)
