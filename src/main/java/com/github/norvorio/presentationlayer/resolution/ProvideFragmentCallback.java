/*
 * Single-method factory that supplies a BaseFragment on demand.
 */
package com.github.norvorio.presentationlayer.resolution;

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;

public interface ProvideFragmentCallback {
    BaseFragment createFragment();
}
