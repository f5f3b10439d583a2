// Stand-in for the SDK's JSON helpers (com.dorsarix.tools.serialization): fills a model's fields from the JSON keys of the same names.
package com.dorsarix.tools.serialization;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import org.json.JSONObject;

public final class JSONUtils {
    /** Sets each field of [target] whose name is a key of [json], except those in [excluded]. */
    public static void fromJson(JSONObject json, Object target, List<String> excluded) {
        if (json == null || target == null) return;
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) continue;
                if (excluded != null && excluded.contains(field.getName())) continue;
                try {
                    field.setAccessible(true);
                    Class<?> ft = field.getType();
                    String key = field.getName();
                    if (ft == int.class || ft == Integer.class) field.set(target, json.optInt(key));
                    else if (ft == long.class || ft == Long.class) field.set(target, json.optLong(key));
                    else if (ft == boolean.class || ft == Boolean.class) field.set(target, json.optBoolean(key));
                    else if (ft == double.class || ft == Double.class) field.set(target, json.optDouble(key));
                    else if (ft == String.class) field.set(target, json.isNull(key) ? null : json.optString(key));
                    else if (JSONer.class.isAssignableFrom(ft) && json.optJSONObject(key) != null) {
                        JSONer child = (JSONer) ft.getDeclaredConstructor().newInstance();
                        child.fromJson(json.optJSONObject(key));
                        field.set(target, child);
                    }
                } catch (ReflectiveOperationException | RuntimeException | org.json.JSONException ignored) {
                    // a field that cannot be set keeps its value
                }
            }
        }
    }

    /** A new model of [type]'s class filled from [json] (a JSONObject or its text), or null. */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(Object json, JSONType<T> type, List<String> excluded) {
        try {
            JSONObject object = json instanceof JSONObject ? (JSONObject) json : json == null ? null : new JSONObject(json.toString());
            if (object == null) return null;
            Class<T> cls = (Class<T>) type.getType();
            T model = cls.getDeclaredConstructor().newInstance();
            if (model instanceof JSONer) ((JSONer) model).fromJson(object);
            else fromJson(object, model, excluded);
            return model;
        } catch (Exception e) {
            return null;
        }
    }
}
