/*
 * Supplies RestApi to the object graph by passing the providers' current OkHttpClient and Gson to
 * ApiModule.provideApi. No result is kept, so each get() asks the module for a fresh build.
 */
package mobi.caltetra.vestifmcore.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.api.RestApi;

import okhttp3.OkHttpClient;

/**
 * Builds RestApi from the client and Gson taken from the providers on each get().
 */
public final class ApiModule_ProvideApiFactory implements Factory<RestApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideApiFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails on first use.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RestApi get() {
    // checkNotNull throws NullPointerException with this message when provideApi returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(
        module.provideApi(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideApiFactory(module, okHttpClientProvider, gsonProvider);
  }
}
