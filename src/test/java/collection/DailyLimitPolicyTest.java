/*
 * Exercises DailyLimitPolicy against the "AMSKLG_CFG" preferences. There, key "k" holds a day and
 * a count as "yyyyMMdd|n", and an int "mode" of 1 changes both the allow checks and the limits.
 */
package collection;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyLimitPolicyTest {
    Context ctx = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = ctx.getSharedPreferences("AMSKLG_CFG", 0);
    String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

    boolean allowedWith(DailyLimitPolicy p, String stored) {
        prefs.edit().putString("k", stored).commit();
        return p.isAllowed();
    }

    @Test
    public void quotaRules() {
        // With the fourth argument 3, an older day's count of 9 is ignored, today's 2 passes and
        // today's 3 does not.
        DailyLimitPolicy p = new DailyLimitPolicy(ctx, true, 0, 3, "k", 0);
        assertTrue(p.isAllowed());
        assertTrue(allowedWith(p, "20000101|9"));
        assertTrue(allowedWith(p, today + "|2"));
        assertFalse(allowedWith(p, today + "|3"));
        // An unreadable stored value allows the check and is removed from the preferences.
        assertTrue(allowedWith(p, "junk"));
        assertFalse(prefs.contains("k"));
        // With false as the second argument the policy refuses, until mode 1 is set below.
        assertFalse(new DailyLimitPolicy(ctx, false, 0, 3, "k", 0).isAllowed());

        // Counts add up within a day, so 2 then 1 gives today's 3, while a count stored for an
        // older day restarts at the added 2.
        p.addCount(2);
        p.addCount(1);
        assertEquals(today + "|3", prefs.getString("k", ""));
        prefs.edit().putString("k", "20000101|9").commit();
        p.addCount(2);
        assertEquals(today + "|2", prefs.getString("k", ""));

        // Under mode 1 a policy built with false is allowed, and addCount leaves the stored value
        // unchanged.
        prefs.edit().putInt("mode", 1).commit();
        assertTrue(new DailyLimitPolicy(ctx, false, 0, 3, "k", 0).isAllowed());
        p.addCount(5);
        assertEquals(today + "|2", prefs.getString("k", ""));
    }

    @Test
    public void limits() {
        // A third argument of 0 gives Integer.MAX_VALUE. When next is set, its limit of 9 wins
        // over the policy's own 4. Under mode 1 with no next, the sixth argument, 7, is the limit.
        assertEquals(Integer.MAX_VALUE, new DailyLimitPolicy(ctx, true, 0, 3).getLimit());
        DailyLimitPolicy p = new DailyLimitPolicy(ctx, true, 4, 3, "k", 7);
        assertEquals(4, p.getLimit());
        p.next = new DailyLimitPolicy(ctx, true, 9, 3);
        assertEquals(9, p.getLimit());
        prefs.edit().putInt("mode", 1).commit();
        p.next = null;
        assertEquals(7, p.getLimit());
    }
}
