package com.github.norvorio.presentationlayer.fragments.core;

/**
 * Interface to subscribe on back button.
 */
public interface OnBackPressedListener {

    /**
     * @return true - if was handled or false if don't need.
     */
    boolean onBackPressed();

}
