/*
 * Sets the three @Inject fields of NotificationService from providers supplied at construction.
 * injectMembers assigns all three in one call, while each static method sets a single field from a
 * provider passed in. Because get() is called at injection time, the provider decides whether an
 * instance is fresh or shared.
 */
package mobi.caltetra.vestifmcore.presentationlayer.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;
import mobi.caltetra.vestifmcore.utils.AudioFocusHelper;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<PlayerController> playerControllerProvider;

  private final Provider<AudioFocusHelper> focusHelperProvider;

  private final Provider<SleepTimerInteractor> sleepTimerInteractorProvider;

  public NotificationService_MembersInjector(
      Provider<PlayerController> playerControllerProvider,
      Provider<AudioFocusHelper> focusHelperProvider,
      Provider<SleepTimerInteractor> sleepTimerInteractorProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
    assert focusHelperProvider != null;
    this.focusHelperProvider = focusHelperProvider;
    assert sleepTimerInteractorProvider != null;
    this.sleepTimerInteractorProvider = sleepTimerInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<NotificationService> create(
      Provider<PlayerController> playerControllerProvider,
      Provider<AudioFocusHelper> focusHelperProvider,
      Provider<SleepTimerInteractor> sleepTimerInteractorProvider) {
    return new NotificationService_MembersInjector(
        playerControllerProvider, focusHelperProvider, sleepTimerInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // A null target fails fast with a descriptive NullPointerException instead of failing at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so scoping is left to the providers.
    instance.playerController = playerControllerProvider.get();
    instance.focusHelper = focusHelperProvider.get();
    instance.sleepTimerInteractor = sleepTimerInteractorProvider.get();
  }

  public static void injectPlayerController(
      NotificationService instance, Provider<PlayerController> playerControllerProvider) {
    instance.playerController = playerControllerProvider.get();
  }

  public static void injectFocusHelper(
      NotificationService instance, Provider<AudioFocusHelper> focusHelperProvider) {
    instance.focusHelper = focusHelperProvider.get();
  }

  public static void injectSleepTimerInteractor(
      NotificationService instance, Provider<SleepTimerInteractor> sleepTimerInteractorProvider) {
    instance.sleepTimerInteractor = sleepTimerInteractorProvider.get();
  }
}
