/*
 * Dagger factory behind ArchiveScreenModule.getNewsInteractor, holding the module and one provider
 * per parameter. Each get call pulls a value from every provider, passes them to the module method
 * and rejects a null result. The static create method only wraps its arguments in a new factory.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;

public final class ArchiveScreenComponent_ArchiveScreenModule_GetNewsInteractorFactory implements Factory<NewsInteractor> {
	/**
	 * The module whose method builds the interactor.
	 */
	private final ArchiveScreenComponent.ArchiveScreenModule module;
	private final Provider<NewsDp> newsDpProvider;
	/**
	 * Provider of the SchedulersProvider argument; its name comes from the parameter called
	 * provider.
	 */
	private final Provider<SchedulersProvider> providerProvider;
	private final Provider<GlobalSubscriptionManager> subscriptionManagerProvider;
	private final Provider<AudioLoaderInteractor> loaderInteractorProvider;

	public ArchiveScreenComponent_ArchiveScreenModule_GetNewsInteractorFactory(
			ArchiveScreenComponent.ArchiveScreenModule module,
			Provider<NewsDp> newsDpProvider,
			Provider<SchedulersProvider> providerProvider,
			Provider<GlobalSubscriptionManager> subscriptionManagerProvider,
			Provider<AudioLoaderInteractor> loaderInteractorProvider) {

		// These checks run only when Java assertions are enabled.
		assert module != null;
		this.module = module;
		assert newsDpProvider != null;
		this.newsDpProvider = newsDpProvider;
		assert providerProvider != null;
		this.providerProvider = providerProvider;
		assert subscriptionManagerProvider != null;
		this.subscriptionManagerProvider = subscriptionManagerProvider;
		assert loaderInteractorProvider != null;
		this.loaderInteractorProvider = loaderInteractorProvider;
	}

	@Override
	public NewsInteractor get() {
		// A null return from the module method throws a NullPointerException carrying the message
		// below, since the method is not marked Nullable.
		return Preconditions.checkNotNull(
				module.getNewsInteractor(
						newsDpProvider.get(),
						providerProvider.get(),
						subscriptionManagerProvider.get(),
						loaderInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point that returns a new factory for the given module and providers.
	 */
	public static Factory<NewsInteractor> create(
			ArchiveScreenComponent.ArchiveScreenModule module,
			Provider<NewsDp> newsDpProvider,
			Provider<SchedulersProvider> providerProvider,
			Provider<GlobalSubscriptionManager> subscriptionManagerProvider,
			Provider<AudioLoaderInteractor> loaderInteractorProvider) {
		return new ArchiveScreenComponent_ArchiveScreenModule_GetNewsInteractorFactory(
				module, newsDpProvider, providerProvider, subscriptionManagerProvider, loaderInteractorProvider);
	}
}
