/*
 * The view contract through which BroadcastingPresenter delivers the loaded broadcasting list to
 * the screen.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

import java.util.List;

import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;

public interface BroadcastingView extends BaseView {


    /**
     * Called once for each list emitted by the presenter's subscriber; the list is passed on
     * unchanged.
     */
    void bindViews(List<Broadcasting> broadcastings);
}
