package collection;

/**
 * Base of the collection policies. Each policy may chain a next one; a method a subclass does not
 * override hands on to next, and a missing next means no further limit.
 */
public abstract class LimitPolicy {
    public LimitPolicy next;

    public boolean isAllowed() {
        return next == null || next.isAllowed();
    }

    // Integer.MAX_VALUE means unlimited.
    public int getLimit() {
        return next == null ? Integer.MAX_VALUE : next.getLimit();
    }

    public void addCount(int count) {
        if (next != null) {
            next.addCount(count);
        }
    }

    public boolean isLocationEnabled() {
        return next == null || next.isLocationEnabled();
    }
}
