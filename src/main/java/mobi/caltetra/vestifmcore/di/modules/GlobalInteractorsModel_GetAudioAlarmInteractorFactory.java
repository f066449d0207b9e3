/*
 * Factory behind the AudioAlarmInteractor binding. It holds the module and three providers, and
 * each get() asks them for the AlarmHelper, the AlarmDp and the GlobalSubscriptionManager, in that
 * order, before calling GlobalInteractorsModel.getAudioAlarmInteractor. If any provider throws,
 * get() fails before the module method runs. The static create() only forwards to the constructor
 * and is the entry point that wiring code uses.
 */
package mobi.caltetra.vestifmcore.di.modules;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;
import mobi.caltetra.vestifmcore.domainlayer.interactors.alarm.AudioAlarmInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.AlarmDp;

public final class GlobalInteractorsModel_GetAudioAlarmInteractorFactory
    implements Factory<AudioAlarmInteractor> {
  private final GlobalInteractorsModel module;

  private final Provider<AlarmHelper> helperProvider;

  private final Provider<AlarmDp> alarmStorageProvider;

  private final Provider<GlobalSubscriptionManager> subscriptionManagerProvider;

  /**
   * These asserts run only when the JVM enables assertions; otherwise a null provider is stored
   * and shows up as a NullPointerException on the first get().
   */
  public GlobalInteractorsModel_GetAudioAlarmInteractorFactory(
      GlobalInteractorsModel module,
      Provider<AlarmHelper> helperProvider,
      Provider<AlarmDp> alarmStorageProvider,
      Provider<GlobalSubscriptionManager> subscriptionManagerProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert alarmStorageProvider != null;
    this.alarmStorageProvider = alarmStorageProvider;
    assert subscriptionManagerProvider != null;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public AudioAlarmInteractor get() {
    // Checking the result enforces the non-null contract of the provides method: a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getAudioAlarmInteractor(
            helperProvider.get(), alarmStorageProvider.get(), subscriptionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same arguments and order as the constructor, so wiring code can call either.
   */
  public static Factory<AudioAlarmInteractor> create(
      GlobalInteractorsModel module,
      Provider<AlarmHelper> helperProvider,
      Provider<AlarmDp> alarmStorageProvider,
      Provider<GlobalSubscriptionManager> subscriptionManagerProvider) {
    return new GlobalInteractorsModel_GetAudioAlarmInteractorFactory(
        module, helperProvider, alarmStorageProvider, subscriptionManagerProvider);
  }
}
