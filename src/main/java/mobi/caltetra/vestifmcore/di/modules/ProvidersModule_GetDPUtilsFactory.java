/*
 * Supplies DPUtils from ProvidersModule.getDPUtils, which takes no dependencies, so only the
 * module is stored.
 */
package mobi.caltetra.vestifmcore.di.modules;

import com.github.norvorio.domainlayer.providers.DPUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_GetDPUtilsFactory implements Factory<DPUtils> {
  private final ProvidersModule module;

  public ProvidersModule_GetDPUtilsFactory(ProvidersModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each call invokes the module again, and a null result throws NullPointerException.
   */
  @Override public DPUtils get() {  
    return Preconditions.checkNotNull(
        module.getDPUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DPUtils> create(ProvidersModule module) {  
    return new ProvidersModule_GetDPUtilsFactory(module);
  }

  /** Proxies {@link ProvidersModule#getDPUtils()}. */
  public static DPUtils proxyGetDPUtils(ProvidersModule instance) {  
    // Calls the module method directly, without the null check that get() applies.
    return instance.getDPUtils();
  }
}
