package com.zenmelix.mystery.box.event

import android.app.Activity

/** A second category [id] was chosen on the store of [master]. */
class StoreSecondCategoryClickEvent(val master: Activity?, val id: Int)
