// Stand-in for the B4A DateUtils code module: dates from their parts, in the local time zone.
package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;

public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }

    public static long _setdate(BA _ba, int _years, int _months, int _days) throws Exception {
        return _setdateandtime(_ba, _years, _months, _days, 0, 0, 0);
    }

    public static long _setdateandtime(BA _ba, int _years, int _months, int _days, int _hours, int _minutes, int _seconds) throws Exception {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(_years, _months - 1, _days, _hours, _minutes, _seconds);
        return c.getTimeInMillis();
    }
}
