/*
 * Provides BroadcastingPresenter instances to the dependency graph. Each get() constructs a new
 * presenter with an OtherInteractor taken from the provider, then applies the members injector so
 * the setter dependencies are filled in before the presenter is returned.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;

public final class BroadcastingPresenter_Factory implements Factory<BroadcastingPresenter> {
  /**
   * Runs after construction to set the schedulers and UI resolver through setters.
   */
  private final MembersInjector<BroadcastingPresenter> broadcastingPresenterMembersInjector;

  private final Provider<OtherInteractor> otherInteractorProvider;

  public BroadcastingPresenter_Factory(
      MembersInjector<BroadcastingPresenter> broadcastingPresenterMembersInjector,
      Provider<OtherInteractor> otherInteractorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert broadcastingPresenterMembersInjector != null;
    this.broadcastingPresenterMembersInjector = broadcastingPresenterMembersInjector;
    assert otherInteractorProvider != null;
    this.otherInteractorProvider = otherInteractorProvider;
  }

  @Override
  public BroadcastingPresenter get() {
    // Builds a new presenter on every call. It never caches, so two calls return two distinct
    // presenters, each with its own setter injection.
    return MembersInjectors.injectMembers(
        broadcastingPresenterMembersInjector, new BroadcastingPresenter(otherInteractorProvider.get()));
  }

  public static Factory<BroadcastingPresenter> create(
      MembersInjector<BroadcastingPresenter> broadcastingPresenterMembersInjector,
      Provider<OtherInteractor> otherInteractorProvider) {
    // Static entry point used when wiring a component; it is equivalent to calling the
    // constructor.
    return new BroadcastingPresenter_Factory(broadcastingPresenterMembersInjector, otherInteractorProvider);
  }
}
