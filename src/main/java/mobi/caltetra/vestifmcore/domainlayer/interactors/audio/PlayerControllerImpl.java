/*
 * Plays the live stream link and archive podcast tracks through one ExoPlayer instance, and keeps
 * the last url, key url and download id in PlayerDP so playback can pick up again later. Every
 * play request goes through checkResume: it reuses the current player when the link matches, and
 * otherwise releases the player and builds a new one in createPlayer. The nested listener
 * publishes each player state change on the bus. The constructor subscribes to that stream to
 * advance or stop archive playlists, and to an 800 ms timer that saves the playback position under
 * the stored key url. pause, pauseWithResume, playLastByFocus and onChangeInternetConnection share
 * two PlayerDP flags that decide whether playback restarts by itself.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.util.Log;

import com.github.norvorio.datalayer.providers.GlobalBusQuery;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.datalayer.store.PlaylistStorage;
import mobi.caltetra.vestifmcore.domainlayer.PlayerStates;
import mobi.caltetra.vestifmcore.domainlayer.models.PodcastPlayerInfo;
import mobi.caltetra.vestifmcore.domainlayer.models.Queries;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.customviews.RemoteControlClientCompat;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;
import mobi.caltetra.vestifmcore.presentationlayer.receiver.MusicIntentReceiver;
import mobi.caltetra.vestifmcore.presentationlayer.services.NotificationService;
import mobi.caltetra.vestifmcore.utils.MediaButtonHelper;
import mobi.caltetra.vestifmcore.utils.RemoteControlHelper;
import mobi.caltetra.vestifmcore.utils.Utils;

import net.jokubasdargis.rxbus.Bus;

import rx.Observable;

public class PlayerControllerImpl implements PlayerController {

    private static String TAG = PlayerControllerImpl.class.getName();
    private final Context ctx;
    private final AudioManager audioManager;
    private final Bus bus;
    /**
     * Null whenever no player exists: stop releases the player and clears this field, and
     * inWaitState reports only whether it is non-null. The position timer reads it from another
     * thread, so readers take a local copy first.
     */
    private SimpleExoPlayer audioPlayer;
    /**
     * Kept so checkResume can prepare the same source again when the existing player has gone
     * idle, instead of building a new player.
     */
    private MediaSource mediaSource;
    private PlayerDP playerDP;
    /**
     * Created once by initRemoteControl and then reused by every later player; the playing and
     * paused setters do nothing until it exists.
     */
    private RemoteControlClientCompat mRemoteControlClientCompat;
    private ComponentName mMediaButtonReceiverComponent;
    private Observable<PodcastPlayerInfo> podcastChangePlayState;
    private final PlaylistStorage playlistStorage;
    private final AudioLoaderInteractor audioLoaderInteractor;
    private final LocalStorage localStorage;
    private Observable<Integer> currentPosition;

    public PlayerControllerImpl(Context ctx, Bus bus, PlayerDP playerDP, PlaylistStorage playlistStorage, AudioLoaderInteractor audioLoaderInteractor, LocalStorage localStorage) {
        this.ctx = ctx;
        this.bus = bus;
        this.playerDP = playerDP;
        audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        this.playlistStorage = playlistStorage;
        this.audioLoaderInteractor = audioLoaderInteractor;
        this.localStorage = localStorage;

        // This stream emits only while a player exists and the last url is an archive track, so
        // the end-of-track logic below never fires for the live stream.
        podcastChangePlayState = observePodcastChangePlayState();
        // When an archive track ends, either advance (nextTrack clears the finished track's saved
        // time) or, after the last track or with course play off, clear its saved time and
        // release the player.
        podcastChangePlayState.subscribe(podcastPlayerInfo -> {
            if (podcastPlayerInfo.isEnded()) {
                if (localStorage.needCourseArchivePlay()
                        && playlistStorage.getCurrentItemIndex() + 1 < playlistStorage.getPlaylistSize()) {
                    nextTrack();
                } else {
                    clearTime();
                    stop();
                }
            }
        });


        // startWith emits once at once, then every 800 ms. onBackpressureDrop drops ticks a slow
        // subscriber can't take. Each value becomes the current position in milliseconds, cast to
        // int, or 0 with no player.
        currentPosition = Observable.interval(800, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .map(aLong -> getPlayWhenReady())
                .startWith(getPlayWhenReady())
                .map(aBoolean -> (int) getCurrentPosition());

        // Errors are swallowed inside onNext so a failing save doesn't end this timer
        // subscription. Saving happens on every tick while a key url is stored, whether or not the
        // track is playing.
        currentPosition.subscribe(integer -> {
            try {
                String lastKeyUrl = getLastKeyUrl();
                if (lastKeyUrl != null) {
                    audioLoaderInteractor.savePodcastTime(lastKeyUrl, integer);
                }
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public void playOnline() {
        // The stream starts only when Utils.chechApiVersion(bus) returns true. A null main link
        // makes checkResume do nothing.
        if (Utils.chechApiVersion(bus)) {
            checkResume(playerDP.getMainAudioLink(), null);
        }
    }

    /**
     * Three cases. With no player, one is built. The same link as last time resumes the existing
     * player at full volume. Any other link releases the player and builds a fresh one, so at most
     * one player lives at a time.
     */
    private void checkResume(String link, String keyUrl) {
        if (link != null) {
            String lastUrl = playerDP.getLastUrl();
            if (audioPlayer == null) {
                createPlayer(link, keyUrl);
            } else if ((lastUrl != null && lastUrl.equals(link))) {
                // A player that hit an error or finished sits in STATE_IDLE and won't play again
                // until it is prepared again.
                if (audioPlayer.getPlaybackState() == ExoPlayer.STATE_IDLE) {
                    audioPlayer.prepare(mediaSource);
                }
                audioPlayer.setVolume(1.0f);
                audioPlayer.setPlayWhenReady(true);
                setRemoteControlPlaying();
            } else {
                stop();
                createPlayer(link, keyUrl);
            }
        }
    }

    @Override
    public void playPodcast(String url, String keyUrl, Long downloadId) {
        String path = audioLoaderInteractor.getFilePath(keyUrl, downloadId);
        // Blanking the stored url makes checkResume see a different link, so it rebuilds the
        // player from the resolved file path instead of resuming what was loaded. The path must be
        // non-null here.
        if (!path.equals(url)) {
            playerDP.setLastUrl("");
        }
        checkResume(path, keyUrl);
    }

    @Override
    public void playLast() {
        // Resumes or rebuilds from whatever url and key url the last createPlayer stored.
        checkResume(playerDP.getLastUrl(), playerDP.getLastKeyUrl());
    }

    @Override
    public void playLastByFocus() {
        if (playerDP.needResumeByFocus()) playLast();
    }

    @Override
    public boolean equalsUrl(String url) {
        // The stored key url wins when present. Otherwise the stored plain url is compared, and
        // when both are null only a null url matches. Example: key url "k" and url "k" gives true,
        // whatever the plain url is.
        String lastUrl = playerDP.getLastKeyUrl();
        return lastUrl != null ? lastUrl.equals(url) :
                playerDP.getLastUrl() == null ? (url == null || url.equals(null)) :
                        playerDP.getLastUrl().equals(url);
    }

    @Override
    public boolean equalsMainUrl() {
        // True when the last url equals the main stream link, or when both are null.
        return playerDP.getLastUrl() == null ?
                playerDP.getMainAudioLink() == null || playerDP.getMainAudioLink().equals(null) :
                playerDP.getLastUrl().equals(playerDP.getMainAudioLink());
    }

    @Override
    public long getCurrentPosition() {
        // Read once: the position timer calls this off the main thread, which may null the field.
        SimpleExoPlayer audioPlayer = this.audioPlayer;
        if (audioPlayer != null)
            Log.d("podcast", String.format("buf %d/%d (%d)",
                    audioPlayer.getCurrentPosition(),
                    audioPlayer.getBufferedPosition(),
                    audioPlayer.getBufferedPercentage()));
        return audioPlayer == null ? 0 : audioPlayer.getCurrentPosition();
    }

    @Override
    public boolean inWaitState() {
        // True for a paused player too, not only a playing one.
        return audioPlayer != null;
    }

    @Override
    public boolean isPlaying() {
        return audioPlayer != null && audioPlayer.getPlayWhenReady();
    }

    @Override
    public Observable<Integer> stateObserver() {
        // Keeps only the newest state when a subscriber falls behind.
        return bus.queue(Queries.AUDIO_ACTIONS).onBackpressureLatest();
    }

    @Override
    public void stop() {
        // Both flags are cleared, so neither regaining focus nor reconnecting can restart a
        // stopped player.
        playerDP.needResumeByFocus(false);
        playerDP.setPlayAfterConnected(false);
        if (audioPlayer != null) {
            audioPlayer.setPlayWhenReady(false);
            setRemoteControlPaused();
            audioPlayer.release();
            // Clearing the field makes the next play request build a new player in checkResume.
            audioPlayer = null;
        }
    }

    @Override
    public void pause() {
        Log.d(TAG, "pause");
        // The live stream without stream caching is released fully. Otherwise the player stays
        // prepared so resuming continues from its buffer.
        if (equalsMainUrl() && !localStorage.needStreamCache()) {
            Log.d(TAG, "cache mode disabled. stop");
            stop();
        } else {
            playerDP.needResumeByFocus(false);
            playerDP.setPlayAfterConnected(false);
            if (audioPlayer != null) {
                audioPlayer.setPlayWhenReady(false);
                setRemoteControlPaused();
            }
        }
    }

    @Override
    public void pauseWithResume() {
        if (getPlayWhenReady()) {
            pause();
            // Set after pause, because pause clears this flag.
            playerDP.needResumeByFocus(true);
        }
    }

    @Override
    public void nextTrack(boolean clearTime) {
        if (isPlayerFromArchive()) {
            int currentItemIndex = playlistStorage.getCurrentItemIndex();
            int nextId = currentItemIndex + 1;
            int playlistSize = playlistStorage.getPlaylistSize();
            // No wrap-around: on the last item the call does nothing.
            if (nextId < playlistSize) {
                if (clearTime) {
                    clearTime();
                }
                playIndex(nextId);
            }
        }
    }

    /**
     * Clears the saved time only when the current playlist item resolves to the file that is
     * actually loaded. The time is cleared under the stored key url, not the item's own url.
     */
    private void clearTime() {
        PodcastUIModel currentItem = playlistStorage.getCurrentItem();
        Long downloadId = currentItem.getDownloadId();
        String keyUrl = currentItem.getUrl();
        String filePath = getFilePath(keyUrl, downloadId);
        String lastUrl = getLastUrl();

        if (filePath.equals(lastUrl)) {
            audioLoaderInteractor.clearPodcastTime(getLastKeyUrl());
        }
    }

    @Override
    public void nextTrack() {
        nextTrack(true);
    }

    @Override
    public void prevTrack() {
        if (isPlayerFromArchive()) {
            int currentItemIndex = playlistStorage.getCurrentItemIndex();
            int prevId = currentItemIndex - 1;
            PodcastUIModel currentItem = playlistStorage.getCurrentItem();
            // On the first item the call does nothing.
            if (prevId >= 0) {
                playIndex(prevId);
            }
        }
    }

    @Override
    public boolean isPlayerFromArchive() {
        String lastSelectedUrl = playerDP.getLastUrl();
        // Archive means some url is stored and the stored key url, or the plain url, isn't the
        // main stream link.
        return lastSelectedUrl != null && !equalsUrl(playerDP.getMainAudioLink());
    }

    public String getFilePath(String keyUrl, long downloadId) {
        return audioLoaderInteractor.getFilePath(keyUrl, downloadId);
    }

    @Override
    public String getLastUrl() {
        return playerDP.getLastUrl();
    }

    @Override
    public String getLastKeyUrl() {
        return playerDP.getLastKeyUrl();
    }

    public void playIndex(int id) {
        // The index is set before the item is read, so getCurrentItem returns the new track.
        // changeStatePodcast pauses instead if that track is already playing.
        playlistStorage.setCurrentItemIndex(id);
        PodcastUIModel selectedItem = playlistStorage.getCurrentItem();
        changeStatePodcast(selectedItem.getUrl(), selectedItem.getDownloadId());
    }

    /**
     * The seek follows playPodcast because seekTo does nothing until a player exists. It restores
     * the saved position, read before the track starts: from then on the periodic save writes
     * under this url.
     */
    @Override
    public void playPodcast(String url, long downloadId) {
        if (Utils.chechApiVersion(bus)) {
            String path = audioLoaderInteractor.getFilePath(url, downloadId);
            playerDP.setLastDownloadId(downloadId);
            // The saved position is read before playback starts, because the position timer begins
            // writing under this url as soon as it is the stored key url.
            Integer pos = audioLoaderInteractor.getPodcastTime(url);
            playPodcast(path, url, downloadId);
            seekTo(pos);
        }
    }

    @Override
    public void changeStatePodcast() {
        // Only archive tracks toggle; for the live stream this method does nothing.
        if (isPlayerFromArchive()) {
            if (getPlayWhenReady()) {
                pause();
            } else {
                String link = playerDP.getLastUrl();
                String keyUrl = playerDP.getLastKeyUrl();
                Long downloadId = playerDP.getLastDownloadId();
                if (downloadId != null) {
                    playPodcast(link, keyUrl, downloadId);
                } else {
                    // With no stored download id, -1 goes to the url overload, which resolves the
                    // path itself and also seeks.
                    playPodcast(keyUrl, -1);
                }
                // Restores the saved position for the key url once the player is running.
                Integer pos = audioLoaderInteractor.getPodcastTime(keyUrl);
                seekTo(pos);
            }
        }
    }

    public void changeStatePodcast(String url, long downloadId) {
        // Only a track that is actually playing is paused. A paused track with the same url goes
        // to playPodcast, which resumes it through checkResume.
        if (isCurrentTrackRun(url, downloadId)) {
            pause();
        } else {
            playPodcast(url, downloadId);
        }
    }

    public Observable<PodcastPlayerInfo> observePodcastChangePlayState() {
        // Each bus state becomes a PodcastPlayerInfo with the duration in ms, the play flag and
        // the ended flag. distinctUntilChanged drops consecutive values that are equal by equals.
        return stateObserver()
                .flatMap(state ->
                        inWaitState() && isPlayerFromArchive() ?
                                Observable.just(new PodcastPlayerInfo(
                                        (int) getDuration(), PlayerStates.isPlay(state), PlayerStates.isEnded(state))
                                ) : Observable.empty())
                .distinctUntilChanged();
    }

    @Override
    public Observable<Integer> observeCurrentPosition() {
        return currentPosition;
    }

    public boolean isCurrentTrackRun(String url, long downloadId) {
        if (getPlayWhenReady()) {
            String path = audioLoaderInteractor.getFilePath(url, downloadId);
            // The player may be playing either the downloaded file or the remote url.
            return equalsUrl(path) || equalsUrl(url);
        } else {
            return false;
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        SimpleExoPlayer audioPlayer = this.audioPlayer;
        // Local copy for the same reason as in getCurrentPosition.
        return audioPlayer != null ? audioPlayer.getPlayWhenReady() : false;
    }

    @Override
    public void seekTo(int progress) {
        // The position is in milliseconds. The call does nothing when no player exists.
        if (audioPlayer != null) audioPlayer.seekTo(progress);
    }

    @Override
    public long getDuration() {
        return audioPlayer != null ? audioPlayer.getDuration() : 0;
    }


    @Override
    public void onChangeInternetConnection(boolean isConnected) {
        // Losing the connection while playing sets the flag, and the next connection replays the
        // last url. The listener also sets this flag on HTTP source errors.
        if (isConnected) {
            if (playerDP.playAfterConnected()) {
                playLast();
            }
        } else {
            if (getPlayWhenReady()) {
                playerDP.setPlayAfterConnected(true);
            }
        }
    }

    @Override
    public void doLowVolume() {
        // Halves the volume. doNormalVolume and every resume or new player set it back to 1.0.
        if (audioPlayer != null) audioPlayer.setVolume(0.5f);
    }

    @Override
    public void doNormalVolume() {
        if (audioPlayer != null) audioPlayer.setVolume(1.0f);
    }

    private void createPlayer(String link, String keyUrl) {
        playerDP.needResumeByFocus(false);
        // The urls are stored first, so equalsUrl, isPlayerFromArchive and the position timer
        // already refer to the new track.
        playerDP.setLastUrl(link);
        playerDP.setLastKeyUrl(keyUrl);

        TrackSelector trackSelector = new DefaultTrackSelector();

        // The allocator trims on reset and hands out 327680-byte (320 KiB) segments. Buffering
        // aims for 45 to 150 seconds of media, and playback starts after 7.5 s are buffered, or 15
        // s after a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl(
                new DefaultAllocator(true, 327680),
                1000 * 45,
                1000 * 150,
                7500L,
                15000L);

        audioPlayer = ExoPlayerFactory.newSimpleInstance(ctx, trackSelector, loadControl);

        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(ctx, Util.getUserAgent(ctx, "vestifm"));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // constant bitrate seeking for MP3 streams
        extractorsFactory.setMp3ExtractorFlags(1);

        // Load errors reported through this listener are only logged.
        mediaSource = new ExtractorMediaSource(Uri.parse(link), dataSourceFactory, extractorsFactory, null,
                error -> Log.e(TAG, error.toString()));

        // The source is prepared before playWhenReady is set, so the player starts as soon as it
        // has buffered enough.
        audioPlayer.prepare(mediaSource);

        // The remote control client must exist before setRemoteControlPlaying below, or that call
        // does nothing.
        initRemoteControl();

        audioPlayer.setPlayWhenReady(true);

        setRemoteControlPlaying();

        // The listener publishes every state change to the bus, and that feeds stateObserver and
        // the constructor's track-end subscription.
        audioPlayer.addListener(new MyEventListener(bus, playerDP));

        audioPlayer.setVolume(1.0f);

        // The notification service is started again each time a player is built.
        showService();

    }

    private void showService() {
        NotificationService.start(ctx);
    }

    private void initRemoteControl() {
        mMediaButtonReceiverComponent = new ComponentName(ctx, MusicIntentReceiver.class);
        // The media button receiver is registered on every call, while the client is created and
        // registered only once.
        MediaButtonHelper.registerMediaButtonEventReceiverCompat(audioManager, mMediaButtonReceiverComponent);
        if (mRemoteControlClientCompat == null) {
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setComponent(mMediaButtonReceiverComponent);
            mRemoteControlClientCompat = new RemoteControlClientCompat(PendingIntent.getBroadcast(ctx, 0, mediaButtonIntent, 0));
            RemoteControlHelper.registerRemoteControlClient(audioManager, mRemoteControlClientCompat);
        }
        mRemoteControlClientCompat.setTransportControlFlags(
                RemoteControlClient.FLAG_KEY_MEDIA_PLAY | RemoteControlClient.FLAG_KEY_MEDIA_PAUSE);
        mRemoteControlClientCompat.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
        // The metadata always shows the app name and fixed artwork, not the current track.
        mRemoteControlClientCompat.editMetadata(true)
                .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, ctx.getString(R.string.app_name))
                .putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK,
                        BitmapFactory.decodeResource(ctx.getResources(), R.drawable.album_art))
                .apply();
    }

    private void setRemoteControlPlaying() {
        if (mRemoteControlClientCompat != null) {
            mRemoteControlClientCompat.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
        }
    }


    private void setRemoteControlPaused() {
        if (mRemoteControlClientCompat != null) {
            mRemoteControlClientCompat.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
        }
    }

    /**
     * Static, so it holds only the bus and PlayerDP and keeps no reference to the controller.
     */
    private static class MyEventListener implements ExoPlayer.EventListener {

        private final Bus bus;
        private final PlayerDP playerDP;

        public MyEventListener(Bus bus, PlayerDP playerDP) {
            this.bus = bus;
            this.playerDP = playerDP;
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Each change is turned into one PlayerStates value with PlayerStates.convert.
            bus.publish(Queries.AUDIO_ACTIONS, PlayerStates.convert(playWhenReady, playbackState));
            if (App.DEBUG)
                Log.d(TAG, "playWhenReady = " + playWhenReady + " playbackState = " + playbackState);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Only source errors are handled. An HTTP failure arms replay on reconnect, and a
            // missing file is reported on the global error queue. Every error is logged.
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                IOException sourceException = error.getSourceException();
                if (sourceException instanceof HttpDataSource.HttpDataSourceException) {
                    playerDP.setPlayAfterConnected(true);
                } else if (sourceException instanceof FileNotFoundException) {
                    bus.publish(GlobalBusQuery.GLOBAL_ERRORS, new PodcastFileNotFoundException());
                }
            }
            Log.e(TAG, "onPlayerError " + error.getCause());
        }

        @Override
        public void onPositionDiscontinuity() {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }
    }
}
