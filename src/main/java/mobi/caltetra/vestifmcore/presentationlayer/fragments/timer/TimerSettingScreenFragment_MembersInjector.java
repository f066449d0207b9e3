/*
 * Injects the timer fragment's six dependencies by writing them straight into its fields: the UI,
 * throwable and navigation resolvers, the presenter, the toolbar and the activity view. The
 * component creates this injector once, passing providers in that same order. Each injectMembers
 * call pulls a fresh value from every provider, which for the presenter means a new instance each
 * time.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerSettingScreenFragment_MembersInjector
    implements MembersInjector<TimerSettingScreenFragment> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  /**
   * Supplies the fragment's relationPresenter field; the name follows that field, not the
   * presenter type.
   */
  private final Provider<TimerSettingPresenter> relationPresenterProvider;

  /**
   * This provider may return null, and the null is written to the field as it is.
   */
  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  public TimerSettingScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<TimerSettingPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    // These asserts guard only when enabled; without them a null provider shows up as a
    // NullPointerException at the first injection.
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

  public static MembersInjector<TimerSettingScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<TimerSettingPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider) {
    return new TimerSettingScreenFragment_MembersInjector(
        uiResolverProvider,
        throwableResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider);
  }

  @Override
  public void injectMembers(TimerSettingScreenFragment instance) {
    // Checked before any provider is touched, so a null fragment never triggers a lookup in the
    // parent component.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor order. If a provider throws partway through, the fields
    // after it keep their earlier values.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    // Each call here builds and fully injects a new presenter, replacing any presenter the
    // fragment already held.
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
  }
}
