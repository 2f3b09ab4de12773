package com.obronex.sdk.storage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide store of the SDK's values as one JSON tree, addressed by dotted paths: the value
 * put at "ezeUserConfig.appKey" lives in the object "ezeUserConfig".
 */
public class ObronexUIContext {
    private static final ObronexUIContext CONTEXT = new ObronexUIContext();
    private final JSONObject values = new JSONObject();

    private ObronexUIContext() {
    }

    public static ObronexUIContext getContext() {
        return CONTEXT;
    }

    /**
     * Returns null when no value is stored at the path.
     */
    public synchronized Object get(String path) {
        JSONObject parent = parent(path, false);
        return parent != null ? parent.opt(lastKey(path)) : null;
    }

    public synchronized void put(String path, Object value) {
        try {
            parent(path, true).put(lastKey(path), value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Removes the value or the whole object stored at the path.
     */
    public synchronized void removeJSON(String path) {
        JSONObject parent = parent(path, false);
        if (parent != null) {
            parent.remove(lastKey(path));
        }
    }

    private JSONObject parent(String path, boolean create) {
        String[] keys = path.split("\\.");
        JSONObject node = values;
        for (int i = 0; i < keys.length - 1 && node != null; i++) {
            JSONObject child = node.optJSONObject(keys[i]);
            if (child == null && create) {
                child = new JSONObject();
                try {
                    node.put(keys[i], child);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            node = child;
        }
        return node;
    }

    private static String lastKey(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }
}
