/*
 * Dagger factory for ArchivePresenter. Each get takes a NewsInteractor from its provider, passes
 * it to the constructor, and then injects the remaining members into the new presenter. The static
 * create method only wraps the two inputs.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractor;

public final class ArchivePresenter_Factory implements Factory<ArchivePresenter> {
	private final MembersInjector<ArchivePresenter> archivePresenterMembersInjector;
	private final Provider<NewsInteractor> newsInteractorProvider;

	public ArchivePresenter_Factory(
			MembersInjector<ArchivePresenter> archivePresenterMembersInjector,
			Provider<NewsInteractor> newsInteractorProvider) {

		// Both asserts run only when Java assertions are enabled; otherwise null inputs are stored
		// as given.
		assert archivePresenterMembersInjector != null;
		this.archivePresenterMembersInjector = archivePresenterMembersInjector;
		assert newsInteractorProvider != null;
		this.newsInteractorProvider = newsInteractorProvider;
	}

	@Override
	public ArchivePresenter get() {
		// Member injection follows construction, so the values it sets are not yet present while
		// the constructor runs.
		return MembersInjectors.injectMembers(
				archivePresenterMembersInjector,
				new ArchivePresenter(newsInteractorProvider.get()));
	}

	public static Factory<ArchivePresenter> create(
			MembersInjector<ArchivePresenter> archivePresenterMembersInjector,
			Provider<NewsInteractor> newsInteractorProvider) {
		return new ArchivePresenter_Factory(
				archivePresenterMembersInjector, newsInteractorProvider);
	}
}
