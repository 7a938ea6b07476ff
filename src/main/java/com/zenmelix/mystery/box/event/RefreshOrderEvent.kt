package com.zenmelix.mystery.box.event

/** Tells the order lists that an order changed. */
class RefreshOrderEvent
