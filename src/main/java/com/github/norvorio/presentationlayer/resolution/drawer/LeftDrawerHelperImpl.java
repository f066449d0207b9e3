package com.github.norvorio.presentationlayer.resolution.drawer;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.github.norvorio.presentationlayer.resolution.ProvideFragmentCallback;

/**
 * A left drawer whose content is the fragment the callback creates. It does nothing until the
 * activity attaches its DrawerLayout.
 */
public class LeftDrawerHelperImpl implements LeftDrawerHelper {

  private final ProvideFragmentCallback callback;

  @Nullable
  private DrawerLayout drawerLayout;

  public LeftDrawerHelperImpl(ProvideFragmentCallback callback) {
    this.callback = callback;
  }

  /**
   * Binds the drawer and puts the callback's fragment into its container, unless one is there
   * already (e.g. restored after recreation).
   */
  public void attach(DrawerLayout drawerLayout, FragmentManager fragmentManager,
                     @IdRes int containerId) {
    this.drawerLayout = drawerLayout;
    if (fragmentManager.findFragmentById(containerId) == null) {
      fragmentManager.beginTransaction()
          .replace(containerId, callback.createFragment())
          .commit();
    }
  }

  @Override
  public void open() {
    if (drawerLayout != null) {
      drawerLayout.openDrawer(GravityCompat.START);
    }
  }

  @Override
  public void close() {
    if (drawerLayout != null) {
      drawerLayout.closeDrawer(GravityCompat.START);
    }
  }

  @Override
  public boolean isOpened() {
    return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
  }
}
