/*
 * Dagger module that builds the app-wide interactors for settings, push notification settings,
 * video, audio alarms and the sleep timer. Each method is @Singleton, so one instance of every
 * interactor is shared across the component. Their dependencies, such as LocalStorage, Context,
 * VideoDP, AlarmDp, GlobalSubscriptionManager and the Bus, are bound in other modules. Each method
 * only calls a constructor with arguments taken from its parameters.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;
import android.support.annotation.NonNull;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;
import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.VideoInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.VideoInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.alarm.AudioAlarmInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.alarm.AudioAlarmInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.providers.AlarmDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.VideoDP;

import net.jokubasdargis.rxbus.Bus;

@Module
@Singleton
public class GlobalInteractorsModel {

    @Provides
    @Singleton
    @NonNull
    public SettingsInteractor getSettingsInteractor(LocalStorage localStorage, Context context) {
        // The argument order is reversed here: SettingsInteractorImpl takes the Context first and
        // the LocalStorage second.
        return new SettingsInteractorImpl(context, localStorage);
    }

    @Provides
    @Singleton
    @NonNull
    public PushNotificationSettingsInteractor getPushNotificationSettingsInteractor(Context context) {
        return new PushNotificationSettingsInteractorImpl(context);
    }


    @Provides @Singleton public VideoInteractor getVideoInteractor(VideoDP videoDP, SchedulersProvider provider, Context ctx, Bus bus) {
        // VideoInteractorImpl's constructor takes the schedulers provider first, then the data
        // provider, then the bus, which differs from the parameter order above.
        return new VideoInteractorImpl(provider,videoDP,bus);
    }


    @Provides @Singleton
    public AudioAlarmInteractor getAudioAlarmInteractor(AlarmHelper helper, AlarmDp alarmStorage, GlobalSubscriptionManager subscriptionManager) {
        // Arguments pass through in the same order the method receives them: helper, alarm
        // storage, subscription manager.
        return new AudioAlarmInteractorImpl(helper,alarmStorage,subscriptionManager);
    }

    @Provides @Singleton
    public SleepTimerInteractor getSleepTimerInteractor() {
        // Having no dependencies, the sleep timer interactor is built on its first request and
        // then reused as a singleton.
        return new SleepTimerInteractorImpl();
    }

}
