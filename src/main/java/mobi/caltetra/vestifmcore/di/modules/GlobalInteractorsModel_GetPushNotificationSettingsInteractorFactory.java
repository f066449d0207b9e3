package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractor;

/**
 * Factory behind the PushNotificationSettingsInteractor binding: get() fetches a Context from its
 * provider and passes it to GlobalInteractorsModel.getPushNotificationSettingsInteractor. Nothing
 * is cached here, so each call yields a new interactor unless a scoped provider wraps this
 * factory.
 */
public final class GlobalInteractorsModel_GetPushNotificationSettingsInteractorFactory
    implements Factory<PushNotificationSettingsInteractor> {
  private final GlobalInteractorsModel module;

  private final Provider<Context> contextProvider;

  /**
   * Asserts are checked only with assertions enabled; otherwise a null provider fails later,
   * inside get().
   */
  public GlobalInteractorsModel_GetPushNotificationSettingsInteractorFactory(
      GlobalInteractorsModel module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationSettingsInteractor get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getPushNotificationSettingsInteractor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushNotificationSettingsInteractor> create(
      GlobalInteractorsModel module, Provider<Context> contextProvider) {
    return new GlobalInteractorsModel_GetPushNotificationSettingsInteractorFactory(
        module, contextProvider);
  }
}
