/*
 * Callback the links presenter uses to hand each loaded list of sections to the screen.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.links;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

import java.util.List;

import mobi.caltetra.vestifmcore.domainlayer.models.Section;

public interface LinksView extends BaseView {

    void bindLinks(List<Section> links);

}
