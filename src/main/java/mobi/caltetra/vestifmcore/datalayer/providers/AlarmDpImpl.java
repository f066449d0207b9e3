/*
 * Maps alarm rows between the database model and the UI model in both directions on top of StorIO.
 * Reads stream the "alarm" table as lists of UI models, while writes convert a UI model to a
 * database model, then put or delete it and emit null as a Void.
 */
package mobi.caltetra.vestifmcore.datalayer.providers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.queries.Query;

import java.util.List;

import mobi.caltetra.vestifmcore.datalayer.db.models.alarm.AlarmDBModel;
import mobi.caltetra.vestifmcore.domainlayer.providers.AlarmDp;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.AudioAlarmUIModel;

import rx.Observable;

public class AlarmDpImpl implements AlarmDp {

    private final StorIOSQLite storIOSQLite;

    public AlarmDpImpl(StorIOSQLite storIOSQLite) {
        this.storIOSQLite = storIOSQLite;
    }

    @Override
    public Observable<List<AudioAlarmUIModel>> observeAlarm() {
        // Each list emitted for the query becomes a list of UI models; concatMap keeps the lists
        // in order, and toList finishes because Observable.from over a finite list completes.
        return storIOSQLite.get().listOfObjects(AlarmDBModel.class)
                .withQuery(Query.builder().table("alarm").build())
                .prepare().asRxObservable()
                .concatMap(alarmDBModels -> Observable.from(alarmDBModels)
                        .map(alarmDBModel -> getAudioAlarmUIModel(alarmDBModel))
                        .toList());
    }

    @NonNull
    final AudioAlarmUIModel getAudioAlarmUIModel(AlarmDBModel alarmDBModel) {
        // Passes days, hour, menute and enabled in the constructor's argument order.
        return new AudioAlarmUIModel(alarmDBModel.days, alarmDBModel.hour, alarmDBModel.menute, alarmDBModel.enabled);
    }

    @Override
    public Observable<Void> remove(AudioAlarmUIModel model) {
        // Conversion and delete run only on subscription; the delete result is discarded so
        // callers see only completion.
        return Observable.just(model).map(audioAlarmUIModel -> convert(audioAlarmUIModel))
                .concatMap(alarmDBModel -> storIOSQLite.delete().object(alarmDBModel).prepare().asRxObservable())
                .map(ignore -> (Void)null);
    }

    @Override
    public Observable<Void> add(AudioAlarmUIModel model) {
        // Same shape as remove, but stores the converted object with put.
        return Observable.just(model).map(audioAlarmUIModel -> convert(audioAlarmUIModel))
                .concatMap(alarmDBModel -> storIOSQLite.put().object(alarmDBModel).prepare().asRxObservable())
                .map(ignore -> (Void)null);
    }

    @NonNull
    private AlarmDBModel convert(AudioAlarmUIModel model) {
        AlarmDBModel alarmDBModel = new AlarmDBModel();
        alarmDBModel.menute = model.getMenute();
        alarmDBModel.hour = model.getHour();
        alarmDBModel.days = model.getDays();
        alarmDBModel.enabled = model.isEnabled();
        return alarmDBModel;
    }
}
