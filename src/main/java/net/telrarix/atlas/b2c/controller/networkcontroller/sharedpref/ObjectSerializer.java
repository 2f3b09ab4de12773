/*
 * Converts Serializable objects to and from text. Java serialization first produces bytes, and
 * each byte then becomes two letters from 'a' to 'p', high 4 bits first. serialize and deserialize
 * wrap that byte codec, returning an empty string or null instead of throwing.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    /**
     * Each pair of letters rebuilds one byte. For example, "dm" gives ('d'-'a')<<4 = 48 plus
     * ('m'-'a') = 12, which is 60. Input must have even length; an odd length throws at charAt(i +
     * 1).
     */
    public static byte[] decodeBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            // For a high half of 8 or more the cast wraps: 'p' gives 240, stored as -16, and
            // adding 15 later gives -1. So "pp" decodes back to 0xFF.
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            char c2 = str.charAt(i + 1);
            byte[] buffer = bytes;
            int index = i / 2;
            buffer[index] = (byte) (buffer[index] + (c2 - 'a'));
        }
        return bytes;
    }

    /**
     * Null or empty input returns null. Any decoding or class-loading failure also returns null,
     * so callers cannot tell the two cases apart.
     */
    public static Object deserialize(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decodeBytes(str));
            return new ObjectInputStream(byteArrayInputStream).readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static String encodeBytes(byte[] bytes) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // The shift sign-extends negative bytes, so the mask keeps only the high 4 bits;
                // byte -1 gives 15, and 15 + 97 is 'p'.
                stringBuffer.append((char) (((bytes[i] >> 4) & 15) + 97));
                stringBuffer.append((char) ((bytes[i] & 15) + 97));
            }
            return stringBuffer.toString();
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Null input gives an empty string, which deserialize maps back to null. A serialization
     * failure returns null.
     */
    public static String serialize(Serializable serializable) {
        if (serializable == null) {
            return "";
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(serializable);
            // Closing flushes the object stream so the byte array holds the complete serialized
            // form.
            objectOutputStream.close();
            return encodeBytes(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            return null;

        }
    }


}
