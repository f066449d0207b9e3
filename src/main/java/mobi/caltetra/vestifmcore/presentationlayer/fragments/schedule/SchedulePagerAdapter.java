/*
 * Builds the pages of a ViewPager from a list of day lists of ScheduleUI items, one page per inner
 * list. Each page is a vertical LinearLayout made in code: a centred white title naming the
 * weekday of the first item's air end time, above a ListView filled by ScheduleAdapter. The layout
 * itself serves as the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same layout.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.ScheduleUI;
import mobi.caltetra.vestifmcore.utils.Helper;

public class SchedulePagerAdapter extends PagerAdapter {
    private List<List<ScheduleUI>> lists;
    /**
     * Reused by every title call to work out the weekday, so it holds whatever date was parsed
     * last.
     */
    private Calendar firstDayOfWeek = Calendar.getInstance();
    /**
     * The air-end text is expected as day-month-year followed by a 24-hour time. Text in any other
     * shape makes parse throw and leaves the title blank.
     */
    private SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    public SchedulePagerAdapter(List<List<ScheduleUI>> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // An empty outer list gives a pager with no pages.
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // The day's list must hold at least one item, because the title comes from item 0. An
        // empty day throws IndexOutOfBoundsException here.
        ll.addView(getTitleTextView(lists.get(position).get(0).getAirEnd(), context), 0);
        ll.addView(getScheduleListView(position, context), 1);

        ViewPager viewPager = (ViewPager) container;
        // The adapter adds the page to the container itself, as PagerAdapter requires, and returns
        // the same layout as the key.
        viewPager.addView(ll, 0);

        return ll;
    }

    private TextView getTitleTextView(String date, Context activity) {
        final TextView tv = new TextView(activity);

        try {
            firstDayOfWeek.setTime(sdfInput.parse(date));

            // Maps each Calendar day constant to a fixed weekday label. The labels do not change
            // with the default locale.
            switch (firstDayOfWeek.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    tv.setText("Воскресенье");
                    break;
                case Calendar.MONDAY:
                    tv.setText("Понедельник");
                    break;
                case Calendar.TUESDAY:
                    tv.setText("Вторник");
                    break;
                case Calendar.WEDNESDAY:
                    tv.setText("Среда");
                    break;
                case Calendar.THURSDAY:
                    tv.setText("Четверг");
                    break;
                case Calendar.FRIDAY:
                    tv.setText("Пятница");
                    break;
                case Calendar.SATURDAY:
                    tv.setText("Суббота");
                    break;
            }
        } catch (ParseException e) {
            // On a parse error the text stays empty and only a stack trace is printed. Padding,
            // gravity and colour below are still applied.
            e.printStackTrace();
        }

        tv.setPadding(0, Helper.getPixelsFromDp(activity, 15), 0, Helper.getPixelsFromDp(activity, 15));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        return tv;
    }

    private ListView getScheduleListView(int position, Context activity) {
        ScheduleAdapter itemsAdapter =
                new ScheduleAdapter(lists.get(position), activity);
        ListView lv = new ListView(activity);
        lv.setAdapter(itemsAdapter);
        // A transparent colour drawable hides the divider lines between rows.
        lv.setDivider(ContextCompat.getDrawable(activity, android.R.color.transparent));
        return lv;
    }
}
