package com.zenmelix.mystery.box.event

import com.zenmelix.mystery.box.network.bean.Box

/** Asks the home tab to fetch the unopened count of [mBox] again. */
class RefreshBoxCountEvent(val mBox: Box)
