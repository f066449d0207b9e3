package com.github.norvorio.presentationlayer.resolution.fragments;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Puts fragments into the activity's screen container.
 */
public class FragmentResolver {

  private final FragmentManager fragmentManager;

  private final int containerId;

  public FragmentResolver(FragmentManager fragmentManager, @IdRes int containerId) {
    this.fragmentManager = fragmentManager;
    this.containerId = containerId;
  }

  @Nullable
  public Fragment getCurrentFragment() {
    return fragmentManager.findFragmentById(containerId);
  }

  public void replace(Fragment fragment, boolean addToBackStack) {
    FragmentTransaction transaction = fragmentManager.beginTransaction()
        .replace(containerId, fragment);
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    transaction.commit();
  }

  /**
   * Asks for the previous screen; the pop itself runs later on the main thread.
   *
   * @return false when the back stack is empty
   */
  public boolean popBackStack() {
    if (fragmentManager.getBackStackEntryCount() == 0) {
      return false;
    }
    fragmentManager.popBackStack();
    return true;
  }
}
