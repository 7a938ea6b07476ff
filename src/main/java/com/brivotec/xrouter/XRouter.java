/*
 * Each route method returns a new Navigator built with the target's full class name, APP plus the
 * screen's path, so no activity class is referenced. Routes with extras return a nested Navigator
 * subclass whose setters write into the inherited mIntent and return this, so they chain before a
 * launch call. Routes without extras return a plain Navigator. Only the address, depot and
 * submit-order navigators offer setRequestCode; the other routes have no request-code setter. The
 * singleton holds no state of its own.
 */
package com.brivotec.xrouter;

import android.os.Parcelable;

/**
 * Routes of the app: {@code XRouter.getInstance().xxxActivity().setY(..).launch(..)}. Each setter
 * puts its value into the intent under the target field's name, the key its $$DataBinder reads.
 */
public class XRouter {

    /**
     * Prefix joined to each route's path. Nothing checks these names when building, so a name with
     * no matching activity fails only at launch.
     */
    private static final String APP = "com.zenmelix.mystery.box";

    /**
     * volatile lets the double-checked lock below publish a fully built instance to other threads.
     */
    private static volatile XRouter sInstance;

    private XRouter() {
    }

    /**
     * Lazily creates the single router. The second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static XRouter getInstance() {
        if (sInstance == null) {
            synchronized (XRouter.class) {
                if (sInstance == null) {
                    sInstance = new XRouter();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each call builds a fresh navigator, so extras and request codes set for one launch never
     * leak into the next.
     */
    public Navigator aboutUsActivity() {
        return new Navigator(APP + ".ui.about.AboutUsActivity");
    }

    /**
     * Returns the subclass type so the chain can reach setFromPayFragment and setRequestCode
     * before launch.
     */
    public AddressActivityNavigator addressActivity() {
        return new AddressActivityNavigator();
    }

    /**
     * Web page route. The URL and title are put in the intent only when their setters are called.
     */
    public AppBrowserNavigator appBrowser() {
        return new AppBrowserNavigator();
    }

    public BoxDetailActivityNavigator boxDetailActivity() {
        return new BoxDetailActivityNavigator();
    }

    public BoxOrderActivityNavigator boxOrderActivity() {
        return new BoxOrderActivityNavigator();
    }

    public Navigator collectActivity() {
        return new Navigator(APP + ".ui.collect.CollectActivity");
    }

    public Navigator couponActivity() {
        return new Navigator(APP + ".ui.coupon.CouponActivity");
    }

    public CreateAddressActivityNavigator createAddressActivity() {
        return new CreateAddressActivityNavigator();
    }

    public DepotActivityNavigator depotActivity() {
        return new DepotActivityNavigator();
    }

    public GoodsDetailActivityNavigator goodsDetailActivity() {
        return new GoodsDetailActivityNavigator();
    }

    public GoodsSearchActivityNavigator goodsSearchActivity() {
        return new GoodsSearchActivityNavigator();
    }

    /**
     * Login route. Like the other plain routes, it has no request-code setter.
     */
    public Navigator loginActivity() {
        return new Navigator(APP + ".ui.login.LoginActivity");
    }

    public Navigator mainActivity() {
        return new Navigator(APP + ".ui.main.MainActivity");
    }

    public Navigator orderActivity() {
        return new Navigator(APP + ".ui.order.OrderActivity");
    }

    public OrderDetailActivityNavigator orderDetailActivity() {
        return new OrderDetailActivityNavigator();
    }

    public PayResultActivityNavigator payResultActivity() {
        return new PayResultActivityNavigator();
    }

    public Navigator recordActivity() {
        return new Navigator(APP + ".ui.transform.record.RecordActivity");
    }

    public ResultAnimateActivityNavigator resultAnimateActivity() {
        return new ResultAnimateActivityNavigator();
    }

    public Navigator setupTagActivity() {
        return new Navigator(APP + ".ui.tag.SetupTagActivity");
    }

    public Navigator shareActivity() {
        return new Navigator(APP + ".share.ShareActivity");
    }

    public ShowOrderResultActivityNavigator showOrderResultActivity() {
        return new ShowOrderResultActivityNavigator();
    }

    public SubmitOrderActivityNavigator submitOrderActivity() {
        return new SubmitOrderActivityNavigator();
    }

    public TransformStoreActivityNavigator transformStoreActivity() {
        return new TransformStoreActivityNavigator();
    }

    /**
     * The constructor is package-private, so outside this package the navigator is reached only
     * through addressActivity.
     */
    public static final class AddressActivityNavigator extends Navigator {
        AddressActivityNavigator() {
            super(APP + ".ui.address.AddressActivity");
        }

