/*
 * Keeps the fragment manager and container id given by the activity and builds one
 * FragmentResolver from them for each activity component.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;

import dagger.Provides;

/**
 * Names the fragment manager and the container that screens are shown in.
 */
@dagger.Module
public class FragmentModule {

  private final FragmentManager fragmentManager;

  /**
   * View id of the container that holds the screen fragments.
   */
  private final int containerId;

  public FragmentModule(FragmentManager fragmentManager, @IdRes int containerId) {
    this.fragmentManager = fragmentManager;
    this.containerId = containerId;
  }

  @PerActivity
  @Provides
  public FragmentResolver createFragmentResolver() {
    return new FragmentResolver(fragmentManager, containerId);
  }
}
