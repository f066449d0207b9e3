/*
 * Holds the toolbar state that screens set and pushes all of it to the action bar on every change
 * through apply, so state set before setActionBar is kept. Icon calls go straight to the menu
 * helper, which rebuilds the menu. The home item goes to the drawer when there is one.
 */
package com.github.norvorio.presentationlayer.resolution.toolbar;

import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;

/**
 * Keeps title, visibility and home button and shows them on the action bar once there is one.
 * Icons go through the menu helper. With a drawer, the home button opens it.
 */
public class ToolbarResolverImpl implements ToolbarResolver {

  private final ToolbarMenuHelper menuHelper;

  @Nullable
  private final LeftDrawerHelper drawerHelper;

  @Nullable
  private ActionBar actionBar;

  @Nullable
  private String title;

  /**
   * Zero means no resource title; a nonzero titleRes wins over title in apply.
   */
  private int titleRes;

  private boolean visible = true;

  private boolean homeButton;

  public ToolbarResolverImpl(ToolbarMenuHelper menuHelper, @Nullable LeftDrawerHelper drawerHelper) {
    this.menuHelper = menuHelper;
    this.drawerHelper = drawerHelper;
  }

  @Override
  public void setActionBar(@Nullable ActionBar actionBar) {
    this.actionBar = actionBar;
    apply();
  }

  @Override
  public void show() {
    visible = true;
    apply();
  }

  @Override
  public void hide() {
    visible = false;
    apply();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    // Resetting the resource id stops apply from showing an older resource title over this string.
    titleRes = 0;
    apply();
  }

  @Override
  public void setTitle(int textRes) {
    titleRes = textRes;
    title = null;
    apply();
  }

  @Override
  public void showIcon(int icon, Runnable runnable) {
    menuHelper.add(icon, runnable);
  }

  @Override
  public void remove(int icon) {
    menuHelper.remove(icon);
  }

  @Override
  public void showHomeButton() {
    homeButton = true;
    apply();
  }

  @Override
  public void hideHomeButton() {
    homeButton = false;
    apply();
  }

  @Override
  public void clearIcons() {
    menuHelper.clear();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu) {
    menuHelper.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Without a drawer, home goes to the menu helper, which returns false unless an icon has that
    // id.
    if (item.getItemId() == android.R.id.home && drawerHelper != null) {
      drawerHelper.open();
      return true;
    }
    return menuHelper.onOptionsItemSelected(item);
  }

  private void apply() {
    // Without an action bar only the fields change; setActionBar applies them later.
    if (actionBar == null) {
      return;
    }
    // When neither title is set, the action bar keeps the title it already had.
    if (titleRes != 0) {
      actionBar.setTitle(titleRes);
    } else if (title != null) {
      actionBar.setTitle(title);
    }
    if (visible) {
      actionBar.show();
    } else {
      actionBar.hide();
    }
    actionBar.setDisplayHomeAsUpEnabled(homeButton);
  }
}
