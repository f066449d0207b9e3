/*
 * Persists a podcast playlist and a current-item index, with lookups for the current item and the
 * list size.
 */
package mobi.caltetra.vestifmcore.datalayer.store;

import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

public interface PlaylistStorage {
    void setPlaylist(List<PodcastUIModel> appEntities);

    List<PodcastUIModel> getPlaylist();

    void setCurrentItemIndex(int itemIndex);

    PodcastUIModel getCurrentItem();

    int getCurrentItemIndex();

    int getPlaylistSize();
}
