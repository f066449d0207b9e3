/*
 * Shows each ScheduleUI as one line of text. ArrayAdapter inflates or reuses an item_broadcast
 * row, and getView then replaces its text with the schedule_item string filled with the program's
 * air start and brand title.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.presentationlayer.models.ScheduleUI;

/**
 * List adapter for one day of the week schedule: one line per program, its air start and title.
 */
public class ScheduleAdapter extends ArrayAdapter<ScheduleUI> {

    public ScheduleAdapter(List<ScheduleUI> schedules, Context ctx) {
        super(ctx, R.layout.item_broadcast, R.id.tv, schedules);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // super.getView first puts the item's toString into R.id.tv; that text is overwritten
        // right after.
        view = super.getView(i, view, viewGroup);
        ScheduleUI schedule = getItem(i);
        ((TextView) view.findViewById(R.id.tv)).setText(getContext().getString(R.string.schedule_item, schedule.getAirStart(), schedule.getBrandTitle()));
        return view;
    }
}
