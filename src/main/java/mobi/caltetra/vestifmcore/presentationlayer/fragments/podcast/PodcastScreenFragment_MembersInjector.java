/*
 * Fills a PodcastScreenFragment's injected fields from ten providers, calling get() on each one at
 * the moment of injection. injectMembers() sets every field, both those declared in the fragment
 * and six reached through its superclass. The static inject helpers set one fragment field each,
 * from the provider passed in. Instances are built through create() or the constructor, and each
 * provider is kept for later calls.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;

public final class PodcastScreenFragment_MembersInjector
    implements MembersInjector<PodcastScreenFragment> {
  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<NavigationResolver> navigationResolverProvider;

  private final Provider<PodcastPresenter> relationPresenterProvider;

  private final Provider<IToolbar> toolbarProvider;

  private final Provider<BaseActivityView> activityViewProvider;

  private final Provider<PodcastAdapter> adapterProvider;

  private final Provider<PodcastCache> cacheProvider;

  private final Provider<PodcastPlayerInteractor> playerInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public PodcastScreenFragment_MembersInjector(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<PodcastPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider,
      Provider<PodcastAdapter> adapterProvider,
      Provider<PodcastCache> cacheProvider,
      Provider<PodcastPlayerInteractor> playerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when injectMembers() calls get() on it.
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
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert playerInteractorProvider != null;
    this.playerInteractorProvider = playerInteractorProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Passes the ten providers straight to the constructor in the same order, so they must be
   * supplied in exactly that order.
   */
  public static MembersInjector<PodcastScreenFragment> create(
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<NavigationResolver> navigationResolverProvider,
      Provider<PodcastPresenter> relationPresenterProvider,
      Provider<IToolbar> toolbarProvider,
      Provider<BaseActivityView> activityViewProvider,
      Provider<PodcastAdapter> adapterProvider,
      Provider<PodcastCache> cacheProvider,
      Provider<PodcastPlayerInteractor> playerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PodcastScreenFragment_MembersInjector(
        uiResolverProvider,
        throwableResolverProvider,
        navigationResolverProvider,
        relationPresenterProvider,
        toolbarProvider,
        activityViewProvider,
        adapterProvider,
        cacheProvider,
        playerInteractorProvider,
        schedulersProvider);
  }

  @Override
  public void injectMembers(PodcastScreenFragment instance) {
    // A null fragment is rejected before any provider is called, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This field and the next five are not declared in the fragment itself, so they come from its
    // superclass; each get() may hand out a new or a shared object, as the provider decides.
    instance.uiResolver = uiResolverProvider.get();
    instance.throwableResolver = throwableResolverProvider.get();
    instance.navigationResolver = navigationResolverProvider.get();
    instance.relationPresenter = relationPresenterProvider.get();
    instance.toolbar = toolbarProvider.get();
    instance.activityView = activityViewProvider.get();
    // From here on the four fields declared in the fragment are set; onCreate() uses the cache, so
    // this must run before it.
    instance.adapter = adapterProvider.get();
    instance.cache = cacheProvider.get();
    instance.playerInteractor = playerInteractorProvider.get();
    instance.schedulersProvider = schedulersProvider.get();
  }

  /**
   * Sets only the adapter, for cases where one field alone has to be injected; the instance must
   * not be null.
   */
  public static void injectAdapter(
      PodcastScreenFragment instance, Provider<PodcastAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the cache; the same provider rules apply.
   */
  public static void injectCache(
      PodcastScreenFragment instance, Provider<PodcastCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectPlayerInteractor(
      PodcastScreenFragment instance,
      Provider<PodcastPlayerInteractor> playerInteractorProvider) {
    instance.playerInteractor = playerInteractorProvider.get();
  }

  /**
   * Sets only the schedulers field, whose provider parameter shares the field's name.
   */
  public static void injectSchedulersProvider(
      PodcastScreenFragment instance, Provider<SchedulersProvider> schedulersProvider) {
    instance.schedulersProvider = schedulersProvider.get();
  }
}
