/*
 * Drives a podcast play panel. Its buttons and seek bar pass user actions to a
 * PodcastPlayerInteractor, and two Rx streams from that same interactor update the views on the
 * main thread. The info stream sets visibility, the play/pause icon and the duration. The position
 * stream moves the seek bar and the elapsed-time label. All subscriptions go into one
 * CompositeSubscription, and onDestroyView must be called when the view goes away to stop the
 * updates.
 */
package mobi.caltetra.vestifmcore.presentationlayer.player;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import java.util.concurrent.TimeUnit;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.models.PodcastPlayerInfo;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PlayPanelControls implements BaseView {

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public PlayPanelControls(View rootView, Context context, final PodcastPlayerInteractor playerInteractor, SchedulersProvider schedulersProvider) {
        this.playerInteractor = playerInteractor;
        this.context = context;
        this.schedulersProvider = schedulersProvider;
        // Must run before the listener setup below, because it fills the @BindView fields, which
        // are null until then.
        ButterKnife.bind(this, rootView);

        this.rootView = rootView;
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerInteractor.changeStatePodcast();
            }
        });
        forward10.setOnClickListener(v -> playerInteractor.forward10());
        backward10.setOnClickListener(v -> playerInteractor.backward10());
        seekBar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener());
        // The subscriptions start inside the constructor, so schedulersProvider must already be
        // assigned above, since subscribeUI reads it.
        subscribeUI(playerInteractor.observeCurrentPosition(), new CurrentTimeSubscriber());
        subscribeUI(playerInteractor.observePodcastInfo(), new TrackInfoSubscriber());

        // Starts hidden; bind shows the panel once info arrives for a podcast that has not ended.
        rootView.setVisibility(View.GONE);
    }

    @BindView(R.id.volume_control_current)
    TextView currentText;
    @BindView(R.id.volume_control_max)
    TextView maxText;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.main_media_play)
    ImageButton play;
    @BindView(R.id.forward10)
    ImageButton forward10;
    @BindView(R.id.backward10)
    ImageButton backward10;

    private final PodcastPlayerInteractor playerInteractor;
    private final View rootView;
    private Context context;
    private SchedulersProvider schedulersProvider;

    /**
     * The position is in milliseconds, and the same value drives both the seek bar progress and
     * the label; a null Integer would fail on unboxing.
     */
    private void updateCurrentPosition(Integer integer) {
        seekBar.setProgress(integer);
        currentText.setText(convert(integer));
    }

    /**
     * Formats milliseconds as hours:minutes:seconds, taking minutes and seconds modulo 60: 3725000
     * ms is 3725 s, which gives 01:02:05. Hours do not wrap, so 90000000 ms shows 25:00:00.
     */
    private String convert(long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        );
    }


    /**
     * A null or ended podcast hides the whole panel. Otherwise the panel is shown and its icon,
     * seek bar range, tint and duration label are refreshed, using the duration as the seek bar
     * maximum in the same millisecond unit as the position.
     */
    private void bind(PodcastPlayerInfo podcastPlayerInfo) {
        if (podcastPlayerInfo == null) {
            rootView.setVisibility(View.GONE);

        }
        else if (podcastPlayerInfo.isEnded()) {
            rootView.setVisibility(View.GONE);

        }
        else {
            rootView.setVisibility(View.VISIBLE);

            play.setImageResource(podcastPlayerInfo.isPlayerRuning() ? mobi.caltetra.vestifmcore.R.drawable.ic_bar_pause : mobi.caltetra.vestifmcore.R.drawable.ic_bar_play);
            int max = podcastPlayerInfo.getDuration();
            seekBar.setMax(max);
            // setTint exists on Drawable only from API 21, so older devices get a multiply color
            // filter with the same color instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                seekBar.getProgressDrawable().setTint(ContextCompat.getColor(context, mobi.caltetra.vestifmcore.R.color.statusbar));
            }else {
                seekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context,mobi.caltetra.vestifmcore.R.color.statusbar), PorterDuff.Mode.MULTIPLY);
            }

            maxText.setText(convert(max));
        }
    }

    /**
     * Static nested class, so it holds no outer reference; it reaches the panel through the view
     * that subscribeUI sets on it.
     */
    private static class TrackInfoSubscriber extends ViewSubscriber<PlayPanelControls, PodcastPlayerInfo> {
        @Override
        public void onNext(PodcastPlayerInfo podcastPlayerInfo) {
            super.onNext(podcastPlayerInfo);
            view().bind(podcastPlayerInfo);
        }
    }

    private static class CurrentTimeSubscriber extends ViewSubscriber<PlayPanelControls, Integer> {

        @Override
        public void onNext(Integer integer) {
            super.onNext(integer);
            view().updateCurrentPosition(integer);
        }

    }

    private class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * Saves the chosen position for the last url before seeking; any exception from saving is
         * swallowed, so the seek still happens.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            try {
                playerInteractor.getAudioInteractor().savePodcastTime(playerInteractor.getLastUrl(), seekBar.getProgress());
            } catch (Exception e) {

            }

            playerInteractor.seekPodcast(seekBar.getProgress());
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void handleError(Throwable throwable) {

    }

    /**
     * Unsubscribes and removes every subscription; clear leaves the composite usable, so later
     * subscribeUI calls still work.
     */
    public void onDestroyView() {
        compositeSubscription.clear();
    }

    /**
     * Any ViewSubscriber is handed this panel first so its onNext can call back into it, and
     * emissions are moved to the main thread before they reach the subscriber, because they touch
     * views.
     */
    protected <T> void subscribeUI(Observable<T> observable, Subscriber<T> subscriber) {
        if (subscriber instanceof ViewSubscriber) {
            ((ViewSubscriber) subscriber).setView(this);
        }
        Subscription subscription = observable.observeOn(schedulersProvider.mainThread()).subscribe(subscriber);
        compositeSubscription.add(subscription);
    }
}
