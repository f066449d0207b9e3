package com.github.norvorio.presentationlayer.fragments.core;

import android.support.annotation.LayoutRes;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter over a list of items. Each row's view carries its item as tag, which the
 * click listeners read.
 */
public abstract class MySimpleBaseAdapter<T, VH extends BaseVH<T>> extends RecyclerView.Adapter<VH> {

  protected List<T> items = new ArrayList<>();

  protected ItemListener<T> onClick;

  private ItemListener<T> onLongClick;

  protected abstract VH getHolder(View view);

  @LayoutRes
  protected abstract int getLayoutId();

  /**
   * Null updates the list with notifyDataSetChanged.
   */
  protected abstract DiffUtil.Callback getDiffCallback(List<T> oldItems, List<T> newItems);

  /**
   * The listeners set at this moment are the ones the new row gets.
   */
  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    VH holder = getHolder(view);
    holder.setListeners(view, onClick, onLongClick);
    return holder;
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    onBindViewHolder(holder, position, Collections.emptyList());
  }

  /**
   * The payloads' keys are merged into one set; it is empty for a full bind.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
    T item = items.get(position);
    Set<String> payload = new HashSet<>();
    for (Object part : payloads) {
      if (part instanceof Set) {
        payload.addAll((Set<String>) part);
      }
    }
    holder.itemView.setTag(item);
    holder.bind(item, position, payload);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Keeps a copy of the list.
   */
  public void setItems(List<T> newItems) {
    List<T> oldItems = items;
    items = new ArrayList<>(newItems);
    DiffUtil.Callback callback = getDiffCallback(oldItems, items);
    if (callback != null) {
      DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this);
    } else {
      notifyDataSetChanged();
    }
  }

  public void setOnClick(ItemListener<T> onClick) {
    this.onClick = onClick;
  }

  public void setOnLongClick(ItemListener<T> onLongClick) {
    this.onLongClick = onLongClick;
  }

  public interface OnClickListener<T> {
    /**
     * Does nothing unless implemented.
     */
    default void click(T item) {
    }
  }
}
