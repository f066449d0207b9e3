/*
 * Shows the list of audio alarms and turns user actions into presenter calls. The toolbar add icon
 * opens a TimePickerDialog, and the hour, minute and days picked there go to addAlarm. A long
 * press on a row opens a dialog whose remove button calls removeAlarm, and a checkbox tap in a row
 * calls updateState with the toggled model. The presenter pushes the current list back through
 * bind, which fills the adapter and shows the empty placeholder when no alarms are left.
 * daggerInject must have filled adapter and formatter before onCreateView wires them.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;
import com.github.norvorio.presentationlayer.fragments.core.ItemListener;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.models.Days;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.dialogs.TimePickerDialog;
import mobi.caltetra.vestifmcore.utils.AutoStartDialogHelper;

public class AlarmSettingScreenFragment extends BaseFragment<AlarmSettingPresenter> implements AlarmSettingView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    AlarmSettingAdapter adapter;

    @BindView(R.id.empty_view)
    View emptyView;

    @Inject
    AlarmTextFormatter formatter;

    /**
     * Takes no arguments, so the fragment carries no Bundle and all of the list it shows comes
     * from the presenter.
     */
    public static AlarmSettingScreenFragment open() {
        AlarmSettingScreenFragment fragment = new AlarmSettingScreenFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.layout_alarmsettingscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        IToolbar toolbar = getToolbar();
        toolbar.setTitle(mobi.caltetra.vestifmcore.R.string.layout_alarmsettingscreen_fragment_title);
        toolbar.showIcon(mobi.caltetra.vestifmcore.R.drawable.alarm_add, new Runnable() {
            @Override
            public void run() {
                showAddDialog();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Lets RecyclerView skip re-measuring itself when items change, so the list's size must
        // not depend on how many alarms it holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnLongClick(new ItemListener<AudioAlarmUIModel>() {
            @Override
            public void click(AudioAlarmUIModel audioAlarmUIModel) {
                showContextDialog(audioAlarmUIModel);
            }
        });

        adapter.setOnChangeState(new AlarmSettingAdapter.Listener() {
            @Override
            public void changeState(AudioAlarmUIModel audioAlarmUIModel) {
                updateAlarmState(audioAlarmUIModel);
            }
        });

        // On the makers that block autostart, asks once to allow it, or the alarm cannot fire.
        new AutoStartDialogHelper(getActivity()).checkAlertDialogForManufacturer();
    }

    void updateAlarmState(AudioAlarmUIModel audioAlarmUIModel) {
        getPresenter().updateState(audioAlarmUIModel);
    }

    final void showContextDialog(AudioAlarmUIModel audioAlarmUIModel) {
        // The view is inflated with a null parent, and its title is filled before the dialog is
        // built around it.
        View content = LayoutInflater.from(getActivity()).inflate(mobi.caltetra.vestifmcore.R.layout.alarm_context_dialog, null);
        TextView title = (TextView) content.findViewById(mobi.caltetra.vestifmcore.R.id.alarm_context_title);
        title.setText(formatter.formatAlarmContextDialogTitle(audioAlarmUIModel));
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(content, false)
                .cancelable(true)
                .build();

        // The dialog is built before this listener is set so the listener can dismiss it after the
        // presenter removes the alarm.
        content.findViewById(mobi.caltetra.vestifmcore.R.id.alarm_context_remove).setOnClickListener(v -> {
            removeAlarmAndDismiss(audioAlarmUIModel, dialog, v);
        });

        dialog.show();
    }

    void removeAlarmAndDismiss(AudioAlarmUIModel audioAlarmUIModel, MaterialDialog dialog, View v) {
        getPresenter().removeAlarm(audioAlarmUIModel);
        dialog.dismiss();
    }

    final void showAddDialog() {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance();
        timePickerDialog.setDateCallback(new TimePickerDialog.OnSelectedTimeListener() {
            @Override
            public void onTimeSelected(int hour, int minuts, Days days) {
                onAlarmTimeSelected(hour, minuts, days);
            }
        });
        timePickerDialog.show(getFragmentManager(), "");
    }

    void onAlarmTimeSelected(int hour, int minuts, Days days) {
        getPresenter().addAlarm(hour, minuts, days);
    }

    @Override
    public void daggerInject() {
        // The screen component is built on top of the hosting activity's component, and inject
        // fills adapter, formatter and the fields the base fragment uses.
        FragmentActivityComponent activityComponent = getComponent(FragmentActivityComponent.class);
        DaggerAlarmSettingScreenComponent.builder()
                .fragmentActivityComponent(activityComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bind(List<AudioAlarmUIModel> list) {
        // The placeholder's visibility follows list.isEmpty(), so a list of zero alarms shows
        // emptyView; a null list would throw here before the adapter is touched.
        UIUtils.changeVisibility(emptyView, list.isEmpty());
        adapter.setItems(list);
    }
}
