package u1;

/**
 * Stands in for the AMap location SDK's fix (AMapLocation): m the error code (0 = ok), f the
 * address, g the place name, q the latitude, r the longitude.
 */
public class a_2 {
    public int m;
    public String f;
    public String g;
    public double q;
    public double r;
}
