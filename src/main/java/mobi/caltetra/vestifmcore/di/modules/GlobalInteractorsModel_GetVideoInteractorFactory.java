/*
 * Factory behind the VideoInteractor binding. It keeps four providers, and each get() resolves the
 * VideoDP, SchedulersProvider, Context and Bus in the module method's parameter order before
 * calling getVideoInteractor. Every call pulls all four, so each provider must be able to supply a
 * value. No instance is kept here, so reuse comes from the provider that wraps this factory.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.VideoInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.VideoDP;

import net.jokubasdargis.rxbus.Bus;

public final class GlobalInteractorsModel_GetVideoInteractorFactory
    implements Factory<VideoInteractor> {
  private final GlobalInteractorsModel module;

  private final Provider<VideoDP> videoDPProvider;

  /**
   * Supplies the SchedulersProvider; the doubled name comes from the module parameter called
   * provider.
   */
  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<Context> ctxProvider;

  private final Provider<Bus> busProvider;

  /**
   * Asserts guard against null providers only when assertions are enabled; otherwise a null fails
   * inside get().
   */
  public GlobalInteractorsModel_GetVideoInteractorFactory(
      GlobalInteractorsModel module,
      Provider<VideoDP> videoDPProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<Context> ctxProvider,
      Provider<Bus> busProvider) {
    assert module != null;
    this.module = module;
    assert videoDPProvider != null;
    this.videoDPProvider = videoDPProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public VideoInteractor get() {
    // Null results throw NullPointerException with this message, keeping the non-null contract of
    // the provides method.
    return Preconditions.checkNotNull(
        module.getVideoInteractor(
            videoDPProvider.get(), providerProvider.get(), ctxProvider.get(), busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoInteractor> create(
      GlobalInteractorsModel module,
      Provider<VideoDP> videoDPProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<Context> ctxProvider,
      Provider<Bus> busProvider) {
    return new GlobalInteractorsModel_GetVideoInteractorFactory(
        module, videoDPProvider, providerProvider, ctxProvider, busProvider);
  }
}
