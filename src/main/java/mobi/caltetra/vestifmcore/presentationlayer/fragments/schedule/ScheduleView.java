/*
 * Declares the view contract for a schedule screen that receives programs grouped as a list of
 * ScheduleUI lists.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.ScheduleUI;

public interface ScheduleView extends BaseView{
    void bindItems(List<List<ScheduleUI>> schedule);
}
