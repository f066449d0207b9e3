/*
 * Declares a view contract that receives a week of programs as a list of program lists.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

import java.util.List;

import mobi.caltetra.vestifmcore.domainlayer.models.Program;

public interface WeekScheduleView extends BaseView{
    void bind(List<List<Program>> schedule);
}
