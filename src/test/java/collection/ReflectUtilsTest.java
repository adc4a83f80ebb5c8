/*
 * Covers ReflectUtils' reflective method calls and static field reads, its one-time recording of a
 * location's type, and the message that loadPublicKey throws.
 */
package collection;

import static org.junit.Assert.*;

import location.LocationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilsTest {
    static class Target {
        /**
         * The method is private, so the calls below show that ReflectUtils reaches private methods
         * and matches the boxed 3, true and 2.5 to int, boolean and double.
         */
        private String join(int i, boolean b, double d) { return i + "," + b + "," + d; }
        void fail() { throw new IllegalStateException(); }
    }

    @Test
    public void invokesByReflection() throws Exception {
        Target t = new Target();
        assertEquals("3,true,2.5", ReflectUtils.invokeMethod(t, Target.class, "join", 3, true, 2.5));
        assertEquals("3,true,2.5", ReflectUtils.invokeInstanceMethod(t, "join", 3, true, 2.5));
        // A method that throws and a method that does not exist both give null rather than an
        // exception.
        assertNull(ReflectUtils.invokeInstanceMethod(t, "fail"));
        assertNull(ReflectUtils.invokeInstanceMethod(t, "missing"));
        assertEquals(Integer.MAX_VALUE, ReflectUtils.getStaticField("java.lang.Integer", "MAX_VALUE"));
        assertEquals(42, ReflectUtils.invokeStaticMethod("java.lang.Integer", "parseInt",
                new Class[] {String.class}, new Object[] {"42"}));
    }

    @Test
    public void keepsFirstLocationType() {
        LocationInfo loc = new LocationInfo();
        loc.locationType = 1;
        // The first call records type 1 in extras as "realLocationType" and creates the Bundle. A
        // second call with type 5 keeps 1, and a null location is ignored.
        ReflectUtils.ensureRealLocationType(loc);
        loc.locationType = 5;
        ReflectUtils.ensureRealLocationType(loc);
        assertEquals(1, loc.extras.getInt("realLocationType"));
        ReflectUtils.ensureRealLocationType(null);
    }

    @Test
    public void publicKeyAlgorithmStaysHidden() {
        Exception e = assertThrows(Exception.class, () -> ReflectUtils.loadPublicKey("AAAA"));
        assertEquals("\u65e0\u6b64\u7b97\u6cd5", e.getMessage());
    }
}
