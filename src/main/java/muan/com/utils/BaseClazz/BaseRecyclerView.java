package muan.com.utils.BaseClazz;

import android.content.Context;

import com.welrezo.BaseClazz.BaseRecyclerViewHolder;

import java.util.List;

/**
 * The list adapter of the utils library; the same as {@link com.welrezo.BaseClazz.BaseRecyclerView}
 * under this name, so its OnItemClickListener is that one too.
 */
public abstract class BaseRecyclerView<T, VH extends BaseRecyclerViewHolder>
        extends com.welrezo.BaseClazz.BaseRecyclerView<T, VH> {

    /**
     * The list, context and row layout are passed on to the parent adapter as given.
     */
    public BaseRecyclerView(List<T> mList, Context mContext, int itemLayout) {
        super(mList, mContext, itemLayout);
    }
}
