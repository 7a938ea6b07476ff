package com.zenmelix.mystery.box.event

/** Asks the main screen to show the home tab, with the box of [boxId] selected when it is above 0. */
class OpenBoxFragmentEvent(val boxId: Int = 0)
