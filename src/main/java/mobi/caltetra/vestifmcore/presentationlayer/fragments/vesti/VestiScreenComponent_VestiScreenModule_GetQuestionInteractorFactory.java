package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.domainlayer.interactors.QuestionInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;

/**
 * Builds a QuestionInteractor from four dependencies supplied by the module. Each get() call
 * delegates again and does not reuse an earlier result.
 */
public final class VestiScreenComponent_VestiScreenModule_GetQuestionInteractorFactory
    implements Factory<QuestionInteractor> {
  private final VestiScreenComponent.VestiScreenModule module;

  private final Provider<QuestionDP> questionDPProvider;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<GlobalSubscriptionManager> managerProvider;

  public VestiScreenComponent_VestiScreenModule_GetQuestionInteractorFactory(
      VestiScreenComponent.VestiScreenModule module,
      Provider<QuestionDP> questionDPProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<GlobalSubscriptionManager> managerProvider) {
    // These asserts only run when assertions are enabled. Without them, a null provider goes
    // unnoticed until get() dereferences it.
    assert module != null;
    this.module = module;
    assert questionDPProvider != null;
    this.questionDPProvider = questionDPProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public QuestionInteractor get() {
    // The four providers are queried in parameter order on every call. A null interactor becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getQuestionInteractor(
            questionDPProvider.get(),
            providerProvider.get(),
            localStorageProvider.get(),
            managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionInteractor> create(
      VestiScreenComponent.VestiScreenModule module,
      Provider<QuestionDP> questionDPProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<GlobalSubscriptionManager> managerProvider) {
    return new VestiScreenComponent_VestiScreenModule_GetQuestionInteractorFactory(
        module, questionDPProvider, providerProvider, localStorageProvider, managerProvider);
  }
}
