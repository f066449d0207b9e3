package com.github.norvorio.presentationlayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.norvorio.di.ActivityCoreComponent;
import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import javax.inject.Inject;

/**
 * Base of an activity that hosts screen fragments. The subclass builds its component C, injects
 * itself in onCreate and sets its support action bar there; fragments reach C through
 * getComponent().
 */
public abstract class BaseActivity<C extends ActivityCoreComponent, P extends BasePresenter>
    extends AppCompatActivity implements BaseActivityView {

  @Inject
  public NavigationResolver navigationResolver;

  @Inject
  public ThrowableResolver throwableResolver;

  @Inject
  @Nullable
  public ToolbarResolver toolbarResolver;

  @Inject
  @Nullable
  public LeftDrawerHelper drawerHelper;

  @Nullable
  private ProgressBar progressBar;

  public abstract C getComponent();

  /**
   * The subclass's onCreate has run by now, so the toolbar gets the action bar set there.
   */
  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (toolbarResolver != null) {
      toolbarResolver.setActionBar(getSupportActionBar());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (toolbarResolver != null) {
      toolbarResolver.onCreateOptionsMenu(menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Toolbar icons first; the home button then goes back.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (toolbarResolver != null && toolbarResolver.onOptionsItemSelected(item)) {
      return true;
    }
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    if (!navigationResolver.back()) {
      super.onBackPressed();
    }
  }

  /**
   * A spinner in the middle of the window, over the content.
   */
  @Override
  public void showProgress() {
    if (progressBar == null) {
      progressBar = new ProgressBar(this);
      progressBar.setIndeterminate(true);
      ((ViewGroup) findViewById(android.R.id.content)).addView(progressBar,
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideKeyboard() {
    View focus = getCurrentFocus();
    if (focus != null) {
      InputMethodManager manager =
          (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
  }
}
