/*
 * Maps a settings list to LocalStorage by position: index 0 is push notifications, 1 is course
 * archive play and 2 is stream caching. getSettings builds parallel arrays of current values and
 * localized titles in that order. setSettings writes back using the same indices, so both
 * orderings must be changed together.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import android.content.Context;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.domainlayer.models.SettingsModel;

public class SettingsInteractorImpl implements SettingsInteractor {
    private Context context;
    private LocalStorage localStorage;

    public SettingsInteractorImpl(Context context, LocalStorage localStorage) {
        this.context = context;
        this.localStorage = localStorage;
    }

    @Override
    public SettingsModel getSettings() {
        boolean needGCM = localStorage.needGCM();
        boolean needCourseArchivePlay = localStorage.needCourseArchivePlay();
        boolean needStreamCache = localStorage.needStreamCache();
        String[] settingsName = {context.getString(R.string.settings_push),
                context.getString(R.string.settings_archive_play),
                context.getString(R.string.settings_stream_cache)};
        // Value index i pairs with title index i; the model relies on both arrays having the same
        // length and order.
        return new SettingsModel(new boolean[]{needGCM,
                needCourseArchivePlay,
                needStreamCache
        }, settingsName);
    }

    @Override
    public void setSettings(int position, boolean value) {
        // Positions outside 0 to 2 are ignored silently; for example, setSettings(1, false) clears
        // only the course archive play flag.
        if (position == 0) localStorage.setGcm(value);
        if (position == 1) localStorage.setCourseArchivePlay(value);
        if (position == 2) localStorage.setStreamCache(value);
    }
}
