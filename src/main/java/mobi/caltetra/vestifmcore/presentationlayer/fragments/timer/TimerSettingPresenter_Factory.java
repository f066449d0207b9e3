/*
 * Creates timer presenters in two steps. It first constructs one with the sleep timer interactor
 * drawn from its provider. It then runs the presenter members injector over it to fill the
 * setter-injected dependencies. Every get repeats both steps, so no instance is shared between
 * calls.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;

public final class TimerSettingPresenter_Factory implements Factory<TimerSettingPresenter> {
  private final MembersInjector<TimerSettingPresenter> timerSettingPresenterMembersInjector;

  private final Provider<SleepTimerInteractor> sleepTimerInteractorProvider;

  public TimerSettingPresenter_Factory(
      MembersInjector<TimerSettingPresenter> timerSettingPresenterMembersInjector,
      Provider<SleepTimerInteractor> sleepTimerInteractorProvider) {
    // These null checks run only when assertions are enabled; otherwise a null fails later, inside
    // get.
    assert timerSettingPresenterMembersInjector != null;
    this.timerSettingPresenterMembersInjector = timerSettingPresenterMembersInjector;
    assert sleepTimerInteractorProvider != null;
    this.sleepTimerInteractorProvider = sleepTimerInteractorProvider;
  }

  @Override
  public TimerSettingPresenter get() {
    // Construction must come first because the setters need an instance; injectMembers hands back
    // the same presenter once its members are set.
    return MembersInjectors.injectMembers(
        timerSettingPresenterMembersInjector,
        new TimerSettingPresenter(sleepTimerInteractorProvider.get()));
  }

  public static Factory<TimerSettingPresenter> create(
      MembersInjector<TimerSettingPresenter> timerSettingPresenterMembersInjector,
      Provider<SleepTimerInteractor> sleepTimerInteractorProvider) {
    return new TimerSettingPresenter_Factory(
        timerSettingPresenterMembersInjector, sleepTimerInteractorProvider);
  }
}
