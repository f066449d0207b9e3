/*
 * The contract the archive presenter drives: it pushes category lists and the saved flag to the
 * screen, and pulls a stream of page numbers for paging.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;

import rx.Observable;

public interface ArchiveView extends BaseView {

    void bind(List<CategoryUIModel> items);

    Observable<Integer> getPaginationControl();

    void setIsSaved(Boolean isSaved);
}
