/*
 * Stores the playlist as a Gson JSON string and the current index as an int in one private
 * SharedPreferences file. Every getter re-reads the preferences and re-parses the JSON. The list
 * and the index are saved separately and never checked against each other, so getCurrentItem
 * bounds-checks the index and returns null when it falls outside the list. With nothing saved, the
 * playlist is an empty list and the index is 0.
 */
package mobi.caltetra.vestifmcore.datalayer.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

public class PlaylistStorageImpl implements PlaylistStorage {
    private static final String NOT_SPECIFIED_PLAYLIST = "[]";
    private static final int NOT_SPECIFIED_CURRENT_INDEX = 0;
    private static final String SHARED_PREFS_PLAYLIST_KEY = "mobi.caltetra.PLAYLIST";
    private static final String SHARED_PREFS_CURRENT_KEY = "mobi.caltetra.CURRENT";
    private static final String SHARED_PREFS_FILE = "mobi.caltetra.PLAYLIST_FILE";

    private Gson gson;
    private final Type type;
    private Context context;

    public PlaylistStorageImpl(Context context){
        gson = new Gson();
        this.context = context;

        // TypeToken keeps the generic List<PodcastUIModel> type that erasure would lose, so Gson
        // creates PodcastUIModel elements rather than generic maps.
        type = new TypeToken<List<PodcastUIModel>>(){}.getType();
    }

    @Override
    public void setPlaylist(List<PodcastUIModel> appEntities){
        SharedPreferences sharedPreferences = getSharedPreferences();
        sharedPreferences.edit().putString(SHARED_PREFS_PLAYLIST_KEY, gson.toJson(appEntities, type)).apply();
    }

    @Override
    public List<PodcastUIModel> getPlaylist(){
        SharedPreferences sharedPreferences = getSharedPreferences();
        String playlistJson = sharedPreferences.getString(SHARED_PREFS_PLAYLIST_KEY, NOT_SPECIFIED_PLAYLIST);

        List<PodcastUIModel> playlist = gson.fromJson(playlistJson, type);

        return playlist;
    }


    @Override
    public void setCurrentItemIndex(int itemIndex){
        SharedPreferences sharedPreferences = getSharedPreferences();
        // The index is stored as given, with no check against the playlist size; out-of-range
        // values are handled only when read.
        sharedPreferences.edit().putInt(SHARED_PREFS_CURRENT_KEY, itemIndex).apply();
    }

    @Override
    public PodcastUIModel getCurrentItem(){
        SharedPreferences sharedPreferences = getSharedPreferences();
        int currentIndex = sharedPreferences.getInt(SHARED_PREFS_CURRENT_KEY, NOT_SPECIFIED_CURRENT_INDEX);
        List<PodcastUIModel> playlist = getPlaylist();

        // For example, index 3 with a three-item list returns null, as does a negative index.
        return currentIndex >= 0 && currentIndex < playlist.size() ? playlist.get(currentIndex) : null;
    }

    @Override
    public int getCurrentItemIndex() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getInt(SHARED_PREFS_CURRENT_KEY, NOT_SPECIFIED_CURRENT_INDEX);
    }

    @Override
    public int getPlaylistSize() {
        // Deserializes the whole stored list just to count its elements.
        return getPlaylist().size();
    }

    private SharedPreferences getSharedPreferences(){
        return context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
    }
}
