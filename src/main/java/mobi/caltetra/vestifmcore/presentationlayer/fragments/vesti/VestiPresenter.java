/*
 * Drives the main radio screen: once the view attaches it subscribes the view to player state,
 * connectivity, banners, and either a news feed or current-program updates. Which feeds and which
 * poll endpoints are used depends on comparing the integer resource brand_type with the per-brand
 * integer resources. Each stream goes to subscribeUI with a small static subscriber that pushes
 * values into the VestiView returned by view(). Poll, answer, news and video URLs come from a
 * RemoteConfigModel read from the Paper book under REMOTE_CONFIG, or from a fresh default model
 * when none is stored. User actions from the view reach the public methods, which delegate to the
 * injected interactors.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;
import com.github.pwittchen.reactivenetwork.library.Connectivity;

import io.paperdb.Paper;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.datalayer.api.response.CultradioPlayingProgram;
import mobi.caltetra.vestifmcore.domainlayer.PlayerStates;
import mobi.caltetra.vestifmcore.domainlayer.exceptions.WhatsAppNotInstall;
import mobi.caltetra.vestifmcore.domainlayer.exceptions.WhatsAppNotReady;
import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.QuestionInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.VideoInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.domainlayer.models.PollQuestion;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.domainlayer.models.SettingsModel;
import mobi.caltetra.vestifmcore.presentationlayer.models.RemoteConfigModel;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Built by the factory with seven constructor arguments; the schedulers provider and UI resolver
 * are set afterwards through setters, so they are not available inside the constructor.
 */
public class VestiPresenter extends BasePresenter<VestiView> {

    private VideoInteractor videoInteractor;
    private QuestionInteractor questionInteractor;
    private OtherInteractor otherInteractor;
    private AudioOnlineInteractor onlineInteractor;
    private SettingsInteractor settingsInteractor;
    private PushNotificationSettingsInteractor pushInteractor;

    /**
     * Used for resources, the package manager and the telephony service, and read by
     * CurrentProgramUpdatesSubscriber through its presenter reference.
     */
    private Context context;

    /**
     * Only stores references; no subscription starts before onViewAttached.
     */
    @Inject
    public VestiPresenter(Context context,
                          VideoInteractor videoInteractor,
                          QuestionInteractor questionInteractor,
                          OtherInteractor otherInteractor,
                          AudioOnlineInteractor onlineInteractor,
                          SettingsInteractor settingsInteractor,
                          PushNotificationSettingsInteractor pushInteractor) {
        this.context = context;
        this.videoInteractor = videoInteractor;
        this.questionInteractor = questionInteractor;
        this.otherInteractor = otherInteractor;
        this.onlineInteractor = onlineInteractor;
        this.settingsInteractor = settingsInteractor;
        this.pushInteractor = pushInteractor;
    }


    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Player state is subscribed for every brand; this subscriber and NetworkChangeSubscriber
        // receive the same controller instance from the interactor.
        subscribeUI(onlineInteractor.stateObserver(), new BufferingSubscriber(onlineInteractor.getPlayerController()));
        int currentBrandType = context.getResources().getInteger(R.integer.brand_type);
        int vgtrkBrandType = context.getResources().getInteger(R.integer.brand_type_radiorus);
        int cultradioBrandType = context.getResources().getInteger(R.integer.brand_type_cultradio);
        int vestyfmBrandType = context.getResources().getInteger(R.integer.brand_type_vestyfm);
        // When nothing is stored the default instance is returned, and the branches below still
        // dereference its nested url objects.
        RemoteConfigModel remoteConfigModel = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
        // The vestyfm brand gets the news titles, the cultradio brand gets its own program stream,
        // and every other brand type gets the generic program stream; both program streams use
        // CurrentProgramUpdatesSubscriber, which resubscribes when its stream ends.
        if (currentBrandType == vestyfmBrandType) {
            subscribeUI(otherInteractor.getNews(remoteConfigModel.vestifm.url.getVgtrkArticles2()), new NewsSubscriber());
        } else if (currentBrandType == cultradioBrandType) {
            subscribeUI(otherInteractor.getCultradioProgramUpdates(), new CurrentProgramUpdatesSubscriber(this));
        } else {
            subscribeUI(otherInteractor.getCurrentProgramUpdates(), new CurrentProgramUpdatesSubscriber(this));
        }
        // Banners and connectivity are subscribed whatever the brand.
        subscribeUI(otherInteractor.getBanner(), new BannerSubscriber());
        subscribeUI(otherInteractor.getNetworkConnectivityObserver(), new NetworkChangeSubscriber(onlineInteractor.getPlayerController()));

