/*
 * Builds the dependency graph for the timer setting screen on top of an activity-level component,
 * then injects it into the screen's fragment. The builder must receive the parent component before
 * build. initialize then wraps each parent getter in a provider, composes the presenter factory
 * from those providers, and hands six providers to the fragment's members injector. Calling inject
 * walks that chain. It pulls each dependency from the parent, creates a new presenter with its
 * interactor, sets the presenter's schedulers and UI resolver, and writes every result into the
 * fragment.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import android.support.annotation.Nullable;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;

@SuppressWarnings("unchecked")
public final class DaggerTimerSettingScreenComponent implements TimerSettingScreenComponent {
  private Provider<SleepTimerInteractor> getSleepTimerInteractorProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private MembersInjector<TimerSettingPresenter> timerSettingPresenterMembersInjector;

  private Provider<TimerSettingPresenter> timerSettingPresenterProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private MembersInjector<TimerSettingScreenFragment> timerSettingScreenFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing parent component,
   * so initialize always sees one that is set.
   */
  private DaggerTimerSettingScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component; the caller must set the parent component before
   * calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the current field values. The schedulers
   * and UI resolver providers must be assigned before the presenter members injector is created.
   * That injector must exist before the presenter factory, and every provider before the fragment
   * injector. Moving an assignment below its use would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter copies the parent component out of the builder when it is created, so later
    // changes to the builder do not reach this graph. It asks the parent again on every get, with
    // no caching.
    this.getUIResolverProvider =
        new Factory<UIResolver>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public UIResolver get() {
            // A null from the parent surfaces here as a NullPointerException with this message,
            // instead of being injected silently.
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
    // Needs getSchedulersProvider and getUIResolverProvider to be set above; both are read once
    // here and stored.
    this.timerSettingPresenterMembersInjector =
        TimerSettingPresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider);
    this.getSleepTimerInteractorProvider =
        new Factory<SleepTimerInteractor>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public SleepTimerInteractor get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getSleepTimerInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each get on this factory builds a fresh presenter, so every inject call gives the fragment
    // its own instance.
    this.timerSettingPresenterProvider =
        TimerSettingPresenter_Factory.create(
                timerSettingPresenterMembersInjector, getSleepTimerInteractorProvider);
    // Unlike the other adapters, this one passes a null toolbar through unchecked, matching its
    // Nullable marking.
    this.getIToolbarProvider =
        new Factory<IToolbar>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          @Nullable
          public IToolbar get() {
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
    // The arguments must line up with the injector's parameter order: UI resolver, throwable
    // resolver, navigation resolver, presenter, toolbar, activity view.
    this.timerSettingScreenFragmentMembersInjector =
        TimerSettingScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            timerSettingPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(TimerSettingScreenFragment fragment) {
    timerSettingScreenFragmentMembersInjector.injectMembers(fragment);
  }

  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  public static final class Builder {
    private FragmentActivityComponent fragmentActivityComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing parent type. For example,
     * build() without fragmentActivityComponent(...) throws before any provider exists.
     */
    public TimerSettingScreenComponent build() {
      if (fragmentActivityComponent == null) {
        throw new IllegalStateException(
            FragmentActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimerSettingScreenComponent(this);
    }

    @Deprecated
    public Builder timerSettingScreenModule(
        TimerSettingScreenComponent.TimerSettingScreenModule timerSettingScreenModule) {
      Preconditions.checkNotNull(timerSettingScreenModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException; a second call replaces the component set
     * earlier.
     */
    public Builder fragmentActivityComponent(
        FragmentActivityComponent fragmentActivityComponent) {
      this.fragmentActivityComponent = Preconditions.checkNotNull(fragmentActivityComponent);
      return this;
    }
  }
}
