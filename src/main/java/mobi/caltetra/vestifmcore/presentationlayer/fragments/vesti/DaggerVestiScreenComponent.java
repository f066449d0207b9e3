/*
 * Builds and wires the object graph that the Vesti screen fragment needs. A Builder takes a
 * required FragmentActivityComponent and an optional VestiScreenModule, and build() creates the
 * component. initialize() then turns those inputs into a chain of providers. Most providers
 * forward to the parent component's getters. The question and other interactors come from module
 * factories and are created once per component instance. inject() hands the providers to the
 * fragment's members injector, which fills the fragment's fields, including a presenter assembled
 * from the other providers.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.content.Context;
import android.support.annotation.Nullable;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.QuestionInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.VideoInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;

public final class DaggerVestiScreenComponent implements VestiScreenComponent {
  /**
   * Every provider and injector field is assigned exactly once, inside initialize(), and is not
   * changed afterwards.
   */
  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  /**
   * Passed to the presenter factory so that the schedulers and UI resolver are injected into each
   * VestiPresenter after it is constructed.
   */
  private MembersInjector<VestiPresenter> vestiPresenterMembersInjector;

  private Provider<Context> getContextProvider;

  private Provider<VideoInteractor> getVideoInteractorProvider;

  private Provider<QuestionDP> getQuestionDPProvider;

  private Provider<LocalStorage> getLocalStorageProvider;

  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

  /**
   * Holds the memoizing wrapper, not the raw module factory, so repeated get() calls on this
   * component share one QuestionInteractor.
   */
  private Provider<QuestionInteractor> getQuestionInteractorProvider;

  private Provider<InfoDp> getInfoDpProvider;

  private Provider<OtherInteractor> getOtherInteractorProvider;

  private Provider<SettingsInteractor> getSettingsInteractorProvider;

  private Provider<PushNotificationSettingsInteractor>
      getPushNotificationSettingsInteractorProvider;

  private Provider<AudioOnlineInteractor> getAudioOnlineInteractorProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the two interactor providers, so any reuse of presenter
   * instances depends only on VestiPresenter_Factory.
   */
  private Provider<VestiPresenter> vestiPresenterProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private MembersInjector<VestiScreenFragment> vestiScreenFragmentMembersInjector;

  /**
   * Only build() calls this, after it has checked the parent component and defaulted the module.
   * The assert runs only when JVM assertions are enabled.
   */
  private DaggerVestiScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts the only public construction path, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: each provider passed as an argument must already be assigned,
   * or the consumer would capture null. For example, vestiPresenterMembersInjector uses the UI
   * resolver and schedulers providers, which are assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getUIResolverProvider =
        new Factory<UIResolver>() {
          // Each anonymous Factory copies the parent component into its own final field when it is
          // created, so it no longer reads the builder afterwards.
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public UIResolver get() {
            // Asks the parent component again on every get() call, with no caching. If the parent
            // returns null, checkNotNull throws a NullPointerException with this message.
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

    // Combines the schedulers and UI resolver providers into the injector that the presenter
    // factory uses after calling the constructor.
    this.vestiPresenterMembersInjector =
        VestiPresenter_MembersInjector.create(getSchedulersProvider, getUIResolverProvider);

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

    this.getVideoInteractorProvider =
        new Factory<VideoInteractor>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public VideoInteractor get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getVideoInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getQuestionDPProvider =
        new Factory<QuestionDP>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public QuestionDP get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getQuestionDP(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getLocalStorageProvider =
        new Factory<LocalStorage>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public LocalStorage get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getLocalStorage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getGlobalSubscriptionManagerProvider =
        new Factory<GlobalSubscriptionManager>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public GlobalSubscriptionManager get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getGlobalSubscriptionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck.provider memoizes the module factory: the first get() builds the interactor from
    // the question data provider, schedulers, local storage and global subscription manager, and
    // later calls return that same object. builder.vestiScreenModule is never null here, because
    // build() supplies a default module.
    this.getQuestionInteractorProvider =
        DoubleCheck.provider(
            VestiScreenComponent_VestiScreenModule_GetQuestionInteractorFactory.create(
                builder.vestiScreenModule,
                getQuestionDPProvider,
                getSchedulersProvider,
                getLocalStorageProvider,
                getGlobalSubscriptionManagerProvider));

    this.getInfoDpProvider =
        new Factory<InfoDp>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public InfoDp get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getInfoDp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Scoped the same way as the question interactor, so one OtherInteractor built from the
    // context, info provider and schedulers lives as long as this component.
    this.getOtherInteractorProvider =
        DoubleCheck.provider(
            VestiScreenComponent_VestiScreenModule_GetOtherInteractorFactory.create(
                builder.vestiScreenModule,
                getContextProvider,
                getInfoDpProvider,
                getSchedulersProvider));

    this.getAudioOnlineInteractorProvider =
        new Factory<AudioOnlineInteractor>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public AudioOnlineInteractor get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getAudioOnlineInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getSettingsInteractorProvider =
        new Factory<SettingsInteractor>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public SettingsInteractor get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getSettingsInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getPushNotificationSettingsInteractorProvider =
        new Factory<PushNotificationSettingsInteractor>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public PushNotificationSettingsInteractor get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getPushNotificationSettingsInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wires the presenter from its members injector and seven providers: context, video, question,
    // other, audio online, settings and push notification settings interactors. Scoped interactors
    // come out shared; the rest are looked up from the parent on each get().
    this.vestiPresenterProvider =
        VestiPresenter_Factory.create(
            vestiPresenterMembersInjector,
            getContextProvider,
            getVideoInteractorProvider,
            getQuestionInteractorProvider,
            getOtherInteractorProvider,
            getAudioOnlineInteractorProvider,
            getSettingsInteractorProvider,
            getPushNotificationSettingsInteractorProvider);

    this.getIToolbarProvider =
        new Factory<IToolbar>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          // Marked @Nullable, and unlike the sibling factories it has no null check, so a null
          // toolbar from the parent reaches the fragment instead of causing an exception.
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

    // Collects the six providers whose values inject() places into VestiScreenFragment: UI,
    // throwable and navigation resolvers, the presenter, the toolbar and the base activity view.
    this.vestiScreenFragmentMembersInjector =
        VestiScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            vestiPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);
  }

  /**
   * Each call injects fresh values from the providers into the given fragment. Non-scoped
   * dependencies are looked up again from the parent, while the two scoped interactors stay shared
   * across calls on this component.
   */
  @Override
  public void inject(VestiScreenFragment vestiScreenFragment) {
    vestiScreenFragmentMembersInjector.injectMembers(vestiScreenFragment);
  }

  /**
   * Collects the inputs for one component. Its fields stay null until the setters or build() fill
   * them.
   */
  public static final class Builder {
    private VestiScreenModule vestiScreenModule;

    private FragmentActivityComponent fragmentActivityComponent;

    private Builder() {}

    /**
     * Every call returns a new component with its own scoped interactors, even when the builder is
     * reused. On a reused builder, the module defaulted by the first call is kept for later calls.
     */
    public VestiScreenComponent build() {
      // The module is optional: when none was set, a new VestiScreenModule is created, so the
      // module factories never receive null.
      if (vestiScreenModule == null) {
        this.vestiScreenModule = new VestiScreenModule();
      }
      // The parent component has no default. Without it, every forwarding provider would have
      // nothing to delegate to, so build() fails early with IllegalStateException.
      if (fragmentActivityComponent == null) {
        throw new IllegalStateException(
            FragmentActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVestiScreenComponent(this);
    }

    /**
     * Rejects null with a NullPointerException straight away instead of falling back to the
     * default. A second call replaces the earlier module, and returning this allows chained calls.
     */
    public Builder vestiScreenModule(VestiScreenModule vestiScreenModule) {
      this.vestiScreenModule = Preconditions.checkNotNull(vestiScreenModule);
      return this;
    }

    /**
     * The same null rule applies: the parent component must be a real instance, and the last value
     * set is the one build() uses.
     */
    public Builder fragmentActivityComponent(FragmentActivityComponent fragmentActivityComponent) {
      this.fragmentActivityComponent = Preconditions.checkNotNull(fragmentActivityComponent);
      return this;
    }
  }
}
