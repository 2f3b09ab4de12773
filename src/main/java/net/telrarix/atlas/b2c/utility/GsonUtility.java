/*
 * Converts objects to and from JSON through two Gson instances, each created on first use and then
 * reused. One skips final, transient and static fields. The other reads and writes only fields
 * marked @Expose. The wrapping helpers print the stack trace instead of throwing, and toString
 * uses a fresh default Gson.
 */
package net.telrarix.atlas.b2c.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtility {


    private static Gson gsonObj = null;
    private static Gson gsonObjExcludeExpose = null;


    public static <T> List getListFromString(String data) {
        Gson tempGson = getInstance();
        Type serType = new TypeToken<List<T>>() {
        }.getType();
        // Unlike the helpers below, this has no try/catch, so malformed JSON throws to the caller.
        return tempGson.fromJson(data, serType);
    }

    public static String fromObjToStr(Object obj) {

        String resultStr = "";
        Gson tempGson;
        try {
            tempGson = GsonUtility.getInstance();
            resultStr = tempGson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" when serialisation fails, so an empty string can mean either failure or an
        // empty result.
        return resultStr;
    }

    public static String fromObjToStrWithoutExpose(Object obj) {

        String resultStr = "";
        Gson tempGson;
        try {
            tempGson = GsonUtility.getInstanceWithoutExpose();
            resultStr = tempGson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStr;
    }

    public static <T> T fromStrToObj(String str, Class<T> objClass) {

        T obj = null;
        Gson tempGson = null;
        try {
            tempGson = GsonUtility.getInstance();
            obj = tempGson.fromJson(str, objClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null on a parse failure, and also for null input, since Gson returns null for a
        // null string.
        return obj;
    }

    public static <T> T fromStrToObjWithoutExpose(String str, Class<T> objClass) {

        T obj = null;
        Gson tempGson = null;
        try {
            tempGson = GsonUtility.getInstanceWithoutExpose();
            obj = tempGson.fromJson(str, objClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static Gson getInstance() {
        if (gsonObj == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // This replaces Gson's default exclusions rather than adding to them, so final fields
            // are skipped as well: a class with final int id gives JSON without id.
            gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
            gsonObj = gsonBuilder.create();
        }
        return gsonObj;
    }


    public static Gson getInstanceWithoutExpose() {
        if (gsonObjExcludeExpose == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Despite the method name, fields without the @Expose annotation are dropped both when
            // writing and when reading.
            gsonObjExcludeExpose = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
        }
        return gsonObjExcludeExpose;
    }

    public static String toString(Object o) {
        try {
            // A default Gson skips static and transient fields but keeps final ones, so the output
            // can differ from fromObjToStr for the same object.
            return new Gson().toJson(o);
        } catch (Exception e) {
            return "";
        }
    }

}
