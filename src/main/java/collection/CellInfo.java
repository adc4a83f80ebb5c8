/*
 * Abstract serializable base for one cell record, holding the network codes, signal readings, two
 * update timestamps, an age and two flags as public fields. Subclasses supply newInstance, and
 * clone returns whatever it produces. copyFrom overwrites every base field from another record.
 * Duplicating a record with its values therefore takes two steps: newInstance for the object, then
 * copyFrom for the base fields.
 */
package collection;

import java.io.Serializable;

public abstract class CellInfo implements Serializable {
    public String mcc;
    public String mnc;
    public int signalStrength;
    public int asuLevel;
    public long lastUpdateSystemMillis;
    public long lastUpdateUtcMillis;
    public int age;
    public boolean main;
    public boolean newApi;

    /**
     * Sets the same starting values as the no-argument constructor, except that both flags come
     * from the caller.
     */
    public CellInfo(boolean main, boolean newApi) {
        mcc = "";
        mnc = "";
        signalStrength = 99;
        asuLevel = Integer.MAX_VALUE;
        lastUpdateSystemMillis = 0;
        lastUpdateUtcMillis = 0;
        age = 0;
        this.main = main;
        this.newApi = newApi;
    }

    /**
     * main is left at the Java default of false, while newApi starts true.
     */
    public CellInfo() {
        mcc = "";
        mnc = "";
        signalStrength = 99;
        asuLevel = Integer.MAX_VALUE;
        lastUpdateSystemMillis = 0;
        lastUpdateUtcMillis = 0;
        age = 0;
        newApi = true;
    }

    /**
     * Final, so subclasses cannot change which base fields are copied; fields declared in
     * subclasses are not touched here. A null other throws NullPointerException.
     */
    public final void copyFrom(CellInfo other) {
        mcc = other.mcc;
        mnc = other.mnc;
        signalStrength = other.signalStrength;
        asuLevel = other.asuLevel;
        lastUpdateSystemMillis = other.lastUpdateSystemMillis;
        lastUpdateUtcMillis = other.lastUpdateUtcMillis;
        age = other.age;
        main = other.main;
        newApi = other.newApi;
    }

    public abstract CellInfo newInstance();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return newInstance();
    }

    @Override
    public String toString() {
        return "AmapCell{mcc=" + this.mcc + ", mnc=" + this.mnc + ", signalStrength=" + this.signalStrength + ", asulevel=" + this.asuLevel + ", lastUpdateSystemMills=" + this.lastUpdateSystemMillis + ", lastUpdateUtcMills=" + this.lastUpdateUtcMillis + ", age=" + this.age + ", main=" + this.main + ", newapi=" + this.newApi + "}";
    }
}
