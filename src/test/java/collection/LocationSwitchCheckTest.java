/*
 * Checks that isLocationEnabled reads the int "locationSwitchState" from the "AMSKLG_CFG"
 * preferences and answers true only for 1.
 */
package collection;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationSwitchCheckTest {
    @Test
    public void enabledOnlyForStateOne() {
        Context ctx = RuntimeEnvironment.getApplication();
        LocationSwitchCheck check = new LocationSwitchCheck(ctx);
        // The same check object is asked after each write, so the value must be read on every call
        // rather than kept.
        for (int state = 0; state <= 3; state++) {
            ctx.getSharedPreferences("AMSKLG_CFG", 0).edit().putInt("locationSwitchState", state).commit();
            assertEquals(state == 1, check.isLocationEnabled());
        }
    }
}
