/*
 * Shows the radio schedule as swipeable day tabs. Once injected, the Schedule3DaysPresenter
 * delivers a list of per-day program lists into bind(). bind() builds one
 * ScheduleFragmentSingleDay page per list and titles each tab yesterday, today, tomorrow or dd.MM
 * by comparing its first program start with the current day. It then selects the today page and
 * hides the progress bar.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.core.DaggerCoreScreenComponent;

public class ScheduleFragment3Days extends BaseFragment<Schedule3DaysPresenter> implements WeekScheduleView {

    @BindView(R.id.days_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.days_view_pager)
    ViewPager viewPager;
    @BindView(R.id.progressBar)
    View progressBar;

    private ViewPagerAdapter adapter;
    /**
     * Day and month, two digits each, for tabs whose day is not yesterday, today or tomorrow; one
     * static instance serves every fragment of this class.
     */
    private static final SimpleDateFormat TABS_DATE_FORMAT = new SimpleDateFormat("dd.MM");

    public static ScheduleFragment3Days open() {
        return new ScheduleFragment3Days();
    }

    /**
     * The day pages get their programs only from bind(), so pages saved with this screen are not
     * restored (they would come back without programs); bind() adds them again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public void daggerInject() {
        // The host must expose a FragmentActivityComponent; the screen component is built over it
        // and injects this fragment's fields.
        FragmentActivityComponent component = getComponent(FragmentActivityComponent.class);
        DaggerCoreScreenComponent.builder()
                .fragmentActivityComponent(component)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreateView(View contentView, Bundle savedInstanceState) {
        getToolbar().setTitle(mobi.caltetra.vestifmcore.R.string.bbar_timetable);
    }

    /**
     * Builds three fixed pages: today, tomorrow and the day after, the last titled with its dd.MM
     * because calendar is moved two days ahead. The offscreen limit equals the page count, so all
     * three stay created.
     */
    private void setupViewPager(ViewPager viewPager) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ScheduleFragmentSingleDay.open(), getString(mobi.caltetra.vestifmcore.R.string.today_tab));
        adapter.addFragment(ScheduleFragmentSingleDay.open(1), getString(mobi.caltetra.vestifmcore.R.string.tommorow_tab));
        adapter.addFragment(ScheduleFragmentSingleDay.open(2), TABS_DATE_FORMAT.format(calendar.getTime()));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.layout_schedule3days_fragment;
    }

    @Override
    public void bind(List<List<Program>> weekProgram) {
        // Every emission gets a new adapter, so pages from an earlier bind() are not reused.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        int currentDayIndex = 0;

        final String yesterday = getString(mobi.caltetra.vestifmcore.R.string.yesterday_tab);
        final String today = getString(mobi.caltetra.vestifmcore.R.string.today_tab);
        final String tomorrow = getString(mobi.caltetra.vestifmcore.R.string.tommorow_tab);

        for (int i = 0; i < weekProgram.size(); i++) {
            List<Program> program = weekProgram.get(i);
            Calendar currentDate = Calendar.getInstance();
            Calendar pageDate = Calendar.getInstance();
            // The first program with a non-null start decides the page's day; if all starts are
            // null or the list is empty, pageDate stays at the current time and the page is
            // labelled today.
            for (int j = 0; j < program.size(); j++) {
                if (program.get(j).getStart() != null) {
                    pageDate.setTime(program.get(j).getStart());
                    break;
                }
            }
            // DAY_OF_YEAR is compared, counting on past the end of the earlier year when the years
            // differ. For example, current day 100 and page day 101 give the tomorrow label, and
            // so do 31 December and 1 January.
            int c_day_of_year = currentDate.get(Calendar.DAY_OF_YEAR);
            int p_day_of_year = pageDate.get(Calendar.DAY_OF_YEAR);
            if (pageDate.get(Calendar.YEAR) > currentDate.get(Calendar.YEAR))
                p_day_of_year += currentDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            // Page in the earlier year: with current day 1 and a page on day 365 of a 365-day
            // year, c_day_of_year becomes 366, and 366 - 1 == 365 gives the yesterday label.
            if (pageDate.get(Calendar.YEAR) < currentDate.get(Calendar.YEAR))
                c_day_of_year += pageDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            String data = TABS_DATE_FORMAT.format(pageDate.getTime());
            boolean isToday = false;
            if (c_day_of_year - 1 == p_day_of_year) {
                data = yesterday;
            } else if (c_day_of_year == p_day_of_year) {
                isToday = true;
                data = today;
            } else if (c_day_of_year + 1 == p_day_of_year) {
                data = tomorrow;
            }
            // The page gets its index as the days-forward value and its program list directly, so
            // the page order follows the order of weekProgram.
            ScheduleFragmentSingleDay fragmentSingleDay = ScheduleFragmentSingleDay.open(false);
            adapter.addFragment(fragmentSingleDay, data);
            fragmentSingleDay.setDaysForward(i);
            fragmentSingleDay.bindOnCreate(program);
            // If several pages are labelled today the last one wins; if none is, page 0 is
            // selected.
            if (isToday) {
                currentDayIndex = i;
            }
        }
        progressBar.setVisibility(View.GONE);
        viewPager.setAdapter(adapter);
        // setCurrentItem runs after setAdapter so the index refers to the new pages, and the tabs
        // are linked last so they take their titles from getPageTitle.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setCurrentItem(currentDayIndex);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment holds at equal length, so one
     * position indexes both; getItem returns the stored instance.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
