/*
 * Keeps GpsManager.satelliteFixCount in step with GNSS status callbacks. Each satellite status
 * update sets the count to the number of satellites used in the current fix, and a stop resets it
 * to 0. Start and first-fix events change nothing.
 */
package collection;

import android.location.GnssStatus;

public final class GnssStatusCallback extends GnssStatus.Callback {
    public final GpsManager owner;

    public GnssStatusCallback(GpsManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
        this.owner.satelliteFixCount = 0;
    }

    @Override
    public final void onFirstFix(int ttffMillis) {
    }

    // Counts the satellites used in the current fix; on failure keeps the count reached so far.
    @Override
    public final void onSatelliteStatusChanged(GnssStatus status) {
        // A null status skips counting and stores 0.
        int usedCount = 0;
        if (status != null) {
            Throwable error;
            countSatellites:
            {
                int satelliteCount;
                try {
                    // If reading the satellite count fails, usedCount is still 0, so 0 is stored
                    // after logging.
                    satelliteCount = status.getSatelliteCount();
                } catch (Throwable t) {
                    error = t;
                    break countSatellites;
                }

                int index = 0;

                while (true) {
                    if (index >= satelliteCount) {
                        // Normal completion stores the count and returns without logging.
                        owner.satelliteFixCount = usedCount;
                        return;
                    }

                    try {
                        if (status.usedInFix(index)) {
                            ++usedCount;
                        }

                        ++index;
                    } catch (Throwable t) {
                        // With 3 counted before index 5 throws, 3 is stored after the error is
                        // logged.
                        error = t;
                        break;
                    }
                }
            }

            Logger.e("GpsLocation_Gnss", "GPS_EVENT_SATELLITE_STATUS", error);
        }

        owner.satelliteFixCount = usedCount;
    }
}
