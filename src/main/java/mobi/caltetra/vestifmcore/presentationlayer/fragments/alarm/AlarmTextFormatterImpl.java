/*
 * Builds alarm text from string resources. Each method feeds hour, minute and a joined day list
 * into a resource format. It then parses the result as HTML, so any markup in the resource is
 * rendered.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.Html;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.domainlayer.models.Days;

public class AlarmTextFormatterImpl implements AlarmTextFormatter {
    /**
     * Indexed in step with Days.DAYS_CODE, which must have at least these seven entries.
     */
    private static final String[] DAYS = {"ПН", "BT", "СР", "ЧТ", "ПТ", "СБ", "ВС"};

    private Resources resources;

    public AlarmTextFormatterImpl(Resources resources) {
        this.resources = resources;
    }

    @Override
    public CharSequence formatAlarmTime(Days days, int hour, int menute) {
        String formatForView = resources.getString(R.string.item_autostart_text, hour, menute, getDays(days));
        return Html.fromHtml(formatForView);
    }

    @Override
    public CharSequence formatAlarmContextDialogTitle(AudioAlarmUIModel model) {
        String formatForView = resources.getString(R.string.item_autostart_text_title, model.getHour(), model.getMenute(), getDays(model.getDays()));
        return Html.fromHtml(formatForView);
    }

    // Joins selected days, collapsing runs of consecutive days into "first-last"
    @NonNull
    private CharSequence getDays(Days days) {
        StringBuilder builder = new StringBuilder();
        int counter = 0;
        String lastDay = "";
        // Runs one step past the last day so that a run reaching the end still gets closed. The i
        // == DAYS.length test comes first, so DAYS_CODE is never read out of range. For example,
        // with days 0, 1, 2 and 4 selected: i=0 appends label 0, i=1 and i=2 only move lastDay,
        // i=3 appends "-" and label 2, and i=4 appends "," and label 4, giving "0-2,4" in labels.
        // With no days selected the result is an empty string.
        for (int i = 0; i <= DAYS.length; i++) {
            if (i == DAYS.length || !days.get(Days.DAYS_CODE[i])) {
                if (counter > 1) {
                    builder.append("-");
                    builder.append(lastDay);
                }
                counter = 0;
            } else {
                counter++;
                lastDay = DAYS[i];
            }

            if (counter == 1) {
                if (builder.length() != 0) {
                    builder.append(",");
                }
                builder.append(lastDay);
            }
        }
        return builder.toString();
    }
}
