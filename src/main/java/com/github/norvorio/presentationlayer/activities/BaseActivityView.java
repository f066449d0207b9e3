/*
 * Contract for the hosting activity: progress, keyboard hiding, and a task-root query.
 */
package com.github.norvorio.presentationlayer.activities;

public interface BaseActivityView {

    void showProgress();

    void hideProgress();

    void hideKeyboard();

    boolean isTaskRoot();

}
