package mobi.caltetra.vestifmcore.presentationlayer.activities;

import com.github.norvorio.datalayer.providers.GlobalBusQuery;
import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.domainlayer.exceptions.UnsupportedApiVersionException;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastFileNotFoundException;

import net.jokubasdargis.rxbus.Bus;

/**
 * Presenter of MainActivity. While the activity is attached it shows the errors that any part of
 * the app publishes on GlobalBusQuery.GLOBAL_ERRORS.
 */
public class MainActivityPresenter extends BasePresenter<MainActivityView> {

    private final Bus bus;

    @Inject
    public MainActivityPresenter(Bus bus) {
        this.bus = bus;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        subscribeUI(bus.queue(GlobalBusQuery.GLOBAL_ERRORS), new GlobalErrorSubscriber());
    }

    /**
     * The app's own errors get their messages here; everything else goes to the view's
     * ThrowableResolver.
     */
    private static class GlobalErrorSubscriber extends ViewSubscriber<MainActivityView, Throwable> {

        @Override
        public void onNext(Throwable throwable) {
            super.onNext(throwable);
            if (throwable instanceof UnsupportedApiVersionException) {
                getUiResolver().showMessage(R.string.unsupported_api_version_message);
            } else if (throwable instanceof PodcastFileNotFoundException) {
                getUiResolver().showMessage(R.string.podcast_file_not_found_message);
            } else {
                view().handleError(throwable);
            }
        }
    }
}
