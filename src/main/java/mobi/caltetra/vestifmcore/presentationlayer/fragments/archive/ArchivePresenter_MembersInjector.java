/*
 * Dagger members injector that gives ArchivePresenter a schedulers provider and a UI resolver
 * through its setters, calling each provider's get on every injection.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivePresenter_MembersInjector implements MembersInjector<ArchivePresenter> {
	private final Provider<SchedulersProvider> schedulersProvider;
	private final Provider<UIResolver> uiResolverProvider;

	public ArchivePresenter_MembersInjector(
			Provider<SchedulersProvider> schedulersProvider,
			Provider<UIResolver> uiResolverProvider) {

		assert schedulersProvider != null;
		this.schedulersProvider = schedulersProvider;
		assert uiResolverProvider != null;
		this.uiResolverProvider = uiResolverProvider;
	}

	public static MembersInjector<ArchivePresenter> create(
			Provider<SchedulersProvider> schedulersProvider,
			Provider<UIResolver> uiResolverProvider) {
		return new ArchivePresenter_MembersInjector(schedulersProvider, uiResolverProvider);
	}

	@Override
	public void injectMembers(ArchivePresenter instance) {
		// Rejecting null here gives a clear message instead of a failure inside the first setter
		// call.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// ArchivePresenter_Factory calls this after construction, so both values are set before
		// the presenter is handed out.
		instance.setSchedulersProvider(schedulersProvider.get());
		instance.setUiResolver(uiResolverProvider.get());
	}

}
