/*
 * Declares what the single-day presenter needs from its view: showing a program list, a load
 * switch and a day offset, where 0 means today.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

import java.util.List;

import mobi.caltetra.vestifmcore.domainlayer.models.Program;

public interface SingleDayScheduleView extends BaseView{
    void bindItems(List<Program> schedule);

    boolean loadDataEnabled();

    int getDaysForward();
}
