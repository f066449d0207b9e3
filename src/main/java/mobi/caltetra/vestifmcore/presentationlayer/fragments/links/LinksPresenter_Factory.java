/*
 * Builds LinksPresenter instances for Dagger. get() takes an interactor from its provider and
 * passes it to the constructor, then hands the new object to the members injector, which sets the
 * remaining dependencies before the object is returned.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.links;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;

public final class LinksPresenter_Factory implements Factory<LinksPresenter> {
  private final MembersInjector<LinksPresenter> linksPresenterMembersInjector;

  private final Provider<OtherInteractor> interactorProvider;

  public LinksPresenter_Factory(
      MembersInjector<LinksPresenter> linksPresenterMembersInjector,
      Provider<OtherInteractor> interactorProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later at get().
    assert linksPresenterMembersInjector != null;
    this.linksPresenterMembersInjector = linksPresenterMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LinksPresenter get() {

    // Each call creates a fresh presenter. Constructor injection has to come first because member
    // injection needs an existing instance.
    return MembersInjectors.injectMembers(
        linksPresenterMembersInjector, new LinksPresenter(interactorProvider.get()));    
  }

  public static Factory<LinksPresenter> create(
      MembersInjector<LinksPresenter> linksPresenterMembersInjector,
      Provider<OtherInteractor> interactorProvider) {    
    return new LinksPresenter_Factory(linksPresenterMembersInjector, interactorProvider);
  }
}