        /**
         * Stored as an int extra, so the target must read it as an int under this exact key, or it
         * gets its default.
         */
        public AddressActivityNavigator setFromPayFragment(int fromPayFragment) {
            mIntent.putExtra("fromPayFragment", fromPayFragment);
            return this;
        }

        /**
         * Any value of 0 or more makes launch use startActivityForResult. For example,
         * setRequestCode(0) still asks for a result; only a negative value keeps a plain start.
         */
        public AddressActivityNavigator setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }
    }

    public static final class AppBrowserNavigator extends Navigator {
        AppBrowserNavigator() {
            super(APP + ".ui.web.AppBrowser");
        }

        /**
         * A null URL is still put as a null extra under the key, replacing any earlier value.
         */
        public AppBrowserNavigator setUrl(String url) {
            mIntent.putExtra("url", url);
            return this;
        }

        /**
         * Calling a setter again replaces the earlier value, since each key holds one extra.
         */
        public AppBrowserNavigator setTitle(String title) {
            mIntent.putExtra("title", title);
            return this;
        }
    }

    public static final class BoxDetailActivityNavigator extends Navigator {
        BoxDetailActivityNavigator() {
            super(APP + ".ui.main.box.BoxDetailActivity");
        }

        /**
         * Box beans go in as Parcelable extras. The key matches the box key of the order and
         * result routes.
         */
        public BoxDetailActivityNavigator setBox(Parcelable box) {
            mIntent.putExtra("box", box);
            return this;
        }

        /**
         * Both box and boxDetail may be set; nothing here requires either.
         */
        public BoxDetailActivityNavigator setBoxDetail(Parcelable boxDetail) {
            mIntent.putExtra("boxDetail", boxDetail);
            return this;
        }
    }

    public static final class BoxOrderActivityNavigator extends Navigator {
        BoxOrderActivityNavigator() {
            super(APP + ".ui.main.order.BoxOrderActivity");
        }

        public BoxOrderActivityNavigator setBox(Parcelable box) {
            mIntent.putExtra("box", box);
            return this;
        }

        public BoxOrderActivityNavigator setBoxPrice(Parcelable boxPrice) {
            mIntent.putExtra("boxPrice", boxPrice);
            return this;
        }
    }

    public static final class CreateAddressActivityNavigator extends Navigator {
        CreateAddressActivityNavigator() {
            super(APP + ".ui.address.CreateAddressActivity");
        }

        /**
         * This is the only extra of the route; when it is never set, the intent reaches the target
         * without it.
         */
        public CreateAddressActivityNavigator setAddressBean(Parcelable addressBean) {
            mIntent.putExtra("addressBean", addressBean);
            return this;
        }
    }

    public static final class DepotActivityNavigator extends Navigator {
        DepotActivityNavigator() {
            super(APP + ".ui.depot.DepotActivity");
        }

        /**
         * Depot has no extras, only a request code, so its result returns to the launching
         * activity or fragment.
         */
        public DepotActivityNavigator setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }
    }

    public static final class GoodsDetailActivityNavigator extends Navigator {
        GoodsDetailActivityNavigator() {
            super(APP + ".ui.store.GoodsDetailActivity");
        }

        /**
         * Written as an int, so a caller holding the id as a long or a string must convert it
         * first.
         */
        public GoodsDetailActivityNavigator setGoodsId(int goodsId) {
            mIntent.putExtra("goodsId", goodsId);
            return this;
        }

        /**
         * Boolean extra; when it is unset the target sees no key and reads its own default.
         */
        public GoodsDetailActivityNavigator setIsFromTransform(boolean isFromTransform) {
            mIntent.putExtra("isFromTransform", isFromTransform);
            return this;
        }

        /**
         * Same key and type as the transformGoods extra of the submit-order and transform-store
         * routes.
         */
        public GoodsDetailActivityNavigator setTransformGoods(Parcelable transformGoods) {
            mIntent.putExtra("transformGoods", transformGoods);
            return this;
        }
    }

    public static final class GoodsSearchActivityNavigator extends Navigator {
        GoodsSearchActivityNavigator() {
            super(APP + ".ui.store.GoodsSearchActivity");
        }

        /**
         * secondCategory and keyWords are independent; either, both or neither may be set.
         */
        public GoodsSearchActivityNavigator setSecondCategory(int secondCategory) {
            mIntent.putExtra("secondCategory", secondCategory);
            return this;
        }

        public GoodsSearchActivityNavigator setKeyWords(String keyWords) {
            mIntent.putExtra("keyWords", keyWords);
            return this;
        }
    }

    public static final class OrderDetailActivityNavigator extends Navigator {
        OrderDetailActivityNavigator() {
            super(APP + ".ui.order.OrderDetailActivity");
        }

        /**
         * The order bean is passed whole as a Parcelable rather than by id.
         */
        public OrderDetailActivityNavigator setOrderBean(Parcelable orderBean) {
            mIntent.putExtra("orderBean", orderBean);
            return this;
        }
    }

    public static final class PayResultActivityNavigator extends Navigator {
        PayResultActivityNavigator() {
            super(APP + ".ui.store.PayResultActivity");
        }

        /**
         * The price travels as a String, not a number, so it reaches the target exactly as given.
         */
        public PayResultActivityNavigator setPayPrice(String payPrice) {
            mIntent.putExtra("payPrice", payPrice);
            return this;
        }

        public PayResultActivityNavigator setGoodsCategory(int goodsCategory) {
            mIntent.putExtra("goodsCategory", goodsCategory);
            return this;
        }

        /**
         * The two flags are separate extras. Setting both true passes both, and nothing here makes
         * them exclusive.
         */
        public PayResultActivityNavigator setIsFromTransform(boolean isFromTransform) {
            mIntent.putExtra("isFromTransform", isFromTransform);
            return this;
        }

        public PayResultActivityNavigator setIsFromPackGoods(boolean isFromPackGoods) {
            mIntent.putExtra("isFromPackGoods", isFromPackGoods);
            return this;
        }
    }

    public static final class ResultAnimateActivityNavigator extends Navigator {
        ResultAnimateActivityNavigator() {
            super(APP + ".ui.main.order.ResultAnimateActivity");
        }

        /**
         * Shares the box, boxGoods and boxCount keys with ShowOrderResultActivityNavigator; this
         * route also takes imageCount.
         */
        public ResultAnimateActivityNavigator setBox(Parcelable box) {
            mIntent.putExtra("box", box);
            return this;
        }

        public ResultAnimateActivityNavigator setBoxGoods(Parcelable boxGoods) {
            mIntent.putExtra("boxGoods", boxGoods);
            return this;
        }

        /**
         * boxCount is a Parcelable bean, not a number, unlike imageCount below.
         */
        public ResultAnimateActivityNavigator setBoxCount(Parcelable boxCount) {
            mIntent.putExtra("boxCount", boxCount);
            return this;
        }

        public ResultAnimateActivityNavigator setImageCount(int imageCount) {
            mIntent.putExtra("imageCount", imageCount);
            return this;
        }
    }

    public static final class ShowOrderResultActivityNavigator extends Navigator {
        ShowOrderResultActivityNavigator() {
            super(APP + ".ui.main.order.ShowOrderResultActivity");
        }

        public ShowOrderResultActivityNavigator setBox(Parcelable box) {
            mIntent.putExtra("box", box);
            return this;
        }

        public ShowOrderResultActivityNavigator setBoxGoods(Parcelable boxGoods) {
            mIntent.putExtra("boxGoods", boxGoods);
            return this;
        }

        public ShowOrderResultActivityNavigator setBoxCount(Parcelable boxCount) {
            mIntent.putExtra("boxCount", boxCount);
            return this;
        }
    }

    public static final class SubmitOrderActivityNavigator extends Navigator {
        SubmitOrderActivityNavigator() {
            super(APP + ".ui.store.SubmitOrderActivity");
        }

        /**
         * Either bean, or both, can be set; nothing here checks which.
         */
        public SubmitOrderActivityNavigator setGoodsDetailBean(Parcelable goodsDetailBean) {
            mIntent.putExtra("goodsDetailBean", goodsDetailBean);
            return this;
        }

        public SubmitOrderActivityNavigator setTransformGoods(Parcelable transformGoods) {
            mIntent.putExtra("transformGoods", transformGoods);
            return this;
        }

        /**
         * Same rule as the address route: a value of 0 or more launches for a result.
         */
        public SubmitOrderActivityNavigator setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }
    }

    public static final class TransformStoreActivityNavigator extends Navigator {
        TransformStoreActivityNavigator() {
            super(APP + ".ui.transform.store.TransformStoreActivity");
        }

        /**
         * The only extra of this route; when it is unset, the target gets no transformGoods key.
         */
        public TransformStoreActivityNavigator setTransformGoods(Parcelable transformGoods) {
            mIntent.putExtra("transformGoods", transformGoods);
            return this;
        }
    }

}
