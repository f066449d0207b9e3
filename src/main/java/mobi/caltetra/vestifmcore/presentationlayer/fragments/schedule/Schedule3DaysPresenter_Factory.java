/*
 * Builds Schedule3DaysPresenter for dependency injection. get() creates the presenter with an
 * OtherInteractor from its provider, then runs the members injector on it to set the remaining
 * dependencies.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;

public final class Schedule3DaysPresenter_Factory implements Factory<Schedule3DaysPresenter> {
  private final MembersInjector<Schedule3DaysPresenter> schedule3DaysPresenterMembersInjector;

  private final Provider<OtherInteractor> otherInteractorProvider;

  public Schedule3DaysPresenter_Factory(
      MembersInjector<Schedule3DaysPresenter> schedule3DaysPresenterMembersInjector,
      Provider<OtherInteractor> otherInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null
    // otherInteractorProvider is stored and fails only when get() calls it.
    assert schedule3DaysPresenterMembersInjector != null;
    this.schedule3DaysPresenterMembersInjector = schedule3DaysPresenterMembersInjector;
    assert otherInteractorProvider != null;
    this.otherInteractorProvider = otherInteractorProvider;
  }

  @Override
  public Schedule3DaysPresenter get() {
    // Each call returns a new presenter. Constructor injection comes first and setter injection
    // second, so the setters act on a fully constructed object.
    return MembersInjectors.injectMembers(
        schedule3DaysPresenterMembersInjector,
        new Schedule3DaysPresenter(otherInteractorProvider.get()));
  }

  public static Factory<Schedule3DaysPresenter> create(
      MembersInjector<Schedule3DaysPresenter> schedule3DaysPresenterMembersInjector,
      Provider<OtherInteractor> otherInteractorProvider) {
    return new Schedule3DaysPresenter_Factory(
        schedule3DaysPresenterMembersInjector, otherInteractorProvider);
  }
}
