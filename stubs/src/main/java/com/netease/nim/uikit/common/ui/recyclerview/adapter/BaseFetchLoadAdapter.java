package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM UI kit's BaseFetchLoadAdapter
 * (com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter): a list adapter that
 * binds each item into a row made from one layout, and fetches older items when the list reaches
 * its top (fetchMoreComplete puts them before the others, fetchMoreEnd too and stops fetching) or
 * newer ones at its bottom.
 */
public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    protected final RecyclerView recyclerView;
    private RequestFetchMoreListener fetchMoreListener;
    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView fetchMoreView;
    private LoadMoreView loadMoreView;
    private boolean fetching;
    private boolean fetchEnabled;
    private boolean loading;
    private boolean loadEnabled;

    public BaseFetchLoadAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.recyclerView = recyclerView;
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
        if (recyclerView != null) {
            this.mContext = recyclerView.getContext();
            this.mLayoutInflater = LayoutInflater.from(mContext);
        }
    }

    protected abstract void convert(K holder, T item, int position, boolean isScrolling);

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        if (mLayoutInflater == null) {
            mContext = parent.getContext();
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position), position, recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
        if (position == 0 && fetchEnabled && !fetching && fetchMoreListener != null) {
            fetching = true;
            if (fetchMoreView != null) {
                fetchMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
            }
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    fetchMoreListener.onFetchMoreRequested();
                }
            });
        }
        if (position == mData.size() - 1 && loadEnabled && !loading && loadMoreListener != null) {
            loading = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getHeaderLayoutCount() {
        return 0;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public int getBottomDataPosition() {
        return mData.size() - 1;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void add(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void closeLoadAnimation() {
    }

    public void setFetchMoreView(LoadMoreView view) {
        fetchMoreView = view;
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        fetchMoreListener = listener;
        fetchEnabled = listener != null;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadEnabled = listener != null;
    }

    public void fetchMoreComplete(List<T> data) {
        prepend(data);
        fetching = false;
        if (fetchMoreView != null) {
            fetchMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
    }

    public void fetchMoreEnd(List<T> data, boolean gone) {
        prepend(data);
        fetching = false;
        fetchEnabled = false;
        if (fetchMoreView != null) {
            fetchMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        }
    }

    public void fetchMoreFailed() {
        fetching = false;
        if (fetchMoreView != null) {
            fetchMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        }
    }

    public void loadMoreComplete(List<T> data) {
        append(data);
        loading = false;
    }

    public void loadMoreEnd(List<T> data, boolean gone) {
        append(data);
        loading = false;
        loadEnabled = false;
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        }
    }

    private void prepend(List<T> data) {
        if (data != null && !data.isEmpty()) {
            mData.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    private void append(List<T> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }
}
