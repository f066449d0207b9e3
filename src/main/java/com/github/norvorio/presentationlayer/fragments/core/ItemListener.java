/*
 * Narrows MySimpleBaseAdapter.OnClickListener for view holders, adding no methods.
 */
package com.github.norvorio.presentationlayer.fragments.core;

public interface ItemListener<T> extends MySimpleBaseAdapter.OnClickListener<T> {
}
