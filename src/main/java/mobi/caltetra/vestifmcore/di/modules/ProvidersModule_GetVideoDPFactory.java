/*
 * Supplies a VideoDP by resolving a RestApi and a DPUtils from their providers and passing them to
 * ProvidersModule.getVideoDP. Construction stores the module and both providers. Each get()
 * resolves them again and rejects a null result, while proxyGetVideoDP makes the module call with
 * instances the caller supplies.
 */
package mobi.caltetra.vestifmcore.di.modules;

import com.github.norvorio.domainlayer.providers.DPUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.domainlayer.providers.VideoDP;

public final class ProvidersModule_GetVideoDPFactory implements Factory<VideoDP> {
  private final ProvidersModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  public ProvidersModule_GetVideoDPFactory(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<DPUtils> dpUtilsProvider) {
    // These null checks take effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
  }

  @Override
  public VideoDP get() {
    // Arguments follow getVideoDP(RestApi, DPUtils); a null result throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.getVideoDP(restApiProvider.get(), dpUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoDP> create(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<DPUtils> dpUtilsProvider) {
    return new ProvidersModule_GetVideoDPFactory(module, restApiProvider, dpUtilsProvider);
  }

  /**
   * No null check here: the module's return value is passed through as is.
   */
  public static VideoDP proxyGetVideoDP(
      ProvidersModule instance, RestApi restApi, DPUtils dpUtils) {
    return instance.getVideoDP(restApi, dpUtils);
  }
}
