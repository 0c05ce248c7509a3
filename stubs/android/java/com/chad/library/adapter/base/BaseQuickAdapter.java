// Stand-in for the BaseRecyclerViewAdapterHelper library 2.x (com.chad.library.adapter.base): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter with one item layout: subclasses fill a row in convert(helper, item). When the data
 * is empty and an empty view is set, that view is the only row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x10000555;
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private View emptyView;
    private int emptyLayoutResId;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        emptyView = null;
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        emptyLayoutResId = 0;
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding again is allowed here: the adapter is set only when the RecyclerView does not
        // already hold it. The library's bindToRecyclerView throws on a second bind.
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    // No load-more listener is ever set in this app, so there is no load-more footer to update.
    public void setEnableLoadMore(boolean enable) {
    }

    public void loadMoreComplete() {
    }

    public void loadMoreEnd() {
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && (emptyView != null || emptyLayoutResId != 0);
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY_VIEW) {
            if (emptyView == null) emptyView = inflater.inflate(emptyLayoutResId, parent, false);
            if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            if (emptyView.getLayoutParams() == null) {
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
            }
            return (K) new BaseViewHolder(emptyView);
        }
        K holder = (K) new BaseViewHolder(inflater.inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // This stub has no header rows, so the adapter position passed on is the data
                // index itself. The library first subtracts its header count.
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != EMPTY_VIEW) convert(holder, data.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
