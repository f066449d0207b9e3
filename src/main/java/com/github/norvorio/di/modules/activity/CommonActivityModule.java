/*
 * Builds activity-scoped resolvers around one BaseActivity. The UI resolver wraps the activity,
 * and the error resolver wraps the UI resolver. Navigation combines the activity with the fragment
 * resolver and the optional drawer and toolbar helpers, which must come from other modules in the
 * same component.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.activities.BaseActivity;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolverImpl;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolverImpl;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.Provides;

/**
 * Resolvers bound to one activity, which is also the BaseActivityView.
 */
@dagger.Module
public class CommonActivityModule {

  /**
   * The same object backs the UI resolver, navigation and BaseActivityView.
   */
  private final BaseActivity activity;

  public CommonActivityModule(BaseActivity activity) {
    this.activity = activity;
  }

  @PerActivity
  @Provides
  public UIResolver createUiResolver() {
    return new UIResolverImpl(activity);
  }

  @PerActivity
  @Provides
  public ThrowableResolver createThrowableResolver(UIResolver uiResolver) {
    // Takes the activity's UIResolver, so errors are shown through the same resolver.
    return new ThrowableResolverImpl(uiResolver);
  }

  /**
   * The UI resolver is part of the binding but navigation does not use it.
   */
  @PerActivity
  @Provides
  public NavigationResolver createNavigationResolver(FragmentResolver fragmentResolver,
                                                     @Nullable LeftDrawerHelper drawerHelper,
                                                     @Nullable ToolbarResolver toolbarResolver,
                                                     UIResolver uiResolver) {
    // The drawer and toolbar may be null; NavigationResolver receives them as given.
    return new NavigationResolver(activity, fragmentResolver, drawerHelper, toolbarResolver);
  }

  @PerActivity
  @Provides
  public BaseActivityView getBaseActivityView() {
    // Returns the activity as its BaseActivityView interface, so fragments can reach the progress
    // and keyboard calls without the concrete type.
    return activity;
  }
}
