/*
 * Builds the dependency graph for the podcast screen and fills the fields of a
 * PodcastScreenFragment. Most dependencies come from the parent FragmentActivityComponent through
 * small factories that ask it again on every get(). Those factories are passed on to the
 * presenter, adapter and fragment injectors. NewsInteractor and PodcastCache are wrapped in
 * DoubleCheck, so one instance of each is shared by everything within one component. A component
 * is obtained through builder(), and its build() requires the parent component to be set first.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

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
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveScreenComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveScreenComponent_ArchiveScreenModule_GetNewsInteractorFactory;

@SuppressWarnings("all")
public final class DaggerPodcastScreenComponent implements PodcastScreenComponent {
  /**
   * Each provider field is assigned once in initialize() and never changes; dependent factories
   * keep the reference they receive at that moment.
   */
  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private MembersInjector<PodcastPresenter> podcastPresenterMembersInjector;

  private Provider<Context> getContextProvider;

  private Provider<PodcastPlayerInteractor> getPodcastPlayerInteractorProvider;

  private Provider<NewsDp> getNewsDpProvider;

  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

  private Provider<AudioLoaderInteractor> getAudioLoaderInteractorProvider;

  private Provider<NewsInteractor> getNewsInteractorProvider;

  private Provider<PodcastCache> getPodcastCacheProvider;

  private Provider<PodcastPresenter> podcastPresenterProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private Provider<PodcastAdapter> podcastAdapterProvider;

  private MembersInjector<PodcastScreenFragment> podcastScreenFragmentMembersInjector;

  /**
   * The builder has already been checked by build(), so the parent component here is non-null and
   * the modules are filled.
   */
  private DaggerPodcastScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: create() calls capture the provider values they are given, so every provider
   * must be assigned before any factory that takes it is built. Moving one of these steps below a
   * step that uses it would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getUIResolverProvider =
        new Factory<UIResolver>() {
          // The parent component is copied into a final field when the factory is created, so
          // later changes to the builder do not reach this factory.
          private final FragmentActivityComponent fragmentActivityComponent =
                  builder.fragmentActivityComponent;

          @Override
          public UIResolver get() {
            // A null from the parent is turned into a NullPointerException with this message
            // instead of being handed to a consumer; the same rule holds for every factory here
            // except the toolbar one.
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

    // The presenter's extra injected dependencies are schedulers and the UI resolver; this
    // injector is handed to the presenter factory together with the constructor providers below.
    this.podcastPresenterMembersInjector =
        PodcastPresenter_MembersInjector.create(getSchedulersProvider, getUIResolverProvider);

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

    this.getPodcastPlayerInteractorProvider =
        new Factory<PodcastPlayerInteractor>() {
          private final FragmentActivityComponent fragmentActivityComponent =
                  builder.fragmentActivityComponent;

          @Override
          public PodcastPlayerInteractor get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getPodcastPlayerInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getNewsDpProvider =
        new Factory<NewsDp>() {
          private final FragmentActivityComponent fragmentActivityComponent =
                  builder.fragmentActivityComponent;

          @Override
          public NewsDp get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getNewsDp(),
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

    this.getAudioLoaderInteractorProvider =
        new Factory<AudioLoaderInteractor>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public AudioLoaderInteractor get() {
            return Preconditions.checkNotNull(
                fragmentActivityComponent.getAudioLoaderInteractor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The news interactor comes from the archive screen's module, fed by four providers from the
    // parent. DoubleCheck makes the first get() build it and every later get() in this component
    // return that same object.
    this.getNewsInteractorProvider =
        DoubleCheck.provider(
            ArchiveScreenComponent_ArchiveScreenModule_GetNewsInteractorFactory.create(
                builder.archiveScreenModule,
                getNewsDpProvider,
                getSchedulersProvider,
                getGlobalSubscriptionManagerProvider,
                getAudioLoaderInteractorProvider));

    // DoubleCheck-scoped, so the presenter and the fragment receive the same PodcastCache instance
    // for the lifetime of this component.
    this.getPodcastCacheProvider =
        DoubleCheck.provider(
            PodcastScreenComponent_PodcastScreenModule_GetPodcastCacheFactory.create(
                builder.podcastScreenModule));

    // Not wrapped in DoubleCheck, so nothing in this class caches the presenter; the cache and
    // news interactor it receives are the shared scoped ones.
    this.podcastPresenterProvider =
        PodcastPresenter_Factory.create(
            podcastPresenterMembersInjector,
            getContextProvider,
            getPodcastPlayerInteractorProvider,
            getNewsInteractorProvider,
            getAudioLoaderInteractorProvider,
            getPodcastCacheProvider);

    this.getIToolbarProvider =
        new Factory<IToolbar>() {
          private final FragmentActivityComponent fragmentActivityComponent =
                  builder.fragmentActivityComponent;

          @Override
          @Nullable
          public IToolbar get() {
            // Unlike the other parent lookups, this one is @Nullable and passes a null toolbar
            // straight through without a check.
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

    // A no-op members injector means the adapter is set up only through its constructor, with a
    // context and the player interactor.
    this.podcastAdapterProvider =
        PodcastAdapter_Factory.create(
            MembersInjectors.<PodcastAdapter>noOp(),
            getContextProvider,
            getPodcastPlayerInteractorProvider);

    // The fragment receives all ten providers in this order. The presenter, adapter and toolbar
    // are resolved through their own factories, while the cache and news-related objects are
    // shared.
    this.podcastScreenFragmentMembersInjector =
        PodcastScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            podcastPresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider,
            podcastAdapterProvider,
            getPodcastCacheProvider,
            getPodcastPlayerInteractorProvider,
            getSchedulersProvider);
  }

  /**
   * Each call resolves the fragment's providers afresh. Scoped objects repeat across calls on the
   * same component, and the unscoped ones are not cached here.
   */
  @Override
  public void inject(PodcastScreenFragment fragment) {
    podcastScreenFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two screen modules and the required parent component before build().
   */
  public static final class Builder {
    private PodcastScreenModule podcastScreenModule;

    private ArchiveScreenComponent.ArchiveScreenModule archiveScreenModule;

    private FragmentActivityComponent fragmentActivityComponent;

    private Builder() {}

    /**
     * Modules that were not set get default instances. The parent component has no default, and
     * without it build() throws IllegalStateException naming the missing type.
     */
    public PodcastScreenComponent build() {
      if (podcastScreenModule == null) {
        this.podcastScreenModule = new PodcastScreenModule();
      }
      if (archiveScreenModule == null) {
        this.archiveScreenModule = new ArchiveScreenComponent.ArchiveScreenModule();
      }
      if (fragmentActivityComponent == null) {
        throw new IllegalStateException(
            FragmentActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPodcastScreenComponent(this);
    }

    /**
     * These setters reject null with a NullPointerException, so a module can only be left unset by
     * not calling its setter.
     */
    public Builder podcastScreenModule(PodcastScreenModule podcastScreenModule) {
      this.podcastScreenModule = Preconditions.checkNotNull(podcastScreenModule);
      return this;
    }

    public Builder archiveScreenModule(ArchiveScreenComponent.ArchiveScreenModule archiveScreenModule) {
      this.archiveScreenModule = Preconditions.checkNotNull(archiveScreenModule);
      return this;
    }

    public Builder fragmentActivityComponent(FragmentActivityComponent fragmentActivityComponent) {
      this.fragmentActivityComponent = Preconditions.checkNotNull(fragmentActivityComponent);
      return this;
    }
  }
}
