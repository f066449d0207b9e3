/*
 * Wires the alarm settings screen's dependencies for injection into AlarmSettingScreenFragment. A
 * Builder collects a required FragmentActivityComponent and an optional AlarmSettingScreenModule,
 * and build() hands both to the constructor, whose initialize() creates one Provider per
 * dependency. Eight providers forward to the parent component's getters, and all but the toolbar
 * one reject null. The presenter, adapter and text formatter are built by local factories on top
 * of those. inject() then passes the fragment to a members injector that draws on all these
 * providers, so a component must be built before any fragment is injected.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.content.Context;
import android.support.annotation.Nullable;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.alarm.AudioAlarmInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;

public final class DaggerAlarmSettingScreenComponent implements AlarmSettingScreenComponent {
  /**
   * Assigned last in initialize() from eight of the providers below; it holds the recipe for
   * filling the fragment's fields, not the objects themselves.
   */
  private MembersInjector<AlarmSettingScreenFragment> alarmSettingScreenFragmentMembersInjector;

  private Provider<AlarmSettingAdapter> alarmSettingAdapterProvider;

  /**
   * Wrapped in DoubleCheck, so the formatter is created once per component and the same instance
   * reaches both the adapter factory and the fragment injector.
   */
  private Provider<AlarmTextFormatter> getAlarmTextFormatterProvider;

  /**
   * Not wrapped in DoubleCheck, so a request may yield a new presenter built from the interactor
   * provider and then filled with the schedulers provider and UI resolver.
   */
  private Provider<AlarmSettingPresenter> alarmSettingPresenterProvider;

  private MembersInjector<AlarmSettingPresenter> alarmSettingPresenterMembersInjector;

  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<AudioAlarmInteractor> getAudioAlarmInteractorProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private DaggerAlarmSettingScreenComponent(Builder builder) {
    // The assert runs only with assertions enabled; the private constructor is reached only
    // through Builder.build(), which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field must be assigned before it is passed to a factory, e.g.
   * getSchedulersProvider and getUIResolverProvider before alarmSettingPresenterMembersInjector,
   * and getContextProvider before the formatter; a field passed while still null would give that
   * factory no source.
   */
  private void initialize(final Builder builder) {

    this.getUIResolverProvider =
        new Factory<UIResolver>() {
          // The parent component is copied from the builder when this factory is created, so later
          // calls to the builder's setters do not affect this component.
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public UIResolver get() {
            // checkNotNull throws a NullPointerException with this message if the parent returns
            // null, so a missing UI resolver fails when it is requested rather than later inside
            // the fragment.
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getUIResolver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getThrowableResolverProvider =
        new Factory<ThrowableResolver>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public ThrowableResolver get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getThrowableResolver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getNavigationResolverProvider =
        new Factory<NavigationResolver>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public NavigationResolver get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getNavigationResolver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSchedulersProvider =
        new Factory<SchedulersProvider>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getSchedulersProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fills the presenter's schedulers and UI resolver fields after construction; the presenter
    // factory below takes it along with the interactor provider.
    this.alarmSettingPresenterMembersInjector =
        AlarmSettingPresenter_MembersInjector.create(getSchedulersProvider, getUIResolverProvider);

    this.getAudioAlarmInteractorProvider =
        new Factory<AudioAlarmInteractor>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public AudioAlarmInteractor get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getAudioAlarmInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.alarmSettingPresenterProvider =
        AlarmSettingPresenter_Factory.create(
            alarmSettingPresenterMembersInjector, getAudioAlarmInteractorProvider);

    this.getIToolbarProvider =
        new Factory<IToolbar>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          @Nullable
          public IToolbar get() {
            // Unlike the other parent getters, the result is returned without a null check,
            // matching @Nullable, so a null toolbar reaches the fragment unchanged.
            return fragmentActivityComponent.getIToolbar();
          }
        };

    this.provideBaseActivityViewProvider =
        new Factory<BaseActivityView>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public BaseActivityView get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.provideBaseActivityView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getContextProvider =
        new Factory<Context>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The module builds the formatter from the Context provider; DoubleCheck keeps the first
    // result, so later get() calls return that same formatter.
    this.getAlarmTextFormatterProvider =
        DoubleCheck.provider(
            AlarmSettingScreenComponent_AlarmSettingScreenModule_GetAlarmTextFormatterFactory
                .create(builder.alarmSettingScreenModule, getContextProvider));

    // The adapter gets a no-op members injector and takes the shared formatter from its factory.
    this.alarmSettingAdapterProvider =
        AlarmSettingAdapter_Factory.create(MembersInjectors.noOp(), getAlarmTextFormatterProvider);

    // The fragment receives the same getAlarmTextFormatterProvider as the adapter, so both see one
    // formatter instance per component.
    this.alarmSettingScreenFragmentMembersInjector =
        AlarmSettingScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            alarmSettingPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider,
            alarmSettingAdapterProvider,
            getAlarmTextFormatterProvider);
  }

  @Override
  public void inject(AlarmSettingScreenFragment alarmSettingScreenFragment) {
    // Each call asks the providers again, so unscoped objects such as the presenter and adapter
    // can differ between two injected fragments, while the formatter stays shared.
    alarmSettingScreenFragmentMembersInjector.injectMembers(alarmSettingScreenFragment);
  }

  public static final class Builder {
    private AlarmSettingScreenComponent.AlarmSettingScreenModule alarmSettingScreenModule;

    private FragmentActivityComponent fragmentActivityComponent;

    private Builder() {}

    /**
     * A missing module is replaced by one made with its no-argument constructor, but the parent
     * component has no default, and its absence throws IllegalStateException.
     */
    public AlarmSettingScreenComponent build() {
      if (alarmSettingScreenModule == null) {
        this.alarmSettingScreenModule = new AlarmSettingScreenComponent.AlarmSettingScreenModule();
      }
      if (fragmentActivityComponent == null) {
        throw new IllegalStateException(
            FragmentActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmSettingScreenComponent(this);
    }

    public Builder alarmSettingScreenModule(
        AlarmSettingScreenComponent.AlarmSettingScreenModule alarmSettingScreenModule) {
      // checkNotNull rejects an explicit null, so passing null here throws at once instead of
      // falling back to the default module in build().
      this.alarmSettingScreenModule = Preconditions.checkNotNull(alarmSettingScreenModule);
      return this;
    }

    public Builder fragmentActivityComponent(FragmentActivityComponent fragmentActivityComponent) {
      // An explicit null throws here at once; leaving this unset fails only later, in build().
      this.fragmentActivityComponent = Preconditions.checkNotNull(fragmentActivityComponent);
      return this;
    }
  }
}
