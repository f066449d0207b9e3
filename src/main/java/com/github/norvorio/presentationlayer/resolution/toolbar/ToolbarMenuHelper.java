package com.github.norvorio.presentationlayer.resolution.toolbar;

import android.support.annotation.DrawableRes;
import android.view.Menu;
import android.view.MenuItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the toolbar's icon actions and builds the options menu from them. Each icon is a menu
 * item whose id is the drawable id, shown in the order the icons were added.
 */
public class ToolbarMenuHelper {

  private final Runnable invalidateMenu;

  private final Map<Integer, Runnable> actions = new LinkedHashMap<>();

  /**
   * @param invalidateMenu asks the activity to build its options menu again
   */
  public ToolbarMenuHelper(Runnable invalidateMenu) {
    this.invalidateMenu = invalidateMenu;
  }

  /**
   * Adding an icon again replaces its action.
   */
  public void add(@DrawableRes int icon, Runnable action) {
    actions.put(icon, action);
    invalidateMenu.run();
  }

  public void remove(@DrawableRes int icon) {
    if (actions.remove(icon) != null) {
      invalidateMenu.run();
    }
  }

  public void clear() {
    if (!actions.isEmpty()) {
      actions.clear();
      invalidateMenu.run();
    }
  }

  public void onCreateOptionsMenu(Menu menu) {
    for (int icon : actions.keySet()) {
      menu.add(Menu.NONE, icon, Menu.NONE, "")
          .setIcon(icon)
          .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
  }

  /**
   * @return true when the item is one of the icons and its action ran
   */
  public boolean onOptionsItemSelected(MenuItem item) {
    Runnable action = actions.get(item.getItemId());
    if (action == null) {
      return false;
    }
    action.run();
    return true;
  }
}
