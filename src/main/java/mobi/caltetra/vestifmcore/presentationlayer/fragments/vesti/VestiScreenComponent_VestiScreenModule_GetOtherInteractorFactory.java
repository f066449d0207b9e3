/*
 * Builds an OtherInteractor for Dagger by pulling a Context, an InfoDp and a SchedulersProvider
 * from their providers and passing them to VestiScreenModule.getOtherInteractor. The module and
 * the three providers are fixed at construction. Each get() call fetches fresh values and calls
 * the module again, keeping nothing between calls.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.content.Context;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;

public final class VestiScreenComponent_VestiScreenModule_GetOtherInteractorFactory implements Factory<OtherInteractor> {
  private final VestiScreenComponent.VestiScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InfoDp> infoDpProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public VestiScreenComponent_VestiScreenModule_GetOtherInteractorFactory(
      VestiScreenComponent.VestiScreenModule module,
      Provider<Context> contextProvider,
      Provider<InfoDp> infoDpProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert infoDpProvider != null;
    this.infoDpProvider = infoDpProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OtherInteractor get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to whatever depends on the interactor.
    return Preconditions.checkNotNull(
        module.getOtherInteractor(
            contextProvider.get(), infoDpProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherInteractor> create(
      VestiScreenComponent.VestiScreenModule module,
      Provider<Context> contextProvider,
      Provider<InfoDp> infoDpProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new VestiScreenComponent_VestiScreenModule_GetOtherInteractorFactory(
        module, contextProvider, infoDpProvider, schedulersProvider);
  }

  /**
   * Proxies {@link VestiScreenComponent.VestiScreenModule#getOtherInteractor(Context, InfoDp,
   * SchedulersProvider)}.
   */
  public static OtherInteractor proxyGetOtherInteractor(
      VestiScreenComponent.VestiScreenModule instance,
      Context context,
      InfoDp infoDp,
      SchedulersProvider schedulersProvider) {
    // Unlike get(), this calls the module directly with arguments supplied by the caller and
    // returns its result without the null check.
    return instance.getOtherInteractor(context, infoDp, schedulersProvider);
  }
}
