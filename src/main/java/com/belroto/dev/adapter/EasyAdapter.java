/*
 * Holds a list of beans for a RecyclerView and builds each row from a controller chosen by view
 * type. getItemViewType asks the ViewTypeFinder for a type. onCreateViewHolder asks the
 * ControllerInfoParser for that type's controller info, inflates the controller's layout and lets
 * the controller set up the views. Each bind then hands the row's bean to the holder, which passes
 * it on to the controller. The add and clear methods change mDataList and send the matching notify
 * call so RecyclerView stays in step.
 */
package com.belroto.dev.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 不支持多选。支持 item click 事件回调。
 */
public class EasyAdapter<Bean> extends RecyclerView.Adapter<EasyHolder> {

    /**
     * This is the live backing list, and getDataList returns it as is, so a caller who changes it
     * through that reference must send the notify call itself.
     */
    protected List<Bean> mDataList = new ArrayList<>();
    protected LayoutInflater mInflater;
    private OnItemClickListener<Bean> mOnItemClickListener;
    private OnClickListener<Bean> mOnClickListener;
    private final ViewTypeFinder<Bean> mViewTypeFinder;
    /**
     * Null until setControllerFactory runs, and onCreateViewHolder calls it without a check, so
     * the factory must be set before the first row is created.
     */
    private ControllerInfoParser mControllerInfoParser;

    public EasyAdapter(ViewTypeFinder<Bean> viewTypeFinder) {
        mViewTypeFinder = viewTypeFinder;
    }

    public EasyAdapter(int viewType) {
        this(new DefaultTypeFinder<Bean>(viewType));
    }

    public void addItems(List<Bean> list) {
        if (list != null && list.size() > 0) {
            // The old size is where the insert starts: with 3 items and 2 added, RecyclerView is
            // told that rows 3 and 4 are new.
            int itemCount = mDataList.size();
            mDataList.addAll(list);
            notifyItemRangeInserted(itemCount, list.size());
        }
    }

    public void addHead(List<Bean> list) {
        if (list != null && list.size() > 0) {
            // Existing rows move down by the list's size, and the insert reported at 0 tells
            // RecyclerView about that shift.
            mDataList.addAll(0, list);
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void addOne(Bean bean) {
        if (bean == null) {
            return;
        }
        final int position = mDataList.size();
        mDataList.add(bean);
        notifyItemInserted(position);
    }

    public void clear() {
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    public List<Bean> getDataList() {
        return mDataList;
    }

    public Bean getItemData(int position) {
        // An out-of-range position gives null instead of throwing; getItemViewType passes its bean
        // to the finder through this lookup.
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    public void setControllerFactory(Class<? extends HolderControllerFactory> factoryClass) {
        mControllerInfoParser = new DefaultControllerInfoParser(factoryClass);
    }

    public void setOnItemClickListener(OnItemClickListener<Bean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnClickListener(OnClickListener<Bean> onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * The position is read when the click happens, so it follows moves made after binding; a row
     * already removed (no position) ignores the click.
     */
    final void setOnClickListener(EasyHolder holder, View view) {
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnClickListener.onClick(view, position, mDataList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public EasyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made once from the first parent's context and reused for every later
        // view type.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        HolderControllerInfo controllerInfo = mControllerInfoParser.doParse(viewType);

        final HolderController holderController = controllerInfo.mController;
        final int layoutId;
        // A controller that could not be built is null; its row inflates the fallback layout and
        // skips initView, and EasyHolder later skips binding as well.
        if (holderController == null) {
            layoutId = R.layout.null_controller_layout;
        } else {
            layoutId = holderController.layoutId();
        }
        View view = mInflater.inflate(layoutId, parent, false);

        // EasyHolder is abstract, so an empty anonymous subclass is made here.
        EasyHolder easyHolder = new EasyHolder(EasyAdapter.this, view) {
        };
        easyHolder.setControllerInfo(controllerInfo);

        if (holderController != null) {
            // initView runs once for each created holder, so click setup done here through
            // EasyHolder.setOnClickListener stays on the view when the row is reused.
            holderController.initView(easyHolder.itemView, easyHolder);
        }

        return easyHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EasyHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull EasyHolder holder, int position, @NonNull List<Object> payloads) {
        // The super call reaches the empty two-argument override, so all binding happens in this
        // three-argument form.
        super.onBindViewHolder(holder, position, payloads);

        holder.bindViewHolder(mDataList.get(position), position, payloads);
        // The listener is replaced on every bind. The position is looked up at click time, not
        // taken from the bind; a row already removed (no position) ignores the click.
        holder.itemView.setOnClickListener(view -> {
            final int pos = holder.getAdapterPosition();
            // The listener field is read at click time, so a listener set after rows are bound
            // still gets their clicks.
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(view, pos, mDataList.get(pos));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeFinder.findViewType(position, getItemData(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


}
