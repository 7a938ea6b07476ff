/*
 * Declares a holder-controller factory on top of HolderControllerFactory. Each method returns one
 * controller type and is tagged with a @ViewType integer from the companion, so each number is
 * paired with exactly one creator. Adding a controller means adding both a new constant and a new
 * annotated method.
 */
package com.zenmelix.mystery.box.adapter

import com.zenmelix.mystery.box.adapter.holder.BoxDetailFooterController
import com.zenmelix.mystery.box.adapter.holder.BoxDetailHeaderController
import com.zenmelix.mystery.box.adapter.holder.BoxDetailItemController
import com.zenmelix.mystery.box.adapter.holder.BoxDetailLabelController
import com.zenmelix.mystery.box.adapter.holder.HomePageHolderController
import com.zenmelix.mystery.box.adapter.holder.SetupTagHolderController
import com.zenmelix.mystery.box.adapter.holder.TransformHolderController
import com.belroto.dev.adapter.HolderControllerFactory
import com.belroto.dev.adapter.ViewType

interface AppHolderFactory: HolderControllerFactory {

    /**
     * Values 1 to 7 are each used by exactly one annotation below. StoreHolderFactory reuses the
     * same integers for other controllers, so a number here only has meaning within this
     * interface.
     */
    companion object {
        const val HOME_PAGE_HOLDER_CONTROLLER = 1
        const val SETUP_TAG_HOLDER_CONTROLLER = 2
        const val BOX_DETAIL_HEADER = 3
        const val BOX_DETAIL_ITEM = 4
        const val BOX_DETAIL_FOOTER = 5
        const val TRANSFORM_ITEM = 6
        const val BOX_DETAIL_LABELS = 7
    }

    @ViewType(HOME_PAGE_HOLDER_CONTROLLER)
    fun createHomePageHolder(): HomePageHolderController

    @ViewType(SETUP_TAG_HOLDER_CONTROLLER)
    fun createTagListHolder(): SetupTagHolderController

    @ViewType(BOX_DETAIL_HEADER)
    fun createBoxDetailListHeader(): BoxDetailHeaderController

    @ViewType(BOX_DETAIL_ITEM)
    fun createBoxDetailListItem(): BoxDetailItemController

    @ViewType(BOX_DETAIL_FOOTER)
    fun createBoxDetailListFooter(): BoxDetailFooterController

    @ViewType(TRANSFORM_ITEM)
    fun createTransformHolder(): TransformHolderController

    /**
     * The value is 7 and the highest in this interface, so a new entry would need 8 or above to
     * stay distinct.
     */
    @ViewType(BOX_DETAIL_LABELS)
    fun createBoxDetailLabel(): BoxDetailLabelController



}
