/*
 * Builds SingleDaySchedulePresenter instances for dependency injection. Each get() call constructs
 * a new presenter with an interactor taken from the provider, then runs it through the members
 * injector so its setter-injected dependencies are filled before it is returned. The static create
 * method does the same as the constructor.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;

public final class SingleDaySchedulePresenter_Factory implements Factory<SingleDaySchedulePresenter> {
  private final MembersInjector<SingleDaySchedulePresenter> singleDaySchedulePresenterMembersInjector;

  private final Provider<OtherInteractor> otherInteractorProvider;

  public SingleDaySchedulePresenter_Factory(
      MembersInjector<SingleDaySchedulePresenter> singleDaySchedulePresenterMembersInjector,
      Provider<OtherInteractor> otherInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // only when get() is called.
    assert singleDaySchedulePresenterMembersInjector != null;
    this.singleDaySchedulePresenterMembersInjector = singleDaySchedulePresenterMembersInjector;
    assert otherInteractorProvider != null;
    this.otherInteractorProvider = otherInteractorProvider;
  }

  @Override
  public SingleDaySchedulePresenter get() {
    // Construction comes before member injection, so the presenter's constructor can rely only on
    // the interactor.
    return MembersInjectors.injectMembers(
        singleDaySchedulePresenterMembersInjector,
        new SingleDaySchedulePresenter(otherInteractorProvider.get()));
  }

  public static Factory<SingleDaySchedulePresenter> create(
      MembersInjector<SingleDaySchedulePresenter> singleDaySchedulePresenterMembersInjector,
      Provider<OtherInteractor> otherInteractorProvider) {
    return new SingleDaySchedulePresenter_Factory(
        singleDaySchedulePresenterMembersInjector, otherInteractorProvider);
  }
}
