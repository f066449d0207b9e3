/*
 * Fills every injected field of an ArchiveScreenFragment from Dagger providers. Six fields come
 * from the fragment's base class (the UI, error and navigation resolvers, the presenter, the
 * toolbar and the activity view). The other three are declared by the fragment itself (adapter,
 * player interactor and schedulers). The providers are handed in once, through the constructor or
 * create, and kept. Each injectMembers call then asks every provider for a value and writes it
 * straight into the fields, so those fields must be reachable from this package. The static inject
 * helpers set one of the fragment's own fields at a time.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;

public final class ArchiveScreenFragment_MembersInjector implements MembersInjector<ArchiveScreenFragment> {
  private final Provider<UIResolver> uiResolverProvider;
  private final Provider<ThrowableResolver> throwableResolverProvider;
  private final Provider<NavigationResolver> navigationResolverProvider;
  private final Provider<ArchivePresenter> relationPresenterProvider;
  private final Provider<IToolbar> toolbarProvider;
  private final Provider<BaseActivityView> activityViewProvider;
  private final Provider<ArchiveAdapter> adapterProvider;
  private final Provider<PodcastPlayerInteractor> playerInteractorProvider;
  private final Provider<SchedulersProvider> schedulersProvider;

  public ArchiveScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<ArchivePresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider,
      Provider<ArchiveAdapter> adapterProvider,
      Provider<PodcastPlayerInteractor> playerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null provider is
    // stored as is, and the NullPointerException appears only when injectMembers calls get on it.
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
    assert playerInteractorProvider != null;
    this.playerInteractorProvider = playerInteractorProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and only forwards them.
   */
  public static MembersInjector<ArchiveScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<ArchivePresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider,
      Provider<ArchiveAdapter> adapterProvider,
      Provider<PodcastPlayerInteractor> playerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ArchiveScreenFragment_MembersInjector(uiResolverProvider, throwableResolverProvider,
        navigationResolverProvider, relationPresenterProvider, toolbarProvider, activityViewProvider,
        adapterProvider, playerInteractorProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ArchiveScreenFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in a fixed order, inherited ones first. get is called once per field on
    // every injection, so whether fragments share an instance depends on how each provider is
    // scoped.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
    instance.adapter = adapterProvider.get();
    instance.playerInteractor = playerInteractorProvider.get();
    instance.schedulersProvider = schedulersProvider.get();
  }

  /**
   * Sets only the adapter. Unlike injectMembers, it does not check the instance for null, so a
   * null fragment fails with a plain NullPointerException.
   */
  public static void injectAdapter(ArchiveScreenFragment instance,
      Provider<ArchiveAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPlayerInteractor(ArchiveScreenFragment instance,
      Provider<PodcastPlayerInteractor> playerInteractorProvider) {
    instance.playerInteractor = playerInteractorProvider.get();
  }

  public static void injectSchedulersProvider(ArchiveScreenFragment instance,
      Provider<SchedulersProvider> schedulersProvider) {
    instance.schedulersProvider = schedulersProvider.get();
  }
}
