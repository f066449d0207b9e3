/*
 * Contract a podcast list screen implements for its presenter: besides BaseView and binding a list
 * of PodcastUIModel, it exposes playback, pagination, empty-state, search-result and
 * storage-choice callbacks, plus an Observable<Integer> named for pagination control.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.fragments.core.BindType;

import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

import rx.Observable;

public interface PodcastView extends BaseView, BindType<List<PodcastUIModel>> {

    void playNext();

    Observable<Integer> getPaginationControl();

    void updateAdapter();

    void onCompleted();

    void showEmptyView();

    void showEmptyDialog();

    void showSearchResultView();

    void showSearchResult(PodcastUIModel podcast);

    void showSearchEnded();

    void updateSearchResult(PodcastUIModel podcast);

    void showChooseStorageDialog(PodcastUIModel uiModel);
}
