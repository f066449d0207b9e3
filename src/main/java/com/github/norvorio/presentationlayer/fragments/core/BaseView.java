/*
 * MVP view contract: show or hide progress and accept any Throwable to handle.
 */
package com.github.norvorio.presentationlayer.fragments.core;

/**
 * Base view by MVP
 */
@SuppressWarnings("unused")
public interface BaseView {

    void showProgress();

    void hideProgress();

    void handleError(Throwable throwable);

}
