/*
 * Declares a per-screen component that fills the injected members of five fragment types, drawing
 * shared objects from a FragmentActivityComponent it depends on and one OtherInteractor from its
 * nested module. The activity component must supply the Context, InfoDp and SchedulersProvider
 * that the module method takes.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.core;

import android.content.Context;

import com.github.norvorio.di.PerScreen;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting.BroadcastingScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.links.LinksScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragment3Days;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragmentSingleDay;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleScreenFragment;

@PerScreen
@Component(modules = {CoreScreenComponent.CoreScreenModule.class}, dependencies = {FragmentActivityComponent.class})
public interface CoreScreenComponent {

    // Each inject overload is chosen by the fragment's static type, so passing a subclass through
    // a broader reference would not reach these members.
    void inject(ScheduleScreenFragment fragment);

    void inject(ScheduleFragmentSingleDay fragment);

    void inject(ScheduleFragment3Days fragment);

    void inject(LinksScreenFragment fragment);

    void inject(BroadcastingScreenFragment fragment);

    @Module
    @PerScreen
    class CoreScreenModule {

        /**
         * PerScreen scoping means that, for one component instance, every presenter asking for an
         * OtherInteractor shares a single object instead of getting a new one per request.
         */
        @PerScreen
        @Provides
        OtherInteractor getOtherInteractor(Context context, InfoDp infoDp, SchedulersProvider schedulersProvider) {

            return new OtherInteractorImpl(context, infoDp, schedulersProvider);

        }

    }

}
