/*
 * Supplies InfoDp by resolving Context, RestApi, XmlApi, DPUtils and SchedulersProvider from
 * providers and calling ProvidersModule.getInfoDp with them. The constructor stores the module and
 * the five providers. get() performs the resolution and null-checks the result. proxyGetInfoDp
 * takes values that are already resolved and calls the module with no check. create() is a static
 * route to the constructor.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.datalayer.api.XmlApi;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;

public final class ProvidersModule_GetInfoDpFactory implements Factory<InfoDp> {
  private final ProvidersModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RestApi> restApiProvider;
  private final Provider<XmlApi> xmlApiProvider;
  /**
   * Holds the provider rather than a DPUtils, so the lookup is deferred until get().
   */
  private final Provider<DPUtils> dpUtilsProvider;
  private final Provider<SchedulersProvider> schedulersProvider;

  public ProvidersModule_GetInfoDpFactory(ProvidersModule module,
      Provider<Context> contextProvider, Provider<RestApi> restApiProvider,
      Provider<XmlApi> xmlApiProvider, Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> schedulersProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
    assert xmlApiProvider != null;
    this.xmlApiProvider = xmlApiProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Arguments resolve left to right: Context, RestApi, XmlApi, DPUtils, then schedulers. If one
   * lookup throws, the later ones are skipped and the module is never called.
   */
  @Override public InfoDp get() {  
    return Preconditions.checkNotNull(
        module.getInfoDp(contextProvider.get(), restApiProvider.get(), xmlApiProvider.get(), dpUtilsProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoDp> create(ProvidersModule module, Provider<Context> contextProvider,
      Provider<RestApi> restApiProvider, Provider<XmlApi> xmlApiProvider,
      Provider<DPUtils> dpUtilsProvider, Provider<SchedulersProvider> schedulersProvider) {  
    return new ProvidersModule_GetInfoDpFactory(module, contextProvider, restApiProvider, xmlApiProvider, dpUtilsProvider, schedulersProvider);
  }

  /** Proxies {@link ProvidersModule#getInfoDp(Context, RestApi, XmlApi, DPUtils, SchedulersProvider)}. */
  public static InfoDp proxyGetInfoDp(ProvidersModule instance, Context context, RestApi restApi, XmlApi xmlApi, DPUtils dpUtils, SchedulersProvider schedulersProvider) {  
    // Callers pass values in the module method's order, and a null result is returned as is.
    return instance.getInfoDp(context, restApi, xmlApi, dpUtils, schedulersProvider);
  }
}
