/*
 * Supplies a QuestionDP by resolving a RestApi and a DPUtils from their providers and passing them
 * to ProvidersModule.getQuestionDP. Construction stores the module and both providers. Each get()
 * resolves them again and rejects a null result, while proxyGetQuestionDP calls the module with
 * instances the caller supplies.
 */
package mobi.caltetra.vestifmcore.di.modules;

import com.github.norvorio.domainlayer.providers.DPUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;

public final class ProvidersModule_GetQuestionDPFactory implements Factory<QuestionDP> {
  private final ProvidersModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  public ProvidersModule_GetQuestionDPFactory(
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
  public QuestionDP get() {
    // Arguments follow getQuestionDP(RestApi, DPUtils); a null result throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.getQuestionDP(restApiProvider.get(), dpUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionDP> create(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<DPUtils> dpUtilsProvider) {
    return new ProvidersModule_GetQuestionDPFactory(module, restApiProvider, dpUtilsProvider);
  }

  /**
   * No null check here: whatever the module returns is passed straight through.
   */
  public static QuestionDP proxyGetQuestionDP(
      ProvidersModule instance, RestApi restApi, DPUtils dpUtils) {
    return instance.getQuestionDP(restApi, dpUtils);
  }
}
