// Stand-in for the B4A runtime: DateTime keyword (ticks in ms, default formats MM/dd/yyyy and HH:mm:ss, local time zone).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    /**
     * Pattern fixed in this stub, unlike B4A, which uses the settable DateTime.DateFormat.
     */
    public static String Date(long ticks) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(ticks);
    }

    /**
     * Fixed too; B4A uses DateTime.TimeFormat.
     */
    public static String Time(long ticks) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(ticks);
    }

    public static int GetYear(long ticks) {
        return get(ticks, Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return get(ticks, Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return get(ticks, Calendar.DAY_OF_MONTH);
    }

    public static int GetHour(long ticks) {
        return get(ticks, Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long ticks) {
        return get(ticks, Calendar.MINUTE);
    }

    private static int get(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }
}
