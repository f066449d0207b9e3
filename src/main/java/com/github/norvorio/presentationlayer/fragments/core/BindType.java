/*
 * Single-method callback that receives one value of type T to bind.
 */
package com.github.norvorio.presentationlayer.fragments.core;

public interface BindType<T> {
    void bind(T type);
}
