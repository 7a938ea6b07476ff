/*
 * Shows a box logo with a position number and, above it, waves of goods icons that rise up the
 * view in groups of up to three. start posts a message to the view's own Handler. Each handled
 * message animates the next page of three goods and reposts itself after 2 seconds, cycling
 * through the pages. The loop runs until stop, a new start or the host activity's destruction
 * removes the pending messages and cancels the running waves. Icon ImageViews come from a
 * BubblePool, are placed by BubbleItem, moved by a BubbleValueAnimator and go back to the pool
 * when their wave ends or is cancelled.
 */
package com.zenmelix.mystery.box.widget.bubble;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenmelix.mystery.box.R;
import com.zenmelix.mystery.box.network.bean.Box;
import com.zenmelix.mystery.box.network.bean.BoxGoods;
import com.belroto.dev.ui.context.AppContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoxBubbleView extends FrameLayout implements Handler.Callback {

    public static final String TAG = "BoxBubbleView";
    public static final String BUBBLE_ITEM = "bubbleItem";
    /**
     * Capacity of the icon pool; once 32 views are pooled, further released views are not kept for
     * reuse.
     */
    public static final int MAX_POOL_SIZE = 32;

    private final BubblePool<ImageView> mPool = new BubblePool<>(MAX_POOL_SIZE);
    private LayoutInflater mInflater;
    private FrameLayout mAnimationContainer;
    private ImageView mGoodsLogo;
    private TextView mPositionView;
    private final List<AnimatorSet> mAnimatorSets = new ArrayList<>();
    /**
     * Bound to the looper of the thread that builds the view, so handleMessage and every wave
     * start run on that thread.
     */
    private final Handler mHandler = new Handler(this);
    /**
     * Index of the next page of three goods to show; restartAnimation resets it to 0 and
     * handleMessage wraps it.
     */
    private int goodsPage;
    /**
     * Size of a bubble item; BubbleValueAnimator reads it to work out how far side icons spread.
     */
    int mSize;
    /**
     * Icon size, used by perform to size the first short rise of each wave.
     */
    int mIconSize;
    public static final int PERFORM_CODE = 1000;

    public BoxBubbleView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BoxBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BoxBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {

        mSize = AppContext.getDimension(R.dimen.bubble_item_size);
        mIconSize = AppContext.getDimension(R.dimen.bubble_icon_size);

        final Activity activity = ActivityUtils.getActivityByContext(context);
        // Only a lifecycle-aware activity gets automatic cleanup on destroy; in any other case the
        // caller must call stop itself.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // The observer removes itself so the activity's lifecycle stops referencing
                    // this view once cleanup has run.
                    owner.getLifecycle().removeObserver(this);
                    onActivityDestroy();
                }
            });
        }

        mInflater = LayoutInflater.from(context);

        mInflater.inflate(R.layout.view_bubble, this);

        mAnimationContainer = findViewById(R.id.animation_container);
        mGoodsLogo = findViewById(R.id.goods_logo);
        mPositionView = findViewById(R.id.position);
        // Prefills half of the pool with 16 icon views, so the first waves reuse these instead of
        // inflating new ones.
        for (int i = 0; i < 16; i++) {
            // Inflated with this view's layout params but not added; BubbleItem.attachRoot adds it
            // to the animation container later.
            ImageView imageView = (ImageView) mInflater.inflate(R.layout.bubble_item, this, false);
            mPool.release(imageView);
        }

    }

    public ImageView getGoodsLogo() {
        return mGoodsLogo;
    }

    public void setPosition(int position) {
        mPositionView.setText(String.valueOf(position));
    }

    public void loadLogo(@NonNull Box box) {
        Glide.with(getContext())
                .load(box.getImage())
                .error(R.drawable.home_page_box_preview)
                .placeholder(R.drawable.home_page_box_preview)
                .into(mGoodsLogo);
    }

    public void start(List<BoxGoods> list) {
        restartAnimation(list);
    }

    public void stop() {
        onActivityDestroy();
    }

    /**
     * The order matters: pending messages go first so an old list's loop cannot keep posting
     * beside the new one, and running waves are cancelled so their icons return to the pool before
     * the container is emptied.
     */
    private void restartAnimation(List<BoxGoods> list) {
        mHandler.removeCallbacksAndMessages(null);
        if (CollectionUtils.isNotEmpty(mAnimatorSets)) {
            clear();
        }
        mAnimationContainer.removeAllViews();
        goodsPage = 0;
        // obj carries the list itself, so every repost of this message reads from the same list.
        final Message message = Message.obtain();
        message.what = PERFORM_CODE;
        message.obj = list;
        mHandler.sendMessage(message);
    }

    private void perform(List<BoxGoods> list) {
        final Context context = getContext();
        List<ImageView> ivList = new ArrayList<>();
        for (BoxGoods goods : list) {
            // The pool hands back the most recently released view, or null when empty; a new view
            // is then inflated and tagged so clear() can find it.
            ImageView imageView = mPool.acquire();
            if (imageView == null) {
                Log.d(TAG, "perform: 构建新View");
                imageView = (ImageView) mInflater.inflate(R.layout.bubble_item, this, false);
                imageView.setTag(BUBBLE_ITEM);
            }
            Glide.with(context)
                    .load(goods.getIcon())
                    .error(R.drawable.icon_profile_gift)
                    .placeholder(R.drawable.icon_profile_gift)
                    .transform(new RoundedCorners(ConvertUtils.dp2px(3)))
                    .into(imageView);
            ivList.add(imageView);
        }
        BubbleItem bubbleItem = convert(ivList);
        bubbleItem.attachRoot(mAnimationContainer);
        // Example: mIconSize 40 and height 400 give keep 0.05, so the wave first rises 20 px, half
        // an icon, in 0.5 s, then climbs the rest of the height over 10 s.
        float keep = 0.5f * mIconSize / getHeight();
        AnimatorSet animatorSet = new AnimatorSet();
        // One object listens to both value animators and to the set: updates move the icons, and
        // the set's end or cancel returns them to the pool.
        final BubbleValueAnimator animator = new BubbleValueAnimator(bubbleItem, mPool, this);
        ValueAnimator keepAnimator = ValueAnimator.ofFloat(0f, keep);
        keepAnimator.setDuration(500);
        keepAnimator.addUpdateListener(animator);
        ValueAnimator upAnimator = ValueAnimator.ofFloat(keep, 1);
        upAnimator.setDuration(10000);
        upAnimator.addUpdateListener(animator);
        animatorSet.play(upAnimator).after(keepAnimator);
        animatorSet.addListener(animator);
        animatorSet.start();
        // Sets that have ended are dropped, so the list holds only the waves still on screen.
        for (Iterator<AnimatorSet> it = mAnimatorSets.iterator(); it.hasNext(); ) {
            if (!it.next().isStarted()) it.remove();
        }
        mAnimatorSets.add(animatorSet);
    }

    private BubbleItem convert(List<ImageView> list) {
        // One good sits in the center slot, two go to left and right leaving the center empty, and
        // three fill every slot; an empty list gives an item that attachRoot ignores.
        if (list.size() == 1) {
            return new BubbleItem(null, list.get(0), null);
        } else if (list.size() == 2) {
            return new BubbleItem(list.get(0), null, list.get(1));
        } else if (list.size() > 2) {
            return new BubbleItem(list.get(0), list.get(1), list.get(2));
        } else {
            return new BubbleItem(null, null, null);
        }
    }

    /**
     * cancel fires each wave's cancel and end callbacks, which release its icons to the pool,
     * before the listeners are removed.
     */
    private void clear() {
        for (AnimatorSet animatorSet : mAnimatorSets) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
        mAnimatorSets.clear();
        for (int i = 0, count = mAnimationContainer.getChildCount(); i < count; i++) {
            View view = mAnimationContainer.getChildAt(i);
            // Tagged icons still in the container are moved back to their origin.
            if (BUBBLE_ITEM.equalsIgnoreCase((String) view.getTag())) {
                view.setTranslationY(0);
                view.setTranslationX(0);
            }
        }
    }

    /**
     * Shared by stop and the lifecycle observer; the container keeps its children until the next
     * restart.
     */
    private void onActivityDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        clear();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == PERFORM_CODE) {
            List<BoxGoods> list = (List<BoxGoods>) msg.obj;
            // An empty or null list ends the loop without reposting.
            if (CollectionUtils.isEmpty(list)) {
                return false;
            }
            // Example: 7 goods give totalPage 3, so pages cover items [0,3), [3,6) and [6,7), then
            // goodsPage 3 % 3 wraps back to 0.
            int totalPage = (int) Math.ceil(list.size() * 1.0f / 3);
            perform(list.subList(goodsPage * 3, Math.min((goodsPage + 1) * 3, list.size())));
            goodsPage = (goodsPage + 1) % totalPage;
            // obtain(msg) copies what and obj into a new message, and posting it 2 s later keeps
            // the page loop going.
            final Message message = Message.obtain(msg);
            mHandler.sendMessageDelayed(message, 2000);
        }
        return false;
    }
}
