package u1;

/**
 * Stands in for the AMap location SDK's listener (AMapLocationListener); called on the main thread.
 */
public interface d_2 {
    void onLocationChanged(a_2 location);
}
