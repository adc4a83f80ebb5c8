/*
 * Checks that the callback writes the number of satellites used in the fix into the GpsManager's
 * satelliteFixCount, and that it resets the count to 0 on stop or on a null status.
 */
package collection;

import static org.junit.Assert.*;

import android.location.GnssStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GnssStatusCallbackTest {
    @Test
    public void countsSatellitesUsedInFix() {
        GnssStatus.Builder b = new GnssStatus.Builder();
        for (boolean used : new boolean[] {true, false, true}) {
            // Only the used-in-fix flag varies between the satellites, so two of the three count.
            b.addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30f, 45f, 90f, true, true, used, false, 0f, false, 0f);
        }
        GpsManager gps = new GpsManager();
        GnssStatusCallback cb = new GnssStatusCallback(gps);
        cb.onSatelliteStatusChanged(b.build());
        assertEquals(2, gps.satelliteFixCount);
        cb.onStopped();
        assertEquals(0, gps.satelliteFixCount);
        gps.satelliteFixCount = 5;
        cb.onSatelliteStatusChanged(null);
        assertEquals(0, gps.satelliteFixCount);
    }
}
