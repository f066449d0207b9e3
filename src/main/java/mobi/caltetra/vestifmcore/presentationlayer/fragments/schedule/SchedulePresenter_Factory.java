/*
 * Creates SchedulePresenter instances. Each get builds a new presenter with an OtherInteractor
 * from its provider, then runs the members injector on it to set the schedulers provider and UI
 * resolver, and returns that same presenter. Nothing is cached, so every get call yields a
 * separate presenter.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  private final MembersInjector<SchedulePresenter> schedulePresenterMembersInjector;

  private final Provider<OtherInteractor> otherInteractorProvider;

  public SchedulePresenter_Factory(
      MembersInjector<SchedulePresenter> schedulePresenterMembersInjector,
      Provider<OtherInteractor> otherInteractorProvider) {
    assert schedulePresenterMembersInjector != null;
    this.schedulePresenterMembersInjector = schedulePresenterMembersInjector;
    assert otherInteractorProvider != null;
    this.otherInteractorProvider = otherInteractorProvider;
  }

  @Override
  public SchedulePresenter get() {
    // Constructor injection comes first and member injection second, so the presenter's
    // constructor cannot rely on values that the setters supply.
    return MembersInjectors.injectMembers(
        schedulePresenterMembersInjector,
        new SchedulePresenter(otherInteractorProvider.get()));
  }

  public static Factory<SchedulePresenter> create(
      MembersInjector<SchedulePresenter> schedulePresenterMembersInjector,
      Provider<OtherInteractor> otherInteractorProvider) {
    return new SchedulePresenter_Factory(
        schedulePresenterMembersInjector, otherInteractorProvider);
  }
}
