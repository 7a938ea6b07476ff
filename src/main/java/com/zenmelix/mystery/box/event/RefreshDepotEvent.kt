package com.zenmelix.mystery.box.event

/** Tells the warehouse that its prizes changed. */
class RefreshDepotEvent
