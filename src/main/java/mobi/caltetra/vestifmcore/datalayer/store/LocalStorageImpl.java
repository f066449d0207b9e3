/*
 * Persists user settings and answered-question ids in Android SharedPreferences, reading them
 * fresh on every call. Three boolean flags live in the "app" file and default to true when never
 * set. Answered ids live in a separate "pref" file as one semicolon-joined string of integers.
 * saveQId checks hasQId, parses the string with fromString, appends the id and writes it back with
 * toString, so the two helpers must agree on that format. Writes use apply, which persists
 * asynchronously.
 */
package mobi.caltetra.vestifmcore.datalayer.store;

import android.content.Context;

import java.util.Arrays;

import javax.inject.Inject;

public class LocalStorageImpl implements LocalStorage {

    private Context context;

    private static final String PREF = "pref";
    public static final String PREF_APP = "app";

    public static final String GCM_KEY = "gcm";
    public static final String ARCHIVE_PLAY_SETTINGS_KEY = "archive_play_settings";
    public static final String STREAM_CACHE_SETTINGS_KEY = "stream_cache_settings";
    private static final String QUESTION_ID = "question_id";

    @Inject
    public LocalStorageImpl(Context context) {
        // Keeping the application context, not the caller's, stops this long-lived object from
        // holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * @return - нужно ли уведомлять
     */
    @Override
    public boolean needGCM() {
        // The true default means notifications stay enabled until setGcm(false) has been stored;
        // the archive-play and stream-cache flags behave the same way.
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(GCM_KEY, true);
    }

    /**
     * @return - нужно ли проигравать выпуск полностью до конца
     */
    @Override
    public boolean needCourseArchivePlay() {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(ARCHIVE_PLAY_SETTINGS_KEY, true);
    }

    /**
     * @return - нужно ли играть стрим с кэшированием
     */
    @Override
    public boolean needStreamCache() {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(STREAM_CACHE_SETTINGS_KEY, true);
    }

    /**
     * Задать значение разрешение на уведомление
     */
    @Override
    public void setGcm(boolean isChecked) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(GCM_KEY, isChecked).apply();
    }

    /**
     * Задать значение разрешение на то, нужно ли проигрывать выпуск до конца
     */
    @Override
    public void setCourseArchivePlay(boolean isChecked) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(ARCHIVE_PLAY_SETTINGS_KEY, isChecked).apply();
    }

    /**
     * Задать значение разрешение на кэширование стрима
     */
    @Override
    public void setStreamCache(boolean isChecked) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(STREAM_CACHE_SETTINGS_KEY, isChecked).apply();
    }


    /**
     * Сохранить id ответа на вопрос
     * @param id - id ответа на вопрос
     */
    @Override
    public void saveQId(int id) {
        // The check makes saving an id that is already present a no-op, so each id is stored at
        // most once.
        if (!hasQId(id)) {
            String s = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                    .getString(QUESTION_ID, "");
            int[] array = fromString(s);
            // Grows the array by one, copying the existing ids, so the new id goes in the last
            // slot; for example, stored "3;7" plus 9 becomes [3,7,9] and is written as "3;7;9".
            array = Arrays.copyOf(array, array.length + 1);
            array[array.length - 1] = id;
            s = toString(array);
            context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
                    .putString(QUESTION_ID, s)
                    .apply();
        }
    }

    /**
     * Проверить, был ли дан ответ на данный вопрос
     * @param id - id ответа на вопрос
     * @return ответ есть = true, нет = false
     */
    @Override
    public boolean hasQId(int id) {
        boolean contain = false;
        String s = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .getString(QUESTION_ID, "");
        int[] array = fromString(s);
        // Scans every entry with no early exit, so the cost grows linearly with the number of
        // saved ids.
        for (int i : array) {
            if (i == id) contain = true;
        }
        return contain;

    }

    /**
     * Joins the values with ";" and trims the trailing separator. An empty array would make
     * setLength(-1) throw, but saveQId always passes at least one element.
     */
    private static String toString(int[] array) {
        StringBuilder s = new StringBuilder();
        for (int i : array) s.append(i).append(";");
        s.setLength(s.length() - 1);
        return s.toString();
    }

    /**
     * Any part that is not an integer becomes 0. An empty stored string splits into one empty
     * part, giving [0], so a first save of 5 on empty storage writes "0;5".
     */
    private static int[] fromString(String string) {
        String[] parts = string.split(";");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; ++i) {
            try {
                result[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException nfe) {
                result[i] = 0;
            }
        }
        return result;
    }
}
