package com.talvelix.smallcoup.base.mvp.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 列表适配器的基类
 */
public abstract class BaseAdapter<T, V extends BaseView<T>> extends RecyclerView.Adapter<V> {

    protected Activity context;
    private final List<T> list = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;

    public BaseAdapter(Activity context) {
        this.context = context;
    }

    public abstract V createView(int viewType, ViewGroup parent);

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        V holder = createView(viewType, parent);
        holder.createView();
        return holder;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        holder.bindView(getItem(position), position, getItemViewType(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(null, v, holder.getAdapterPosition(), holder.getItemId()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getCount() {
        return getItemCount();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void refresh(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void notifyListDataSetChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }
}
