/*
 * Checks that copyFrom carries every field set on a into b, comparing the two through toString,
 * and that clone builds its copy through newInstance.
 */
package collection;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CellInfoTest {
    /**
     * Cell records what newInstance returns, so the test can see that clone returns that very
     * object.
     */
    static class Cell extends CellInfo {
        CellInfo made;
        @Override public CellInfo newInstance() { return made = new Cell(); }
    }

    @Test
    public void copyFromAndClone() throws Exception {
        Cell a = new Cell();
        a.mcc = "460"; a.mnc = "01"; a.signalStrength = -80; a.asuLevel = 20;
        a.lastUpdateSystemMillis = 1; a.lastUpdateUtcMillis = 2; a.age = 3; a.main = true; a.newApi = false;
        Cell b = new Cell();
        b.copyFrom(a);
        assertEquals(a.toString(), b.toString());
        assertSame(a.clone(), a.made);
    }
}
