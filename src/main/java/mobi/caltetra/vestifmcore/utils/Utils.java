/*
 * Static helpers that parse and format dates in a fixed GMT+3 zone, and that check the device API
 * level. Parsing expects day-month-year text with seconds, and the two formatters produce
 * day.month.year with or without hours and minutes. The three SimpleDateFormat instances are
 * static fields that all calls share, and the static block configures them once.
 */
package mobi.caltetra.vestifmcore.utils;

import android.os.Build;

import com.github.norvorio.datalayer.providers.GlobalBusQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mobi.caltetra.vestifmcore.domainlayer.exceptions.UnsupportedApiVersionException;

import net.jokubasdargis.rxbus.Bus;

public class Utils {
    private static SimpleDateFormat dateFormatOut = new SimpleDateFormat("d.MM.yyyy HH:mm", Locale.US);
    private static SimpleDateFormat dateFormatOut2 = new SimpleDateFormat("d.MM.yyyy", Locale.US);
    private static SimpleDateFormat dateFormatIn = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);

    static {
        // Because every format uses the same zone, a string parsed as 14:30 formats back as 14:30,
        // whatever zone the device is set to.
        dateFormatIn.setTimeZone(TimeZone.getTimeZone("GMT+3:00"));
        dateFormatOut.setTimeZone(TimeZone.getTimeZone("GMT+3:00"));
        dateFormatOut2.setTimeZone(TimeZone.getTimeZone("GMT+3:00"));
    }

    /**
     * Returns null when the string does not match the input pattern; a null string is replaced by
     * a fixed fallback timestamp instead of giving null.
     */
    public static Date convertDate(String pubDate) {
        Date date = null;
        try {
            if (pubDate == null){
                date = dateFormatIn.parse("01-01-2001 00:00:00");
            } else {
                date = dateFormatIn.parse(pubDate);
            }
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Null gives an empty string; the day has no leading zero but the month does, so day 5 of
     * month 3 at 09:07 starts "5.03." and ends "09:07".
     */
    public static String convertDateTime(Date pubDate) {
        if (pubDate == null){
            return "";
        }
        return dateFormatOut.format(pubDate);
    }

    public static String convertDate(Date pubDate) {
        if (pubDate == null){
            return "";
        }
        return dateFormatOut2.format(pubDate);
    }

    /**
     * Below API 16, publishes an UnsupportedApiVersionException on the bus's global errors channel
     * and returns false; otherwise returns true.
     */
    public static boolean chechApiVersion(Bus bus) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            bus.publish(GlobalBusQuery.GLOBAL_ERRORS, new UnsupportedApiVersionException());
            return false;
        }
        return true;
    }
}
