/*
 * Fills an AlarmSettingScreenFragment's eight injectable fields from eight providers. The
 * constructor, or the create factory that only forwards to it, stores one provider per field.
 * injectMembers then calls get() on each provider and assigns the result, so whether the fragment
 * shares an instance with other users depends on how each provider is scoped. Six of the fields
 * are not declared in the fragment, so they come from its base class. The two static helpers set
 * only the adapter and the formatter, which are the fields the fragment declares itself.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmSettingScreenFragment_MembersInjector implements MembersInjector<AlarmSettingScreenFragment> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  private final Provider<AlarmSettingPresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  private final Provider<AlarmSettingAdapter> adapterProvider;

  private final Provider<AlarmTextFormatter> formatterProvider;

  public AlarmSettingScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<AlarmSettingPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider,
      Provider<AlarmSettingAdapter> adapterProvider,
      Provider<AlarmTextFormatter> formatterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at get().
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
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<AlarmSettingScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<AlarmSettingPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider,
      Provider<AlarmSettingAdapter> adapterProvider,
      Provider<AlarmTextFormatter> formatterProvider) {
    return new AlarmSettingScreenFragment_MembersInjector(uiResolverProvider, throwableResolverProvider, navigationResolverProvider, relationPresenterProvider, toolbarProvider, activityViewProvider, adapterProvider, formatterProvider);
  }

  @Override
  public void injectMembers(AlarmSettingScreenFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the constructor's parameter order; if a provider throws, the fields
    // after it stay unset.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
    // The adapter and formatter set here are the ones that onCreateView wires into the
    // RecyclerView and the context dialog reads.
    instance.adapter = adapterProvider.get();
    instance.formatter = formatterProvider.get();
  }

  /**
   * Sets only the adapter, calling get() once per invocation, for callers that fill the base-class
   * fields another way.
   */
  public static void injectAdapter(AlarmSettingScreenFragment instance,
      Provider<AlarmSettingAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFormatter(AlarmSettingScreenFragment instance,
      Provider<AlarmTextFormatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }
}
