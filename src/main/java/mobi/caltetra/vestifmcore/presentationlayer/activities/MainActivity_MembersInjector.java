/*
 * Assigns five fields of a MainActivity straight from their providers: the navigation, error,
 * toolbar and drawer helpers, then the presenter. The constructor and create only keep the
 * providers. injectMembers reads each provider once per call, in field order, while
 * injectPresenter sets the presenter alone. Because the fields are written directly rather than
 * through setters, they must stay accessible from this class.
 */
package mobi.caltetra.vestifmcore.presentationlayer.activities;

import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes BaseActivity's four public fields and MainActivity's presenter field.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigationResolver> navigationResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<ToolbarResolver> toolbarResolverProvider;

  private final Provider<LeftDrawerHelper> drawerHelperProvider;

  private final Provider<MainActivityPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<ToolbarResolver> toolbarResolverProvider,
      Provider<LeftDrawerHelper> drawerHelperProvider,
      Provider<MainActivityPresenter> presenterProvider) {
    // Asserts run only with assertions enabled; without them a null provider gets through here and
    // fails on its first get() call.
    assert navigationResolverProvider != null;
    this.navigationResolverProvider = navigationResolverProvider;
    assert throwableResolverProvider != null;
    this.throwableResolverProvider = throwableResolverProvider;
    assert toolbarResolverProvider != null;
    this.toolbarResolverProvider = toolbarResolverProvider;
    assert drawerHelperProvider != null;
    this.drawerHelperProvider = drawerHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<ToolbarResolver> toolbarResolverProvider,
      Provider<LeftDrawerHelper> drawerHelperProvider,
      Provider<MainActivityPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(
        navigationResolverProvider,
        throwableResolverProvider,
        toolbarResolverProvider,
        drawerHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is refused before any provider is asked, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationResolver = navigationResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.toolbarResolver = toolbarResolverProvider.get();
    instance.drawerHelper = drawerHelperProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other four fields as they are. There is no null check,
   * so a null instance throws NullPointerException at the assignment.
   */
  public static void injectPresenter(
      MainActivity instance, Provider<MainActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
