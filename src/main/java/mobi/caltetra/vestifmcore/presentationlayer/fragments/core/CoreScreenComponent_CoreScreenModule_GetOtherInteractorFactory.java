/*
 * Produces an OtherInteractor on demand by reading a Context, InfoDp and SchedulersProvider from
 * their providers and handing them to CoreScreenModule.getOtherInteractor. Every get() asks the
 * module again. Keeping a single instance per screen is done by whoever wraps this factory, not
 * here. create() is the way callers build the factory, while proxyGetOtherInteractor calls the
 * module method directly with values already in hand.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.core;

import android.content.Context;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.core.CoreScreenComponent.CoreScreenModule;

public final class CoreScreenComponent_CoreScreenModule_GetOtherInteractorFactory
    implements Factory<OtherInteractor> {
  private final CoreScreenModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InfoDp> infoDpProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CoreScreenComponent_CoreScreenModule_GetOtherInteractorFactory(
      CoreScreenModule module,
      Provider<Context> contextProvider,
      Provider<InfoDp> infoDpProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as given, and the failure shows up later as a NullPointerException inside get().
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
    // The three providers are read in argument order on each call. If the module returns null,
    // this throws NullPointerException with the message below rather than passing null on to
    // presenters.
    return Preconditions.checkNotNull(
        module.getOtherInteractor(
            contextProvider.get(), infoDpProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherInteractor> create(
      CoreScreenModule module,
      Provider<Context> contextProvider,
      Provider<InfoDp> infoDpProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CoreScreenComponent_CoreScreenModule_GetOtherInteractorFactory(
        module, contextProvider, infoDpProvider, schedulersProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller is responsible for supplying non-null values
   * and gets no null check on the result.
   */
  public static OtherInteractor proxyGetOtherInteractor(
      CoreScreenModule instance,
      Context context,
      InfoDp infoDp,
      SchedulersProvider schedulersProvider) {
    return instance.getOtherInteractor(context, infoDp, schedulersProvider);
  }
}
