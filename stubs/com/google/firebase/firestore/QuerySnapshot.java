// Stand-in for Cloud Firestore (its server can't be had here): the documents of a collection,
// each mapped onto a class through its setters.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot {
    private final JSONArray documents;

    QuerySnapshot(JSONArray documents) {
        this.documents = documents;
    }

    /**
     * In this stub only setters are used, and values are read only as booleans, numbers or
     * strings; the real mapping also fills public fields and nested objects, lists and maps.
     */
    public <T> List<T> toObjects(Class<T> cls) {
        List<T> result = new ArrayList<>();
        try {
            for (int i = 0; i < documents.length(); i++) {
                JSONObject document = documents.getJSONObject(i);
                T object = cls.getDeclaredConstructor().newInstance();
                for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Method setter = setter(cls, key);
                    if (setter != null) setter.invoke(object, value(document, key, setter.getParameterTypes()[0]));
                }
                result.add(object);
            }
        } catch (JSONException | ReflectiveOperationException e) {
            throw new RuntimeException("Could not map documents to " + cls.getName(), e);
        }
        return result;
    }

    private static Method setter(Class<?> cls, String key) {
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) return method;
        }
        return null;
    }

    private static Object value(JSONObject document, String key, Class<?> type) throws JSONException {
        if (type == boolean.class || type == Boolean.class) return document.getBoolean(key);
        if (type == float.class || type == Float.class) return (float) document.getDouble(key);
        if (type == double.class || type == Double.class) return document.getDouble(key);
        if (type == int.class || type == Integer.class) return document.getInt(key);
        if (type == long.class || type == Long.class) return document.getLong(key);
        return document.isNull(key) ? null : document.getString(key);
    }
}
