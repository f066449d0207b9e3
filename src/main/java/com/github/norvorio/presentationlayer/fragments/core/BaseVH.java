/*
 * Base RecyclerView view holder that binds ButterKnife views when constructed. It routes clicks
 * and long clicks on the item view to listeners, passing them the item read from the view's tag.
 * Subclasses implement bind(item, position, payload).
 */
package com.github.norvorio.presentationlayer.fragments.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.Set;

public abstract class BaseVH<Type> extends RecyclerView.ViewHolder {

    public BaseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public BaseVH(View itemView, ItemListener<Type> onClick) {
        this(itemView);
        ButterKnife.bind(this, itemView);
        setListeners(itemView, onClick, null);
    }

    /**
     * Both listeners are always installed, even when null, so the item view becomes clickable
     * either way.
     */
    final void setListeners(View itemView, ItemListener<Type> onClick, ItemListener<Type> onLongClick) {
        itemView.setOnClickListener(view -> {
            if (onClick != null) {
                // The tag is read at click time and cast without checking, so it must hold the
                // current Type item or the listener gets a ClassCastException.
                onClick.click((Type) itemView.getTag());
            }
        });
        itemView.setOnLongClickListener(view -> {
            // Reports the long press as handled only when a listener ran; otherwise it returns
            // false.
            if (onLongClick != null) {
                onLongClick.click((Type) itemView.getTag());
                return true;
            }
            return false;
        });
    }

    /**
     * Use {@link BaseVH#bind(Object, int, Set)}
     */
    @SuppressWarnings("unused")
    @Deprecated
    public void bind(@SuppressWarnings("unused") Type item) {
        //Do nothing
    }

    public abstract void bind(Type item, int position, Set<String> payload);
}
