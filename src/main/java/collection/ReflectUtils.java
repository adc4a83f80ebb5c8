/*
 * Provides reflection helpers that call declared methods or read public static fields by name, a
 * loader that builds a public key from an encoded string, and a helper that records a location's
 * type in its extras bundle. The method helpers force accessibility before invoking.
 * invokeInstanceMethod wraps invokeMethod and turns any failure into null, while
 * invokeStaticMethod and getStaticField let their exceptions propagate.
 */
package collection;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import location.LocationInfo;

public final class ReflectUtils {

    /**
     * Invokes a declared method by name, mapping boxed Integer, Boolean and Double
     * arguments to their primitive parameter types. Returns null if the call fails.
     */
    public static Object invokeMethod(Object obj, Class<?> clazz, String methodName, Object... args) throws Exception {
        Method method;
        Class[] types = new Class[args.length];
        int i = 0;
        for (Object arg : args) {
            // A null argument throws NullPointerException here, before any lookup, and
            // invokeMethod propagates it.
            types[i] = arg.getClass();
            // Lookup needs exact parameter types, so Integer, Boolean and Double are mapped to
            // primitives; a method declared with wrapper parameters of these types will not match,
            // while other wrappers such as Long stay boxed.
            if (types[i] == Integer.class) {
                types[i] = int.class;
            }
            if (types[i] == Boolean.class) {
                types[i] = boolean.class;
            }
            if (types[i] == Double.class) {
                types[i] = double.class;
            }
            i++;
        }
        // getDeclaredMethod searches only clazz itself, so a method inherited from a superclass
        // throws NoSuchMethodException.
        method = clazz.getDeclaredMethod(methodName, types);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        try {
            return method.invoke(obj, args);
        } catch (Throwable e) {

            try {
                if (e instanceof InvocationTargetException) {
                    Throwable targetExce = ((InvocationTargetException) e).getTargetException();
                    // Only exceptions raised inside the target method are logged; other invocation
                    // failures return null without logging.
                    Logger.e("Reflect", "invokeMethod ".concat(methodName), targetExce);
                }
            } catch (Throwable err) {
            }


            return null;
        }

    }

    public static Object invokeInstanceMethod(Object obj, String methodName, Object...args){
        try {
            // The runtime class is searched, so a method declared only in a superclass is not
            // found and the result is null.
            return invokeMethod(obj, obj.getClass(), methodName, args);
        } catch (Throwable ignored) {
            return null;
        }
    }


    public static Object getStaticField(final String className, final String fieldName)
            throws Exception {
        @SuppressWarnings("unchecked")
        Class<Object> cls = (Class<Object>) Class.forName(className);
        Field field = cls.getField(fieldName);
        field.setAccessible(true);
        // For a static field the object passed to get is ignored.
        return field.get(cls);
    }

    public static Object invokeStaticMethod(final String className, final String methodName,
                                            Class[] parameterTypes, Object[] args) throws Exception {

        Method method;
        @SuppressWarnings("rawtypes")
        Class claz = Class.forName(className);
        method = claz.getDeclaredMethod(methodName, parameterTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        // The null receiver works only for static methods; an instance method would throw
        // NullPointerException.
        return method.invoke(null, args);
    }


    public static PublicKey loadPublicKey(String PublicKey) throws Exception {
        try {
            /**
             * 密钥编码
             */
            byte[] keyBytes;
            // The decoded bytes must form an X.509 encoded public key for generatePublic to accept
            // them.
            keyBytes = EncodeUtil.decode(PublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance(DateFormatUtil.decodeString("EUlNB"));
            /**
             * X.509编码的Key指令
             */
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey key = keyFactory.generatePublic(x509KeySpec);

            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    // Stores the location type in the extras under "realLocationType" unless already present.
    public static void ensureRealLocationType(LocationInfo location) {
        if (location == null) return;
        Bundle extras = location.extras;
        // With no extras, a new bundle holding only the type is attached.
        if (extras == null) {
            extras = new Bundle();
            extras.putInt("realLocationType", location.locationType);
            location.setExtras(extras);
            return;
        }
        // An existing value is kept, so repeated calls preserve the first recorded type.
        if (!extras.containsKey("realLocationType")) {
            extras.putInt("realLocationType", location.locationType);
        }
    }

}
