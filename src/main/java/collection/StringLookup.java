package collection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringLookup {

    // Formats the time in the device's time zone, e.g. pattern "yyyyMMdd" gives "20240101".
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
