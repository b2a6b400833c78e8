/*
 * Formats and parses dates and durations. String dates are read with the API pattern and written
 * with any pattern in the app locale. Unparsable input falls back to the current time instead of
 * failing, and empty input yields "N/A".
 */
package flexi.movil.client.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

public class DateTimeUtils {

    public final static String ApiDateformat = "yyyy-MM-dd'T'HH:mm:ss";

    public static String getTime(long timestamp) {
        return DateFormatUtils.format(new Date(timestamp), "HH:mm");
    }

    @SuppressLint("DefaultLocale")
    public static String getHumanTimeDuration(int seconds) {
        // For example, 45 gives "45sec", 125 gives "2min 5sec" and 3725 gives "1h 2min 5sec";
        // hours are never split into days.
        if(seconds < 60) {
            return String.format("%dsec", seconds);
        }
        if(seconds < 3600) {
            int sec = seconds % 60;
            return String.format("%dmin %dsec", seconds / 60, sec);
        }
        int hours = seconds / 3600;
        int rest = seconds % 3600;
        int minutes = rest / 60;
        int sec = rest % 60;
        return String.format("%dh %dmin %dsec", hours, minutes, sec);
    }

    public static String formatDate(Date date, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, LocaleHelper.getAppLocale());
        return dateFormat.format(date);
    }

    public static String formatDate(String date, String format) {
        if(TextUtils.isEmpty(date)) {
            return "N/A";
        }
        return formatDate(parseDateTime(date, ApiDateformat), format);
    }

    public static long parseTime(String date, String format) {
        return parseDateTime(date, format).getTime();
    }

    public static Date parseDateTime(String date, String format) {
        // Parses with the device default locale, unlike formatDate, which uses the app locale.
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date result = null;
        try {
            result = dateFormat.parse(date);
        } catch (ParseException e) {
            Log.e("Flexi", "ParseException for the string date: " + date, e);
            // A bad string is replaced by the current time, so callers such as formatDate show
            // today's date without any error.
            result = new Date();
        }
        return result;
    }

    public static boolean isCurrentYear(String date) {
        Calendar cal = Calendar.getInstance();
        // An empty date compares the current year against "N/A" and so gives false.
        return formatDate(cal.getTime(), "yyyy").equals(TextUtils.isEmpty(date) ? "N/A" : formatDate(date, "yyyy"));
    }

}
