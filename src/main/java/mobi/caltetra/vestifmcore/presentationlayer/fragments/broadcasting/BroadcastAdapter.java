/*
 * Adapts a list of Broadcasting items to a ListView, rendering each item as one text line built
 * from its name and frequency.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;

public class BroadcastAdapter extends BaseAdapter{
    /**
     * Held by reference, so the adapter sees later changes to the list made by whoever passed it
     * in.
     */
    private ArrayList<Broadcasting> broadcastings;
    private Context ctx;

    public BroadcastAdapter(ArrayList<Broadcasting> schedules, Context ctx) {
        this.broadcastings = schedules;
        this.ctx=ctx;
    }

    @Override
    public int getCount() {
        return broadcastings.size();
    }

    @Override
    public Object getItem(int i) {
        return broadcastings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates a new row only when no recycled view is offered; otherwise the passed view is
        // reused and only its text is replaced.
        if (view == null) {
            view = ((LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_broadcast, viewGroup, false);
        }

        TextView tv = (TextView) view.findViewById(R.id.tv);
        // Fills the schedule_item format string with the item's name and frequency, in that order.
        tv.setText(ctx.getString(R.string.schedule_item, broadcastings.get(i).getName(),broadcastings.get(i).getFrequency()));

        return view;
    }
}
