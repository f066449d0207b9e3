/*
 * Shows one day of the program schedule in a RecyclerView, with the day offset and a load flag
 * passed through fragment arguments. The open factories each put at most one argument, onCreate
 * reads them back with defaults of 0 days ahead and loading on, and the presenter reads them
 * through getDaysForward and loadDataEnabled. A list arrives either from the presenter through
 * bindItems or earlier through bindOnCreate, which keeps it until the view exists and then binds
 * it. An archive click in a row is forwarded to the hosting MainActivity.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;

import java.util.List;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.core.DaggerCoreScreenComponent;

public class ScheduleFragmentSingleDay extends BaseFragment<SingleDaySchedulePresenter>
        implements SingleDayScheduleView, ScheduleSingleDayAdapter.OnArchieveClick {

    private static final String DAYS_FORWARD_KEY = "DAYS_FORWARD";
    private static final String LOAD_DATA_KEY = "LOAD_DATA";

    @BindView(R.id.schedule_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    private ScheduleSingleDayAdapter adapter;
    private List<Program> bindData;

    /**
     * Zero means the current day, and only then is the list scrolled to the program on air now.
     */
    private int daysForward = 0;
    private boolean loadData = true;

    /**
     * Set in onAttach, where the cast means the fragment must be attached to a MainActivity or it
     * fails with ClassCastException.
     */
    private MainActivity parent;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parent = (MainActivity) activity;
    }

    /**
     * No arguments are set, so onCreate takes its else branch: zero days ahead, with loading on.
     */
    public static ScheduleFragmentSingleDay open() {
        return new ScheduleFragmentSingleDay();
    }

    /**
     * Only the day offset is stored, so loadData keeps its default of true when it is read back in
     * onCreate.
     */
    public static ScheduleFragmentSingleDay open(int daysForward) {
        ScheduleFragmentSingleDay instance = new ScheduleFragmentSingleDay();
        Bundle arguments = new Bundle();
        arguments.putInt(DAYS_FORWARD_KEY, daysForward);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Only the load flag is stored, so daysForward reads back as 0 in onCreate.
     */
    public static ScheduleFragmentSingleDay open(boolean loadData) {
        ScheduleFragmentSingleDay instance = new ScheduleFragmentSingleDay();
        Bundle arguments = new Bundle();
        arguments.putBoolean(LOAD_DATA_KEY, loadData);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void daggerInject() {
        FragmentActivityComponent screenComponent = getComponent(FragmentActivityComponent.class);
        DaggerCoreScreenComponent.builder()
                .fragmentActivityComponent(screenComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.fragment_schedule_single_day;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Each key falls back on its own default, so open(3) yields daysForward 3 and loadData
        // true. This also overwrites any value given to setDaysForward before onCreate ran.
        if (args != null) {
            daysForward = args.getInt(DAYS_FORWARD_KEY, 0);
            loadData = args.getBoolean(LOAD_DATA_KEY, true);
        } else {
            daysForward = 0;
            loadData = true;
        }
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        getToolbar().setTitle(mobi.caltetra.vestifmcore.R.string.bbar_timetable);
        // A list handed to bindOnCreate before the view existed is bound here, because the
        // recycler and progress bar are bound only by now.
        if (bindData != null) {
            initRecyclerView(bindData);
        }
    }

    /**
     * Hides the progress bar and replaces any previous adapter, so a second call rebuilds the
     * whole list from the new data.
     */
    private void initRecyclerView(List<Program> list) {
        progressBar.setVisibility(View.GONE);
        
        adapter = new ScheduleSingleDayAdapter(list, getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        if (daysForward == 0)
        {
            recyclerView.scrollToPosition(adapter.getProgramPositionNow());
        }
    }

    @Override
    public void bindItems(List<Program> list) {
        initRecyclerView(list);
    }

    public void bindOnCreate(List<Program> list) {
        bindData = list;
    }

    @Override
    public int getDaysForward() {
        return daysForward;
    }

    /**
     * The presenter sees the new value on its next getDaysForward call. If this is called before
     * onCreate, the value is replaced by the argument or by 0.
     */
    public void setDaysForward(int daysForward) {
        this.daysForward = daysForward;
    }

    @Override
    public boolean loadDataEnabled() {
        return loadData;
    }

    @Override
    public void onArchieveClick(int id) {
        parent.navigateToPodcast(id);
    }
}
