package com.zenmelix.mystery.box.event

/** A store banner asks for the box of [boxId] on the home tab. */
class StoreBannerOpenBoxEvent(val boxId: Int)
