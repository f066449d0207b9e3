/*
 * Shows a 24-hour time picker with seven weekday check boxes inside a Material dialog and reports
 * the choice through OnSelectedTimeListener. The caller creates it with newInstance(), sets the
 * listener with setDateCallback() and shows it. onCreateDialog() inflates the layout and binds the
 * views. The OK button collects the checked days into a Days object and passes hour, minute and
 * days to the listener only when day.getDay() is non-zero.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.dialogs;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.models.Days;

/**
 * Диалоговое окно выбора времени и дней недели
 */
public class TimePickerDialog extends DialogFragment {

    private static final String EXTRA_DATA = "EXTRA_DATA";
    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    private static final String EXTRA_DATA_LIMIT = "limit";
    /**
     * Set by the caller before showing and read only in the OK handler; it is not stored in the
     * arguments bundle, so it is null after the fragment is recreated.
     */
    private OnSelectedTimeListener dateCallback;
    @BindView(R.id.week_day_monday)
    CheckBox mondayCheck;
    @BindView(R.id.week_day_tuesday)
    CheckBox tuesdayCheck;
    @BindView(R.id.week_day_wednesday)
    CheckBox wednesdayCheck;
    @BindView(R.id.week_day_thursday)
    CheckBox thursdayCheck;
    @BindView(R.id.week_day_friday)
    CheckBox fridayCheck;
    @BindView(R.id.week_day_saturday)
    CheckBox saturdayCheck;
    @BindView(R.id.week_day_sunday)
    CheckBox sundayCheck;
    @BindView(R.id.timePicker)
    TimePicker timePicker;

    public TimePickerDialog() {
    }

    /**
     * Метод создает экземпляр диалогового окна
     *
     * @return TimePickerDialog возвращает окно
     */
    public static TimePickerDialog newInstance() {

        Bundle args = new Bundle();
        TimePickerDialog fragment = new TimePickerDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dismissing here keeps the OK handler from calling a null listener, e.g. after recreation
        // when setDateCallback() was not called again.
        if (dateCallback == null)
            dismiss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the MaterialDialog hosts it as its custom view;
        // ButterKnife.bind must run before timePicker is used on the next line.
        View view = getActivity().getLayoutInflater().inflate(mobi.caltetra.vestifmcore.R.layout.dialog_time, null);
        ButterKnife.bind(this, view);
        timePicker.setIs24HourView(true);
        // getHour() and getMinute() exist only from API 23 (M); older versions fall back to the
        // deprecated getCurrentHour() and getCurrentMinute(), which is why deprecation warnings
        // are suppressed.
        return new MaterialDialog.Builder(getActivity())
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> {
                    // Days is rebuilt from the check boxes on each OK press, so it reflects what
                    // is checked at that moment.
                    Days day = getDay();
                    // check empty
                    if (day.getDay() != 0) {
                        // call listener
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            dateCallback.onTimeSelected(timePicker.getHour(), timePicker.getMinute(), day);
                        else
                            dateCallback.onTimeSelected(timePicker.getCurrentHour(), timePicker.getCurrentMinute(), day);
                    }
                })
                .negativeText(android.R.string.cancel)
                .autoDismiss(true)
                .customView(view, false)
                .build();
    }

    // day flags: Monday..Saturday are 1..32, Sunday is 128
    private Days getDay() {
        // Each check box sets or clears only its own flag; with no box checked the result stays
        // empty and the OK handler skips the listener.
        Days days = new Days();
        days.set(Days.MONDAY, mondayCheck.isChecked());
        days.set(Days.TUESDAY, tuesdayCheck.isChecked());
        days.set(Days.WEDNESDAY, wednesdayCheck.isChecked());
        days.set(Days.THURSDAY, thursdayCheck.isChecked());
        days.set(Days.FRIDAY, fridayCheck.isChecked());
        days.set(Days.SATURDAY, saturdayCheck.isChecked());
        days.set(Days.SUNDAY, sundayCheck.isChecked());

        return days;
    }

    public void setDateCallback(OnSelectedTimeListener dateCallback) {
        this.dateCallback = dateCallback;
    }

    /**
     * Интерфейс OnSelectedTimeListener для обработки выбора времени и дней недели
     */
    public interface OnSelectedTimeListener {
        /**
         * hour is in 0..23 because the picker is forced into 24-hour view; minute is in 0..59.
         */
        void onTimeSelected(int hour, int minute, Days repeatingDays);
    }
}
