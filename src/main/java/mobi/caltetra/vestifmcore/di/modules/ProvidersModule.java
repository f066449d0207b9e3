/*
 * Dagger module that maps each data-provider interface to a concrete data-layer implementation,
 * taking network APIs, the SQLite store, a Context and schedulers as inputs. Every provides method
 * is scoped @Singleton, so within a component each type is built once and then shared. DPUtils in
 * particular is one object given to the video, info, question and news providers. Most methods
 * only call a constructor; getStorageDP and getAlarmHelper do extra setup.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.app.AlarmManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.github.norvorio.datalayer.providers.DPUtilsImpl;
import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.Provides;

import java.util.Calendar;

import javax.inject.Singleton;

import mobi.caltetra.vestifmcore.datalayer.api.ArchiveApi;
import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.datalayer.api.XmlApi;
import mobi.caltetra.vestifmcore.datalayer.providers.AlarmDpImpl;
import mobi.caltetra.vestifmcore.datalayer.providers.InfoDpImpl;
import mobi.caltetra.vestifmcore.datalayer.providers.NewsDpImpl;
import mobi.caltetra.vestifmcore.datalayer.providers.PlayerDPImpl;
import mobi.caltetra.vestifmcore.datalayer.providers.QuestionDPImpl;
import mobi.caltetra.vestifmcore.datalayer.providers.StorageDpImpl;
import mobi.caltetra.vestifmcore.datalayer.providers.VideoDPImpl;
import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.datalayer.store.LocalStorageImpl;
import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;
import mobi.caltetra.vestifmcore.domainlayer.providers.AlarmDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.QuestionDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.StorageDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.VideoDP;

@dagger.Module
@Singleton
public class ProvidersModule {

    @Provides @Singleton @NonNull LocalStorage provideLocalStorage(Context context) {
        return new LocalStorageImpl(context);
    }

    @Provides @Singleton @NonNull DPUtils getDPUtils() {
        return new DPUtilsImpl();
    }

    @Provides @Singleton @NonNull VideoDP getVideoDP(RestApi restApi, DPUtils dpUtils) {
        return new VideoDPImpl(restApi, dpUtils);
    }

    @Provides @Singleton @NonNull InfoDp getInfoDp(Context context, RestApi restApi, XmlApi xmlApi, DPUtils dpUtils, SchedulersProvider schedulersProvider) {
        return new InfoDpImpl(context, restApi, xmlApi, dpUtils, schedulersProvider);
    }

    @Provides @Singleton @NonNull QuestionDP getQuestionDP(RestApi restApi, DPUtils dpUtils) {
        return new QuestionDPImpl(restApi, dpUtils);
    }

    /**
     * NewsDp is the only provider here built from ArchiveApi. Like AlarmDp, it also takes the
     * StorIOSQLite store.
     */
    @Provides @Singleton @NonNull NewsDp getNewsDp(Context context, ArchiveApi api, DPUtils dpUtils, StorIOSQLite storIOSQLite, SchedulersProvider schedulersProvider) {
        return new NewsDpImpl(context, api, dpUtils, storIOSQLite, schedulersProvider);
    }

    @Provides @Singleton @NonNull public PlayerDP getPlayerDP(Context context) {
        return new PlayerDPImpl(context);
    }

    @Provides @Singleton @NonNull public StorageDP getStorageDP(Context context) {
        StorageDpImpl storageDp = new StorageDpImpl(context);
        // init() runs before the instance is returned, so every consumer of the singleton receives
        // a StorageDP that is already initialized and none needs to call it.
        storageDp.init();
        return storageDp;
    }

    @Provides @Singleton public AlarmDp getAlarmDp(StorIOSQLite storIOSQLite) {
        return new AlarmDpImpl(storIOSQLite);
    }

    @Provides @Singleton public AlarmHelper getAlarmHelper(Context context) {
        // The system alarm service is fetched once and cast to AlarmManager, since
        // getSystemService returns Object.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Calendar.getInstance() is read once, when the singleton is first built, so the helper
        // keeps that single Calendar for as long as it lives.
        return new AlarmHelper(context, am, Calendar.getInstance());
    }
}
