/*
 * Supplies ArchiveApi by calling ApiModule.provideArchiveApiXml with the OkHttpClient and Gson the
 * providers give at call time. Both providers are read on every get(), before the module method
 * runs.
 */
package mobi.caltetra.vestifmcore.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.api.ArchiveApi;

import okhttp3.OkHttpClient;

/**
 * Builds ArchiveApi from the client and Gson taken from the providers on each get().
 */
public final class ApiModule_ProvideArchiveApiXmlFactory implements Factory<ArchiveApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideArchiveApiXmlFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // With assertions disabled these checks are skipped, and a null dependency surfaces only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArchiveApi get() {
    // A null from provideArchiveApiXml becomes a NullPointerException carrying this message
    // instead of a null ArchiveApi.
    return Preconditions.checkNotNull(
        module.provideArchiveApiXml(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut, equal to calling the constructor with the same three arguments.
   */
  public static Factory<ArchiveApi> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideArchiveApiXmlFactory(module, okHttpClientProvider, gsonProvider);
  }
}
