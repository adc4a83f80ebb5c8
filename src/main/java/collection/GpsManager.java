package collection;

/**
 * Holds the GPS state that GnssStatusCallback keeps up to date.
 */
public final class GpsManager {
    // Satellites used in the current fix.
    public int satelliteFixCount;
}
