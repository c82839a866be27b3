package com.talvelix.smallcoup.base.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description : 列表项视图的基类
 */
public class BaseView<T> extends RecyclerView.ViewHolder {

    protected Activity context;
    protected T data;
    protected int position;
    protected int viewType;

    public BaseView(Activity context, int layoutId, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public View createView() {
        return itemView;
    }

    public void bindView(T data, int position, int viewType) {
        this.position = position;
        this.viewType = viewType;
        bindView(data);
    }

    public void bindView(T data) {
        this.data = data;
    }
}
