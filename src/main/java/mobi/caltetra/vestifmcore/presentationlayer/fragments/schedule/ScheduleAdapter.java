package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.presentationlayer.models.ScheduleUI;

/**
 * List adapter for one day of the week schedule: one line per program, its air start and title.
 */
public class ScheduleAdapter extends BaseAdapter {
    private List<ScheduleUI> schedules;
    private Context ctx;

    public ScheduleAdapter(List<ScheduleUI> schedules, Context ctx) {
        this.schedules = schedules;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return schedules.size();
    }

    @Override
    public Object getItem(int i) {
        return schedules.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_broadcast, viewGroup, false);
        }

        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(ctx.getString(R.string.schedule_item, schedules.get(i).getAirStart(), schedules.get(i).getBrandTitle()));

        return view;
    }
}
