/*
 * Fills the injectable fields of a VestiScreenFragment from six providers: UI, throwable and
 * navigation resolvers, a VestiPresenter, an IToolbar and a BaseActivityView. The providers are
 * fixed when the injector is built through the constructor or create. injectMembers then assigns
 * each field directly, so those fields must be visible from this package and must not be final.
 * Calling injectMembers again overwrites every field with whatever the providers return at that
 * time.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VestiScreenFragment_MembersInjector implements MembersInjector<VestiScreenFragment> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  /**
   * Supplies the fragment's relationPresenter field, whose type is VestiPresenter.
   */
  private final Provider<VestiPresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  public VestiScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<VestiPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    // These asserts guard against null providers only when assertions are enabled.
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

  public static MembersInjector<VestiScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<VestiPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new VestiScreenFragment_MembersInjector(
        uiResolverProvider,
        throwableResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(VestiScreenFragment instance) {
    // Rejecting null before any get() call means no provider is asked for a value when there is
    // nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order, so a provider that throws leaves the earlier fields set
    // and the later ones untouched.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
