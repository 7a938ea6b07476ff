package com.zenmelix.mystery.box.event

/** Asks the home tab to offer the box purchase dialog. */
class ShowBoxPaymentEvent
