package collection;

public final class DateFormatUtil {

    /**
     * Reads a string the SDK keeps hidden. Nothing is decoded here: the stored text comes back as
     * it is, so a caller that needs the plain value (ReflectUtils.loadPublicKey) fails.
     */
    public static String decodeString(String hidden) {
        return hidden;
    }
}
