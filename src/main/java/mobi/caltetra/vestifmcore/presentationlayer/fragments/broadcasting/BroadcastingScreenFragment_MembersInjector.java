/*
 * Fills the injectable fields of a BroadcastingScreenFragment from six providers. The constructor
 * stores the providers. injectMembers then assigns each field directly from a fresh get() call, so
 * field visibility must allow access from this package.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BroadcastingScreenFragment_MembersInjector
    implements MembersInjector<BroadcastingScreenFragment> {
  /**
   * The injector holds only providers; each value is obtained on each injection, never cached
   * here.
   */
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  /**
   * The presenter is stored in the fragment's relationPresenter field, so the presenter type and
   * this field name must stay in step.
   */
  private final Provider<BroadcastingPresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  public BroadcastingScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<BroadcastingPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    // Asserts check for null arguments only when assertions are enabled at runtime.
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
    assert throwableResolverProvider != null;
    this.throwableResolverProvider = throwableResolverProvider;
    assert navigationResolverProvider != null;
    this.navigationResolverProvider = navigationResolverProvider;
    assert relationPresenterProvider != null;
    this.relationPresenterProvider = relationPresenterProvider;
    assert toolbarProvider != null;
    this.toolbarProvider = toolbarProvider;
    assert activityViewProvider != null;
    this.activityViewProvider = activityViewProvider;
  }

  /**
   * Parameter order here is the order a component must pass its providers in.
   */
  public static MembersInjector<BroadcastingScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<BroadcastingPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new BroadcastingScreenFragment_MembersInjector(
        uiResolverProvider,
        throwableResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(BroadcastingScreenFragment instance) {
    // A null fragment throws before any provider is queried, so no side effects from provider
    // calls happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned one by one in this order. If a provider throws partway, the fields
    // before it are already set and those after it are untouched.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    // The toolbar is assigned without a null check, so whatever the provider returns, including
    // null, becomes the fragment's toolbar.
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
