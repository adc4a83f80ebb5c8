package collection;

import android.util.Base64;

public final class EncodeUtil {

    // Decodes Base64 text, such as a key, into its bytes; a null text throws NullPointerException.
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
