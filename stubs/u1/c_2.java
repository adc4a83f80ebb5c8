package u1;

/**
 * Stands in for the AMap location SDK's options (AMapLocationClientOption): a the interval between
 * fixes in ms, e whether the fix carries an address, h the location mode (the providers the device
 * has enabled decide here), s and t a delayed message 13 the caller may queue on the manager.
 */
public class c_2 implements Cloneable {
    public long a = 2000L;
    public boolean e = true;
    public int h;
    public boolean s;
    public long t;

    @Override
    public c_2 clone() throws CloneNotSupportedException {
        return (c_2) super.clone();
    }
}
