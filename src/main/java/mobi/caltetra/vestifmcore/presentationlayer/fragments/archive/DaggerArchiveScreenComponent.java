/*
 * Builds the object graph for the archive screen and injects it into an ArchiveScreenFragment. The
 * Builder must be given a FragmentActivityComponent; the ArchiveScreenModule is optional and gets
 * a default instance. initialize() wires the providers in dependency order, and inject() then
 * fills the fragment's fields through the fragment members injector. Most collaborators are
 * fetched from the parent component on every request. The NewsInteractor and the ArchiveAdapter
 * are each created once per component and then reused.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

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

/**
 * Created only through Builder.build(), so the parent component is always present once
 * initialize() runs.
 */
public final class DaggerArchiveScreenComponent implements ArchiveScreenComponent {
  /**
   * Provider fields are assigned once in initialize() and then only read, by inject() and by the
   * factories that captured them.
   */
  private Provider<UIResolver> getUIResolverProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private MembersInjector<ArchivePresenter> archivePresenterMembersInjector;

  private Provider<NewsDp> getNewsDpProvider;

  private Provider<GlobalSubscriptionManager> getGlobalSubscriptionManagerProvider;

  private Provider<AudioLoaderInteractor> getAudioLoaderInteractorProvider;

  private Provider<NewsInteractor> getNewsInteractorProvider;

  private Provider<ArchivePresenter> archivePresenterProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private Provider<ArchiveAdapter> archiveAdapterProvider;

  private Provider<PodcastPlayerInteractor> getPodcastPlayerInteractorProvider;

  private MembersInjector<ArchiveScreenFragment> archiveScreenFragmentMembersInjector;

  /**
   * Reached only from Builder.build(), after it has checked that fragmentActivityComponent is set.
   */
  private DaggerArchiveScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters here: each provider must be assigned before a later factory or
   * injector captures it. For example, the presenter injector below takes getSchedulersProvider
   * and getUIResolverProvider, so building it earlier would capture null references.
   */
  private void initialize(final Builder builder) {
    this.getUIResolverProvider =
        new Factory<UIResolver>() {
          // Each anonymous factory copies the builder's parent component into its own final field,
          // so it holds that component for as long as it lives.
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          @Override
          public UIResolver get() {
            // checkNotNull throws a NullPointerException with this message if the parent component
            // returns null, so a missing UIResolver fails at injection time rather than later.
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
    // Sets the schedulers and UI resolver on each ArchivePresenter after it is constructed.
    this.archivePresenterMembersInjector =
        ArchivePresenter_MembersInjector.create(getSchedulersProvider, getUIResolverProvider);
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
    // DoubleCheck memoises the module factory. The first get() builds the NewsInteractor from the
    // four providers, and every later get() returns that same instance for the life of this
    // component.
    this.getNewsInteractorProvider =
        DoubleCheck.provider(
            ArchiveScreenComponent_ArchiveScreenModule_GetNewsInteractorFactory.create(
                builder.archiveScreenModule,
                getNewsDpProvider,
                getSchedulersProvider,
                getGlobalSubscriptionManagerProvider,
                getAudioLoaderInteractorProvider));
    // Not memoised, so each get() constructs a fresh ArchivePresenter around the shared
    // NewsInteractor and then runs the members injector on it.
    this.archivePresenterProvider =
        ArchivePresenter_Factory.create(archivePresenterMembersInjector, getNewsInteractorProvider);
    this.getIToolbarProvider =
        new Factory<IToolbar>() {
          private final FragmentActivityComponent fragmentActivityComponent =
              builder.fragmentActivityComponent;

          // Unlike the other parent lookups, this one has no null check, so a null toolbar from
          // the parent reaches the fragment unchanged.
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
    // One ArchiveAdapter per component. The no-op injector means nothing is set on it after its
    // constructor runs.
    this.archiveAdapterProvider =
        DoubleCheck.provider(ArchiveAdapter_Factory.create(MembersInjectors.<ArchiveAdapter>noOp()));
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
    // Arguments are positional and must follow the order of the create() parameter list. Swapping
    // two providers of the same type would compile but inject the wrong value.
    this.archiveScreenFragmentMembersInjector =
        ArchiveScreenFragment_MembersInjector.create(
            getUIResolverProvider,
            getThrowableResolverProvider,
            getNavigationResolverProvider,
            archivePresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider,
            archiveAdapterProvider,
            getPodcastPlayerInteractorProvider,
            getSchedulersProvider);
  }

  @Override
  public void inject(ArchiveScreenFragment fragment) {
    // Each call pulls fresh values from the unmemoised providers, so injecting twice gives the
    // fragment a new presenter while the adapter stays the same.
    archiveScreenFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the parent component and the optional module before the component is built.
   */
  public static final class Builder {
    private FragmentActivityComponent fragmentActivityComponent;

    private ArchiveScreenModule archiveScreenModule;

    private Builder() {}

    public ArchiveScreenComponent build() {
      // A missing module is replaced with a default instance, so callers may skip
      // archiveScreenModule().
      if (archiveScreenModule == null) {
        this.archiveScreenModule = new ArchiveScreenModule();
      }
      if (fragmentActivityComponent == null) {
        // The parent component has no default. Building without it fails immediately, with the
        // type's canonical name in the message.
        throw new IllegalStateException(
            FragmentActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArchiveScreenComponent(this);
    }

    public Builder archiveScreenModule(ArchiveScreenModule archiveScreenModule) {
      // Passing null throws at once instead of being treated as "use the default"; the method
      // returns the builder so calls can be chained.
      this.archiveScreenModule = Preconditions.checkNotNull(archiveScreenModule);
      return this;
    }

    public Builder fragmentActivityComponent(FragmentActivityComponent fragmentActivityComponent) {
      // Same null rejection as above; the last value set before build() is the one used.
      this.fragmentActivityComponent = Preconditions.checkNotNull(fragmentActivityComponent);
      return this;
    }
  }
}
