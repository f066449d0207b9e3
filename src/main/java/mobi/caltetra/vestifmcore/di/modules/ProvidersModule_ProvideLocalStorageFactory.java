/*
 * Supplies a LocalStorage by passing the Context from contextProvider to
 * ProvidersModule.provideLocalStorage. get() resolves the Context on every call and rejects a null
 * result. proxyProvideLocalStorage makes the same module call with a Context the caller already
 * has.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;

public final class ProvidersModule_ProvideLocalStorageFactory implements Factory<LocalStorage> {
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  public ProvidersModule_ProvideLocalStorageFactory(
      ProvidersModule module, Provider<Context> contextProvider) {
    // The null checks here depend on assertions being enabled at run time.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    // A null from provideLocalStorage throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocalStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalStorage> create(
      ProvidersModule module, Provider<Context> contextProvider) {
    return new ProvidersModule_ProvideLocalStorageFactory(module, contextProvider);
  }

  /** Proxies {@link ProvidersModule#provideLocalStorage(Context)}. */
  public static LocalStorage proxyProvideLocalStorage(ProvidersModule instance, Context context) {
    return instance.provideLocalStorage(context);
  }
}
