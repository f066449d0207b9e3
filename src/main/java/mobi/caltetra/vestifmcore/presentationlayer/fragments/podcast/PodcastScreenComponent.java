/*
 * Dagger component for the podcast screen, scoped per screen. It takes shared bindings from the
 * activity component, combines its own module with the archive screen's module, and injects a
 * PodcastScreenFragment.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import com.github.norvorio.di.PerScreen;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.archive.ArchiveScreenComponent;

@PerScreen
@Component(dependencies = FragmentActivityComponent.class,
           modules = {PodcastScreenComponent.PodcastScreenModule.class,
                      ArchiveScreenComponent.ArchiveScreenModule.class})
public interface PodcastScreenComponent {

    void inject(PodcastScreenFragment fragment);

    @Module
    class PodcastScreenModule {

        @PerScreen
        @Provides
        public PodcastCache getPodcastCache(){
            return new PodcastCache();
        }
    }

}
