package com.github.norvorio.presentationlayer.resolution.navigation;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

/**
 * Moves between screens of one activity and starts other activities. A screen adds its toolbar
 * icons when its view is made, so the icons of the screen left are removed here.
 */
public class NavigationResolver {

  private final Activity activity;

  private final FragmentResolver fragmentResolver;

  @Nullable
  private final LeftDrawerHelper drawerHelper;

  @Nullable
  private final ToolbarResolver toolbarResolver;

  public NavigationResolver(Activity activity, FragmentResolver fragmentResolver,
                            @Nullable LeftDrawerHelper drawerHelper,
                            @Nullable ToolbarResolver toolbarResolver) {
    this.activity = activity;
    this.fragmentResolver = fragmentResolver;
    this.drawerHelper = drawerHelper;
    this.toolbarResolver = toolbarResolver;
  }

  /**
   * Replaces the current screen. The first screen is not put on the back stack, every later one
   * is, so back returns to the screen before.
   */
  public void showFragment(Fragment fragment) {
    if (drawerHelper != null) {
      drawerHelper.close();
    }
    if (toolbarResolver != null) {
      toolbarResolver.clearIcons();
    }
    fragmentResolver.replace(fragment, fragmentResolver.getCurrentFragment() != null);
  }

  /**
   * Throws ActivityNotFoundException when nothing handles the intent.
   */
  public void startActivityForResult(Intent intent, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Closes an open drawer, or returns to the previous screen.
   *
   * @return false when there is nothing to go back to, so the activity should handle back itself
   */
  public boolean back() {
    if (drawerHelper != null && drawerHelper.isOpened()) {
      drawerHelper.close();
      return true;
    }
    if (fragmentResolver.popBackStack()) {
      // The pop runs later, so the previous screen puts its icons back after this.
      if (toolbarResolver != null) {
        toolbarResolver.clearIcons();
      }
      return true;
    }
    return false;
  }
}
