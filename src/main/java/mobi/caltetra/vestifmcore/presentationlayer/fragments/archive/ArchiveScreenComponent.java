/*
 * Dagger component for the archive screen. It takes dependencies from FragmentActivityComponent
 * and injects ArchiveScreenFragment, and its module binds NewsInteractor to NewsInteractorImpl.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import com.github.norvorio.di.PerScreen;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.Component;
import dagger.Provides;

import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;

@PerScreen
@Component(dependencies = FragmentActivityComponent.class,
        modules = ArchiveScreenComponent.ArchiveScreenModule.class)
public interface ArchiveScreenComponent {

    /**
     * Fills the fragment's injected fields from this component's graph.
     */
    void inject(ArchiveScreenFragment archiveScreenFragment);


    @dagger.Module
    class ArchiveScreenModule {

        /**
         * With PerScreen scope, each component instance builds at most one interactor and hands
         * the same one to every injection within it.
         */
        @PerScreen
        @Provides
        public NewsInteractor getNewsInteractor(NewsDp newsDp, SchedulersProvider provider, GlobalSubscriptionManager subscriptionManager, AudioLoaderInteractor loaderInteractor) {
            // The four arguments come from the graph, which includes the dependency component.
            return new NewsInteractorImpl(newsDp, provider, subscriptionManager, loaderInteractor);
        }

    }
}
