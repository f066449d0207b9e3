/*
 * Declares the per-screen graph for VestiScreenFragment. It takes bindings from
 * FragmentActivityComponent and adds a module that builds the question and "other" interactors.
 * Both are marked PerScreen like the component, so each component instance reuses one of each for
 * everything it injects.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.content.Context;

import com.github.norvorio.di.PerScreen;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.Component;
import dagger.Provides;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.QuestionInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.QuestionInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;

@PerScreen
@Component(dependencies = FragmentActivityComponent.class, modules = VestiScreenComponent.VestiScreenModule.class)
public interface VestiScreenComponent {

    /**
     * Fills the fragment's injected members; presenter dependencies not provided by the module,
     * such as Context and the video, audio, settings and push interactors, have to come from
     * FragmentActivityComponent.
     */
    void inject(VestiScreenFragment vestiScreenFragment);

    @dagger.Module
    @PerScreen
    class VestiScreenModule {
        @Provides
        @PerScreen
        public QuestionInteractor getQuestionInteractor(QuestionDP questionDP,
                                                        SchedulersProvider schedulersProvider,
                                                        LocalStorage localStorage,
                                                        GlobalSubscriptionManager globalSubscriptionManager) {
            // The constructor order differs from the method parameters: schedulers first, then the
            // question data provider, local storage and subscription manager.
            return new QuestionInteractorImpl(schedulersProvider, questionDP, localStorage, globalSubscriptionManager);
        }

        @Provides
        @PerScreen
            /* package */ OtherInteractor getOtherInteractor(Context context,
                                                             InfoDp infoDp,
                                                             SchedulersProvider schedulersProvider) {
            // Context, the info data provider and the schedulers all come from the parent
            // component's bindings.
            return new OtherInteractorImpl(context, infoDp, schedulersProvider);
        }
    }
}
