package com.zenmelix.mystery.box.event

/** Tells the exchange tab that an exchange was submitted. */
class RefreshTransformEvent
