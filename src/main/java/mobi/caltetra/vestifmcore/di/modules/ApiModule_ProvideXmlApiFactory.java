/*
 * Factory behind the XmlApi binding: each get() pulls an OkHttpClient from its provider and passes
 * it to ApiModule.provideXmlApi. This class keeps no instance, so every get() call builds a new
 * Retrofit proxy, and reuse depends on the provider that wraps it.
 */
package mobi.caltetra.vestifmcore.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.api.XmlApi;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideXmlApiFactory implements Factory<XmlApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideXmlApiFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public XmlApi get() {
    // A null return from the module method throws NullPointerException with this message rather
    // than letting null reach an injection site.
    return Preconditions.checkNotNull(
        module.provideXmlApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<XmlApi> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideXmlApiFactory(module, okHttpClientProvider);
  }
}
