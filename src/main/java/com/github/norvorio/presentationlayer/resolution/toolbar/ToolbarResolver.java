package com.github.norvorio.presentationlayer.resolution.toolbar;

import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The activity's side of the toolbar: screens see it as IToolbar.
 */
public interface ToolbarResolver extends IToolbar {

  /**
   * The action bar the toolbar state is shown on. State set before is applied now.
   */
  void setActionBar(@Nullable ActionBar actionBar);

  /**
   * Removes every icon, e.g. when another screen is shown.
   */
  void clearIcons();

  void onCreateOptionsMenu(Menu menu);

  /**
   * @return true when the toolbar handled the item
   */
  boolean onOptionsItemSelected(MenuItem item);
}
