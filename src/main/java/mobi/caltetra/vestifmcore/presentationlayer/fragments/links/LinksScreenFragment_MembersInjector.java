/*
 * Sets the dependencies of a LinksScreenFragment by writing its fields directly. Six providers are
 * held, and injectMembers pulls one value from each and assigns it to the matching field, with the
 * presenter among them. Because the fields are assigned without setters, they must be visible to
 * this package rather than private.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.links;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinksScreenFragment_MembersInjector
    implements MembersInjector<LinksScreenFragment> {
  /**
   * Source of the value stored into the fragment's uiResolver field; the other provider fields map
   * to their like-named fragment fields in the same way.
   */
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  /**
   * Supplies the fragment's presenter.
   */
  private final Provider<LinksPresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  public LinksScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<LinksPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    // Asserts only check when assertions are enabled; without them a null provider is stored and
    // fails with NullPointerException inside injectMembers.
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

  public static MembersInjector<LinksScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<LinksPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {    
    // Argument order matches the constructor. All six provider types differ, so swapping two of
    // them would not compile.
    return new LinksScreenFragment_MembersInjector(uiResolverProvider, throwableResolverProvider, navigationResolverProvider, relationPresenterProvider, toolbarProvider, activityViewProvider);
  }

  @Override
  public void injectMembers(LinksScreenFragment instance) {
    // Null is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is a fresh request, so whether the fragment receives a shared object or a new one
    // depends on each provider's binding, and this holds for the presenter too.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
