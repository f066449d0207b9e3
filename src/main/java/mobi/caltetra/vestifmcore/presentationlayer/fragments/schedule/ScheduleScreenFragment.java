/*
 * Shows the week schedule in a pager. The base fragment inflates the layout from getLayoutId and
 * then calls onCreateView, which only sets the toolbar title. Dependencies arrive through
 * daggerInject, and the days arrive as a list of lists in bindItems.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;

import java.util.List;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.core.DaggerCoreScreenComponent;
import mobi.caltetra.vestifmcore.presentationlayer.models.ScheduleUI;

/**
 * Week schedule: one pager page per day, each a list of the day's programs.
 */
public class ScheduleScreenFragment extends BaseFragment<SchedulePresenter> implements ScheduleView {

    @BindView(R.id.scheduleVP)
    ViewPager viewPager;

    public static ScheduleScreenFragment open() {
        return new ScheduleScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.layout_schedulescreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        getToolbar().setTitle(mobi.caltetra.vestifmcore.R.string.bbar_timetable);
    }

    @Override
    public void daggerInject() {
        // The host activity must supply a FragmentActivityComponent; a new screen component is
        // built on top of it for each injection.
        FragmentActivityComponent component = getComponent(FragmentActivityComponent.class);
        DaggerCoreScreenComponent.builder()
                .fragmentActivityComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public void bindItems(List<List<ScheduleUI>> schedule) {
        // Each call replaces the pager's adapter with a new one built from the whole list, so
        // earlier pages are dropped rather than updated.
        viewPager.setAdapter(new SchedulePagerAdapter(schedule));
    }
}
