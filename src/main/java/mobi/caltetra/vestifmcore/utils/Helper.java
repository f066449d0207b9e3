package mobi.caltetra.vestifmcore.utils;

import android.content.Context;
import android.util.TypedValue;

public class Helper {

    /**
     * Converts dp to whole pixels for the screen density of context, rounding down.
     */
    public static int getPixelsFromDp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
