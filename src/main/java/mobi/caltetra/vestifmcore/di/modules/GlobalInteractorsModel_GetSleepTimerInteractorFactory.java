/*
 * Factory behind the SleepTimerInteractor binding; with no dependencies it keeps only the module,
 * and each get() asks the module for a new SleepTimerInteractorImpl.
 */
package mobi.caltetra.vestifmcore.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;

public final class GlobalInteractorsModel_GetSleepTimerInteractorFactory
    implements Factory<SleepTimerInteractor> {
  private final GlobalInteractorsModel module;

  public GlobalInteractorsModel_GetSleepTimerInteractorFactory(GlobalInteractorsModel module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SleepTimerInteractor get() {
    // A null return from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getSleepTimerInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SleepTimerInteractor> create(GlobalInteractorsModel module) {
    return new GlobalInteractorsModel_GetSleepTimerInteractorFactory(module);
  }
}
