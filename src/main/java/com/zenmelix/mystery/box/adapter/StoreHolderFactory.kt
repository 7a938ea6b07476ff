/*
 * Declares the store-side holder-controller factory on top of HolderControllerFactory. Each
 * creator method returns one controller type and is tagged with a @ViewType constant from the
 * companion. The values run from 1 to 17, skipping 5, and every one is used by exactly one method.
 * The methods are not listed in numeric order of their constants.
 */
package com.zenmelix.mystery.box.adapter

import com.zenmelix.mystery.box.adapter.holder.AddressHolderController
import com.zenmelix.mystery.box.adapter.holder.CouponHolderController
import com.zenmelix.mystery.box.adapter.holder.DepotHolderController
import com.zenmelix.mystery.box.adapter.holder.DepotStateHolderController
import com.zenmelix.mystery.box.adapter.holder.OrderHolderController
import com.zenmelix.mystery.box.adapter.holder.RecordHolderController
import com.zenmelix.mystery.box.adapter.holder.TribeHolderController
import com.zenmelix.mystery.box.adapter.holder.store.GoodsSpecHolderController
import com.zenmelix.mystery.box.adapter.holder.store.SearchGoodsHolderController
import com.zenmelix.mystery.box.adapter.holder.store.StoreBannerHolderController
import com.zenmelix.mystery.box.adapter.holder.store.StoreCategoryHolderController
import com.zenmelix.mystery.box.adapter.holder.store.StoreFixedHolderController
import com.zenmelix.mystery.box.adapter.holder.store.StoreGoodsHolderController
import com.zenmelix.mystery.box.adapter.holder.store.TransformSearchHolderController
import com.zenmelix.mystery.box.adapter.holder.store.TransformStoreGoodsHolderController
import com.belroto.dev.adapter.HolderControllerFactory
import com.belroto.dev.adapter.ViewType

interface StoreHolderFactory: HolderControllerFactory {

    /**
     * These values overlap AppHolderFactory's 1 to 7 but name different controllers, so a number
     * only identifies a controller within this interface.
     */
    companion object {
        const val STORE_BANNER_HOLDER_CONTROLLER = 1
        const val STORE_CATEGORY_HOLDER_CONTROLLER = 2
        const val STORE_FIXED_HOLDER_CONTROLLER = 3
        /**
         * After 4 the sequence jumps to 6, because 5 is not assigned here.
         */
        const val STORE_GOODS_HOLDER_CONTROLLER = 4
        const val SEARCH_GOODS_HOLDER_CONTROLLER = 6
        const val GOODS_SPEC_HOLDER_CONTROLLER = 7
        const val SEARCH_ADDRESS_HOLDER_CONTROLLER = 8
        const val SEARCH_COUPON_HOLDER_CONTROLLER = 9
        const val SEARCH_RECORD_HOLDER_CONTROLLER = 10
        const val SEARCH_ORDER_HOLDER_CONTROLLER = 11
        const val TRANSFORM_STORE_GOODS_CONTROLLER = 12
        /**
         * Value 13 pairs with RecordChildItemHolderController. That class lives in this package
         * rather than the holder package and binds SecondCategory rows.
         */
        const val SEARCH_RECORD_CHILD_HOLDER_CONTROLLER = 13
        const val SEARCH_DEPOT_HOLDER_CONTROLLER = 14
        const val SEARCH_DEPOT_STATUS_HOLDER_CONTROLLER = 15
        const val SEARCH_TRIBE_HOLDER_CONTROLLER = 16
        /**
         * Value 17 is the highest, so a new constant must avoid 1 to 4 and 6 to 17 to stay
         * distinct.
         */
        const val TRANSFORM_STORE_SEARCH = 17
    }

    /**
     * The first four creators cover values 1 to 4: the banner, category, fixed and goods
     * controllers.
     */
    @ViewType(STORE_BANNER_HOLDER_CONTROLLER)
    fun createStoreBannerHolder(): StoreBannerHolderController

    @ViewType(STORE_CATEGORY_HOLDER_CONTROLLER)
    fun createStoreCategoryHolder(): StoreCategoryHolderController

    @ViewType(STORE_FIXED_HOLDER_CONTROLLER)
    fun createStoreFixedHolder(): StoreFixedHolderController

    @ViewType(STORE_GOODS_HOLDER_CONTROLLER)
    fun createStoreGoodsHolder(): StoreGoodsHolderController

    @ViewType(SEARCH_GOODS_HOLDER_CONTROLLER)
    fun createSearchGoodsHolder(): SearchGoodsHolderController

    @ViewType(GOODS_SPEC_HOLDER_CONTROLLER)
    fun createGoodsSpecHolder(): GoodsSpecHolderController

    @ViewType(SEARCH_ADDRESS_HOLDER_CONTROLLER)
    fun createAddressHolder(): AddressHolderController

    @ViewType(SEARCH_COUPON_HOLDER_CONTROLLER)
    fun createCouponHolder(): CouponHolderController

    @ViewType(SEARCH_RECORD_HOLDER_CONTROLLER)
    fun createRecordHolder(): RecordHolderController

    @ViewType(SEARCH_ORDER_HOLDER_CONTROLLER)
    fun createOrderHolder(): OrderHolderController

    /**
     * Returns the controller that sizes each category title to a fifth of the screen and opens
     * goods search on tap.
     */
    @ViewType(SEARCH_RECORD_CHILD_HOLDER_CONTROLLER)
    fun createRecordChildHolder(): RecordChildItemHolderController

    /**
     * Values 14, 15 and 16 pair with the depot, depot-state and tribe controllers in that order.
     */
    @ViewType(SEARCH_DEPOT_HOLDER_CONTROLLER)
    fun createDepotHolder(): DepotHolderController

    @ViewType(SEARCH_DEPOT_STATUS_HOLDER_CONTROLLER)
    fun createDepotStatusHolder(): DepotStateHolderController

    @ViewType(SEARCH_TRIBE_HOLDER_CONTROLLER)
    fun createTribeStatusHolder(): TribeHolderController

    /**
     * This method is listed after 14 to 16 although its value is 12.
     */
    @ViewType(TRANSFORM_STORE_GOODS_CONTROLLER)
    fun createTransformStoreGoodsHolder(): TransformStoreGoodsHolderController

    /**
     * Value 17 pairs with TransformSearchHolderController and comes last both in the list and in
     * numeric order.
     */
    @ViewType(TRANSFORM_STORE_SEARCH)
    fun createTransformSearchHolder(): TransformSearchHolderController
}
