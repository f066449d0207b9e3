package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractor;

/**
 * Factory behind the SettingsInteractor binding: get() resolves the LocalStorage and then the
 * Context and passes them to GlobalInteractorsModel.getSettingsInteractor in that order. The order
 * follows the module method's parameters, not the constructor of SettingsInteractorImpl, which the
 * module call reorders. Nothing is cached here, so singleton reuse depends on the provider
 * wrapping this factory.
 */
public final class GlobalInteractorsModel_GetSettingsInteractorFactory
    implements Factory<SettingsInteractor> {
  private final GlobalInteractorsModel module;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<Context> contextProvider;

  /**
   * Null providers are caught here only when assertions are enabled; otherwise they fail on the
   * first get().
   */
  public GlobalInteractorsModel_GetSettingsInteractorFactory(
      GlobalInteractorsModel module,
      Provider<LocalStorage> localStorageProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Both dependencies are fetched on every call, and a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.getSettingsInteractor(localStorageProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by wiring code; it just forwards to the constructor.
   */
  public static Factory<SettingsInteractor> create(
      GlobalInteractorsModel module,
      Provider<LocalStorage> localStorageProvider,
      Provider<Context> contextProvider) {
    return new GlobalInteractorsModel_GetSettingsInteractorFactory(
        module, localStorageProvider, contextProvider);
  }
}
