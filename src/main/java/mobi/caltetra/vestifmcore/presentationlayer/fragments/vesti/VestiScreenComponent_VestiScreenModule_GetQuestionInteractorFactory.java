/*
 * Builds a QuestionInteractor for Dagger from a QuestionDP, a SchedulersProvider, a LocalStorage
 * and a GlobalSubscriptionManager, each pulled from its own provider and passed to
 * VestiScreenModule.getQuestionInteractor. The constructor stores the module and providers once.
 * Every get() fetches all four values anew and calls the module again, so whether instances are
 * shared depends on those providers, not on this class.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.domainlayer.interactors.QuestionInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;

public final class VestiScreenComponent_VestiScreenModule_GetQuestionInteractorFactory
    implements Factory<QuestionInteractor> {
  private final VestiScreenComponent.VestiScreenModule module;

  private final Provider<QuestionDP> questionDPProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<GlobalSubscriptionManager> globalSubscriptionManagerProvider;

  public VestiScreenComponent_VestiScreenModule_GetQuestionInteractorFactory(
      VestiScreenComponent.VestiScreenModule module,
      Provider<QuestionDP> questionDPProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<GlobalSubscriptionManager> globalSubscriptionManagerProvider) {
    // These null checks run only when assertions are enabled; without them a null module or
    // provider is kept and fails at the first get().
    assert module != null;
    this.module = module;
    assert questionDPProvider != null;
    this.questionDPProvider = questionDPProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert globalSubscriptionManagerProvider != null;
    this.globalSubscriptionManagerProvider = globalSubscriptionManagerProvider;
  }

  @Override
  public QuestionInteractor get() {
    // Arguments are fetched in the module method's parameter order, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.getQuestionInteractor(
            questionDPProvider.get(),
            schedulersProvider.get(),
            localStorageProvider.get(),
            globalSubscriptionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the new instance typed as
   * Factory<QuestionInteractor>.
   */
  public static Factory<QuestionInteractor> create(
      VestiScreenComponent.VestiScreenModule module,
      Provider<QuestionDP> questionDPProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<GlobalSubscriptionManager> globalSubscriptionManagerProvider) {
    return new VestiScreenComponent_VestiScreenModule_GetQuestionInteractorFactory(
        module, questionDPProvider, schedulersProvider, localStorageProvider, globalSubscriptionManagerProvider);
  }
}
