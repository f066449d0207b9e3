/*
 * Fills a ScheduleFragmentSingleDay with six collaborators, each taken from its own Provider:
 * resolvers for UI, errors and navigation, the SingleDaySchedulePresenter, the toolbar and the
 * activity view. The providers are fixed at construction and reused. Every injectMembers call asks
 * each provider for a value again, so whether fragments share instances depends only on how those
 * providers are scoped.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragmentSingleDay_MembersInjector implements MembersInjector<ScheduleFragmentSingleDay> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  private final Provider<SingleDaySchedulePresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a
   * null provider only fails later, with a NullPointerException inside injectMembers.
   */
  public ScheduleFragmentSingleDay_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<SingleDaySchedulePresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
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
   * Static entry point that does nothing beyond calling the constructor with the same six
   * providers.
   */
  public static MembersInjector<ScheduleFragmentSingleDay> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<SingleDaySchedulePresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new ScheduleFragmentSingleDay_MembersInjector(
        uiResolverProvider,
        throwableResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(ScheduleFragmentSingleDay instance) {
    // A null fragment is refused before any provider is asked, so no values are drawn in that
    // case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly rather than through setters, so they must stay visible to
    // this package for this assignment to compile.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
