/*
 * Produces MainActivityPresenter for injection: the Bus comes from busProvider at each call and
 * goes into the presenter's constructor. The members injector then fills whatever the presenter
 * receives through fields or methods.
 */
package mobi.caltetra.vestifmcore.presentationlayer.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.jokubasdargis.rxbus.Bus;

/**
 * Every get() builds a new presenter and then runs its members injector; nothing is cached here.
 */
public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<Bus> busProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<Bus> busProvider) {
    // Assertions are checked only when enabled in the JVM; without them a null injector or
    // provider fails at get().
    assert mainActivityPresenterMembersInjector != null;
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Members are injected after construction, so nothing they set is available inside the
    // constructor. injectMembers returns the same instance.
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector, new MainActivityPresenter(busProvider.get()));
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<Bus> busProvider) {
    return new MainActivityPresenter_Factory(mainActivityPresenterMembersInjector, busProvider);
  }
}
