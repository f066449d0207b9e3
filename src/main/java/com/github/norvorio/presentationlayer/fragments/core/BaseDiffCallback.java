package com.github.norvorio.presentationlayer.fragments.core;

import android.support.v7.util.DiffUtil;

import java.util.List;
import java.util.Set;

/**
 * DiffUtil callback that compares items instead of positions. The change payload is a set of
 * keys that the view holder gets in bind.
 */
public abstract class BaseDiffCallback<T> extends DiffUtil.Callback {

  private final List<T> oldList;

  private final List<T> newList;

  public BaseDiffCallback(List<T> oldList, List<T> newList) {
    this.oldList = oldList;
    this.newList = newList;
  }

  @Override
  public int getOldListSize() {
    return oldList.size();
  }

  @Override
  public int getNewListSize() {
    return newList.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    return getChangePayload(newList.get(newItemPosition), oldList.get(oldItemPosition));
  }

  protected abstract boolean areItemsTheSame(T oldItem, T newItem);

  protected boolean areContentsTheSame(T oldItem, T newItem) {
    return oldItem.equals(newItem);
  }

  /**
   * Note the order: new item first. Null means no payload, so the whole row is bound again.
   */
  protected Set<String> getChangePayload(T newItem, T oldItem) {
    return null;
  }
}