        // Hide the call button when the device cannot place phone calls
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The tel: URI carries the phone_number string so queryIntentActivities looks for
        // activities that accept ACTION_CALL for that number.
        intent.setData(Uri.parse("tel:"+context.getString(R.string.phone_number)));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The button stays only if both hold: a telephony service exists with a phone type other
        // than PHONE_TYPE_NONE, and at least one activity resolves the intent; a device reporting
        // PHONE_TYPE_NONE loses the button even with a dialer installed.
        boolean telefon = tm != null && TelephonyManager.PHONE_TYPE_NONE != tm.getPhoneType();
        if(!telefon || infos.isEmpty()){
            view().hideCallButton();
        }
    }

    /**
     * Loads the current brand's poll from its full poll URL; withToast decides whether an empty
     * question shows the no-new-question toast. A brand type matching none of the three sends no
     * request.
     */
    private void updateQuestion(boolean withToast) {
        int currentBrandType = context.getResources().getInteger(R.integer.brand_type);
        int vgtrkBrandType = context.getResources().getInteger(R.integer.brand_type_radiorus);
        int cultradioBrandType = context.getResources().getInteger(R.integer.brand_type_cultradio);
        int vestyfmBrandType = context.getResources().getInteger(R.integer.brand_type_vestyfm);
        RemoteConfigModel remoteConfigModel = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());

        if(currentBrandType == vestyfmBrandType) {
            String articleLink = remoteConfigModel.vestifm.url.getFullPoll();
            subscribeUI(questionInteractor.getVestifmQuestion(articleLink), new LoadPollQuestionSubscriber(withToast, context));
        } else if(currentBrandType == vgtrkBrandType) {
            String articleLink = remoteConfigModel.radiorus.url.getFullPoll();
            subscribeUI(questionInteractor.getRadiorusQuestion(articleLink), new LoadPollQuestionSubscriber(withToast, context));
        } else if(currentBrandType == cultradioBrandType) {
            String articleLink = remoteConfigModel.cultradio.url.getFullPoll();
            subscribeUI(questionInteractor.getCultradioQuestion(articleLink), new LoadPollQuestionSubscriber(withToast, context));
        }
    }

    public void showSettingDialog() {
        // One read supplies both arrays, so state and titles come from the same snapshot.
        SettingsModel settingsModel = settingsInteractor.getSettings();
        view().showSettingDialog(settingsModel.getState(), settingsModel.getTitles());
    }

    /**
     * Persists the toggle first, then rereads settings so the push decision sees the change just
     * made.
     */
    public void settignsDialogChange(int position, boolean isChecked) {
        settingsInteractor.setSettings(position, isChecked);
        // Push is re-applied from the needGCM slot after every toggle, whichever position was
        // changed.
        boolean need = settingsInteractor.getSettings().getState()[SettingsModel.needGCM];
        if (need) {
            pushInteractor.enablePushNotifications();
        } else {
            pushInteractor.disablePushNotifications();
        }
    }

    /**
     * Any state other than CONNECTED, including CONNECTING, is shown as offline. The player hears
     * of each change, so a stream that the connection dropped plays again when it is back.
     */
    private static class NetworkChangeSubscriber extends ViewSubscriber<VestiView, Connectivity> {

        private PlayerController playerController;

        public NetworkChangeSubscriber(PlayerController playerController) {
            this.playerController = playerController;
        }

        @Override
        public void onNext(Connectivity connectivity) {
            super.onNext(connectivity);
            boolean connected = connectivity.getState() == NetworkInfo.State.CONNECTED;
            if (connected) {
                view().showInternetAvailable();
            } else {
                view().showInternetDisabled();
            }
            // Called on every event this subscriber receives, with the same boolean used for the
            // view.
            playerController.onChangeInternetConnection(connected);
        }
    }

    /**
     * Hands a ready intent to the view to launch.
     */
    private static class WhatAppSubscriber extends ViewSubscriber<VestiView, Intent> {

        @Override
        public void onNext(Intent intent) {
            super.onNext(intent);
            view().showIntent(intent);
        }

        @Override
        public void onError(Throwable e) {
            // For the two known exceptions, skipNextError is called before super.onError still
            // runs; any other error reaches super.onError untouched.
            if (e instanceof WhatsAppNotInstall) {
                view().showAppInstall();
                skipNextError();
            } else if (e instanceof WhatsAppNotReady) {
                getUiResolver().showToast(R.string.dialog_whats_app_delay);
                skipNextError();
            }
            super.onError(e);
        }
    }

    private static class NewsSubscriber extends ViewSubscriber<VestiView, List<String>> {
        @Override
        public void onNext(List<String> titles) {
            super.onNext(titles);
            view().showNews(titles);
        }
    }

    private static class BannerSubscriber extends ViewSubscriber<VestiView, List<Banner>> {
        @Override
        public void onNext(List<Banner> banners) {
            super.onNext(banners);
            view().bind(banners);
        }
    }

    private static class CultradioProgramUpdatesSubscriber extends ViewSubscriber<VestiView, CultradioPlayingProgram> {

        @Override
        public void onNext(CultradioPlayingProgram program) {
            super.onNext(program);
            // Only the title is filled on the new Program.
            Program p = new Program();
            String titleString = "";
            // Title is "artist - name" when the artist is non-null and non-empty, otherwise just
            // the name: artist "A", name "B" gives "A - B"; artist "" gives "B". A null name is
            // appended as the text null.
            if(program.getArtist() != null && !program.getArtist().isEmpty()) titleString = program.getArtist()+" - ";
            titleString = titleString + program.getName();
            p.setTitle(titleString);
            view().showCurrentProgram(p);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

    }

    /**
     * Holds the presenter so it can reach otherInteractor and subscribeUI when it resubscribes
     * itself.
     */
    private static class CurrentProgramUpdatesSubscriber extends ViewSubscriber<VestiView, Program> {
        private VestiPresenter thiz;
        private Context context;

        public CurrentProgramUpdatesSubscriber(VestiPresenter thiz) {
            this.thiz = thiz;
            this.context = thiz.context;
        }

        @Override
        public void onNext(Program program) {
            super.onNext(program);
            view().showCurrentProgram(program);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Error and completion both restart, so program updates resume after a failure or
            // after a finite stream ends.
            restart();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            restart();
        }

        /**
         * Each restart builds a new subscriber; the cultradio brand gets the cultradio stream and
         * every other brand, vestyfm included, gets the generic one. Any exception thrown while
         * subscribing is swallowed, so the restart chain stops without a trace.
         */
        private void restart() {
            int currentBrandType = context.getResources().getInteger(R.integer.brand_type);
            int vgtrkBrandType = context.getResources().getInteger(R.integer.brand_type_radiorus);
            int cultradioBrandType = context.getResources().getInteger(R.integer.brand_type_cultradio);
            int vestyfmBrandType = context.getResources().getInteger(R.integer.brand_type_vestyfm);
            try {
                if (currentBrandType == cultradioBrandType) {
                    thiz.subscribeUI(thiz.otherInteractor.getCultradioProgramUpdates(), new CurrentProgramUpdatesSubscriber(thiz));
                } else thiz.subscribeUI(thiz.otherInteractor.getCurrentProgramUpdates(), new CurrentProgramUpdatesSubscriber(thiz));
            } catch (Exception ignored) {
            }
        }
    }

    private static class BufferingSubscriber extends ViewSubscriber<VestiView, Integer> {

        private PlayerController playerController;

        public BufferingSubscriber(PlayerController playerController) {
            this.playerController = playerController;
        }

        @Override
        public void onNext(Integer state) {
            super.onNext(state);
            // Both buffering states show the indicator; every other value, including unknown ones,
            // hides it.
            switch (state) {
                case PlayerStates.STATE_BUFFERING:
                case PlayerStates.STATE_BUFFERING_READY:
                    view().showBuffering();
                    break;
                default:
                    view().hideBuffering();
                    break;
            }

            // True only when the state counts as playing and the controller is on its main URL;
            // playing any other URL passes false.
            boolean mainUrlPlay = PlayerStates.isPlay(state) && playerController.equalsMainUrl();

            view().syncPlayButtonState(mainUrlPlay);
        }
    }

    /**
     * Sends nothing to the view; button and buffering changes arrive through the state stream
     * subscribed in onViewAttached.
     */
    public void changeState() {
        onlineInteractor.changeStateForOnline();
    }

    /**
     * The brand check uses the context argument, not the field. The cultradio brand opens a fixed
     * channel page with no request; every other brand resolves a player URL from the vestifm
     * section of the remote config.
     */
    public void loadVideoLink(Context context) {
        if (context.getResources().getInteger(R.integer.brand_type) == context.getResources().getInteger(R.integer.brand_type_cultradio)) {
            view().openYoutubeChanel("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos");
        } else {
            RemoteConfigModel remoteConfigModel = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
            subscribeUI(videoInteractor.getVideoLink(remoteConfigModel.vestifm.url.player), new VideoLinkLoadSubscriber());
        }
    }

    private static class VideoLinkLoadSubscriber extends LoadSubscriber<VestiView, String> {
        @Override
        public void onNext(String url) {
            super.onNext(url);
            view().openVideoPlayer(url);
        }
    }

    /**
     * The answer value is forwarded unchanged to the current brand's answer URL; a brand type
     * matching none of the three sends nothing.
     */
    public void sendAnswer(int answer) {
        int currentBrandType = context.getResources().getInteger(R.integer.brand_type);
        int vgtrkBrandType = context.getResources().getInteger(R.integer.brand_type_radiorus);
        int cultradioBrandType = context.getResources().getInteger(R.integer.brand_type_cultradio);
        int vestyfmBrandType = context.getResources().getInteger(R.integer.brand_type_vestyfm);
        RemoteConfigModel remoteConfigModel = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
        if (currentBrandType == vestyfmBrandType) {
            subscribeUI(questionInteractor.sendVestifmAnswer(remoteConfigModel.vestifm.url.getFullAnswer(), answer), new SendAnswerSubscriber());
        } else if (currentBrandType == vgtrkBrandType) {
            subscribeUI(questionInteractor.sendRadiorusAnswer(remoteConfigModel.radiorus.url.getFullAnswer(), answer), new SendAnswerSubscriber());
        } else if (currentBrandType == cultradioBrandType) {
            subscribeUI(questionInteractor.sendCultradioAnswer(remoteConfigModel.cultradio.url.getFullAnswer(), answer), new SendAnswerSubscriber());
        }
    }

    private static class SendAnswerSubscriber extends ViewSubscriber<VestiView, Void> {
        /**
         * Empty override without super.onStart, so the base start handling does not run for answer
         * submission.
         */
        @Override
        public void onStart() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Success is signalled by completion, since the stream carries no data.
            getUiResolver().showToast(R.string.send_answer_ok);
        }
    }

    /**
     * Takes answers up front and only a question string from the stream; every error is replaced
     * with the server_not_available message.
     */
    private static class LoadQuestionSubscriber extends ViewSubscriber<VestiView, String> {

        private final boolean withToast;
        private final List<String> answers;
        private final Context context;

        public LoadQuestionSubscriber(boolean withToast, List<String> answers, Context context) {
            this.withToast = withToast;
            this.answers = answers;
            this.context = context;
        }

        @Override
        public void onStart() {
            view().hideRetryButton();
        }

        @Override
        public void onNext(String question) {
            // super.onNext is not called. An empty string means no new question: the view is left
            // unchanged and the toast appears only when withToast is set.
            if (question.isEmpty()) {
                if (withToast) {
                    getUiResolver().showToast(R.string.question_no_new_toast);
                }
            } else {
                view().showQuestion(question, answers);
            }
        }

        @Override
        public void onError(Throwable e) {
            view().showRetryButton();
            super.onError(new Throwable(context.getString(R.string.server_not_available)));
        }

        @Override
        public void onCompleted() {
            view().showRetryButton();
            super.onCompleted();
        }
    }

    /**
     * The retry button is hidden while loading and shown again on completion and on every error.
     */
    private static class LoadPollQuestionSubscriber extends ViewSubscriber<VestiView, PollQuestion> {

        private final boolean withToast;
        private final Context context;

        public LoadPollQuestionSubscriber(boolean withToast, Context context) {
            this.withToast = withToast;
            this.context = context;
        }

        @Override
        public void onStart() {
            view().hideRetryButton();
        }

        @Override
        public void onNext(PollQuestion pollQuestion) {
            // super.onNext is not called; an empty question text counts as no new poll.
            if (pollQuestion.getQuestion().isEmpty()) {
                if (withToast) {
                    getUiResolver().showToast(R.string.question_no_new_toast);
                }
            } else {
                // Titles are collected in the order getAnswers returns them.
                List<String> answers = new ArrayList<>();
                for (PollQuestion.Answer answer:pollQuestion.getAnswers()) {
                    answers.add(answer.getTitle());
                }
                view().showQuestion(pollQuestion.getQuestion(), answers);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A 404 counts as "no new question": the toast shows even without withToast, and the
            // method returns before super.onError. Timeouts are reported as server_not_available,
            // and any other failure, including other HTTP codes, goes to super.onError unchanged.
            // So 404 gives only the toast, and 500 gets the base error handling with the original
            // exception.
            if(e instanceof HttpException) {
                HttpException httpException = (HttpException)e;
                if(httpException.code() == 404) {
                    getUiResolver().showToast(R.string.question_no_new_toast);
                    view().showRetryButton();
                    return;
                }
            } else if(e instanceof SocketTimeoutException) {
                view().showRetryButton();
                super.onError(new Throwable(context.getString(R.string.server_not_available)));
                return;
            }
            view().showRetryButton();
            super.onError(e);
        }

        @Override
        public void onCompleted() {
            view().showRetryButton();
            super.onCompleted();
        }
    }

    /**
     * The only caller of updateQuestion shown; it passes true, so an empty poll always produces
     * the toast.
     */
    public void forseUpdateQuestion() {
        updateQuestion(true);
    }

}
