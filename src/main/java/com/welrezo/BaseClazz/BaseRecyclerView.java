package com.welrezo.BaseClazz;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter over mList whose rows all use one layout: subclasses make the holder and fill a
 * row; a tap on a row goes to the {@link OnItemClickListener}.
 */
public abstract class BaseRecyclerView<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> mList;
    protected Context mContext;
    private int mItemLayout;
    private OnItemClickListener<T> mOnItemClickListener;
    private RecyclerView mRecyclerView;

    public BaseRecyclerView(List<T> mList, Context mContext, int itemLayout) {
        this.mList = mList;
        this.mContext = mContext;
        this.mItemLayout = itemLayout;
    }

    /** Makes the holder of a row inflated from the item layout. */
    public abstract VH createViewHolder(View v);

    /** Fills the row at position with item. */
    public abstract void baseOnBingViewHolder(VH holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(mItemLayout, parent, false);
        return createViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // A new listener on every bind replaces the old one. It reads the position at tap time,
        // because the bound position goes stale when rows move without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or the data changed with no layout
                // since; such taps are dropped.
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // The RecyclerView passed on is null while the adapter is detached.
                    mOnItemClickListener.onItemClick(mRecyclerView, v, pos, mList.get(pos));
                }
            }
        });
        // The adapter holds the caller's list itself, so any change to it needs a notify call
        // before rows are bound again.
        baseOnBingViewHolder(holder, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /**
     * Told of a tap on a row: the list, the row's view, its position and its item.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView recyclerView, View view, int position, T data);
    }
}
