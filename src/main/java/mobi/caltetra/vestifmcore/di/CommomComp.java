/*
 * Provision methods shared by the app's components. AppComponent extends this interface, so Dagger
 * generates each getter from the module bindings. Code holding that component can then fetch
 * interactors, data providers, the event bus, local storage and AlarmHelper without field
 * injection. Keeping these on a separate interface groups audio, alarm, timer and video access
 * apart from AppComponent's own API getters and injection method.
 */
package mobi.caltetra.vestifmcore.di;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;
import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.VideoInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.alarm.AudioAlarmInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.AlarmDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.StorageDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.VideoDP;

import net.jokubasdargis.rxbus.Bus;

public interface CommomComp {

    SettingsInteractor getSettingsInteractor();

    PushNotificationSettingsInteractor getPushNotificationSettingsInteractor();

    PlayerController getPlayerController();

    /**
     * RxBus instance for publishing and subscribing to app events.
     */
    Bus getBus();

    GlobalSubscriptionManager getGlobalSubscriptionManager();

    LocalStorage getLocalStorage();


    //Все не  Video
    PodcastPlayerInteractor getPodcastPlayerInteractor();
    AudioLoaderInteractor getAudioLoaderInteractor();
    AudioOnlineInteractor getAudioOnlineInteractor();
    QuestionDP getQuestionDP();
    NewsDp getNewsDp();
    InfoDp getInfoDp();
    PlayerDP getPlayerDP();
    StorageDP getStorageDP();
    SleepTimerInteractor getSleepTimerInteractor();
    AudioAlarmInteractor getAudioAlarmInteractor();
    AlarmDp getAlarmDp();
    /**
     * Hands out the helper that picks the next alarm, converts it to a time, and sets or cancels
     * the single AlarmManager broadcast.
     */
    AlarmHelper getAlarmHelper();


    //    All video

    VideoDP getVideoDP();
    VideoInteractor getVideoInteractor();
}
