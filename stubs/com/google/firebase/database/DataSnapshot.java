/*
 * Stand-in for the Firebase Realtime Database DataSnapshot: a copy of a node as it was read,
 * children in key order, values made by Gson.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        boolean empty = value != null && value.isJsonObject() && value.getAsJsonObject().size() == 0;
        this.value = empty ? null : value;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChildren() {
        return value != null && value.isJsonObject();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (hasChildren()) {
            Map<String, JsonElement> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> child : ((JsonObject) value).entrySet()) {
                sorted.put(child.getKey(), child.getValue());
            }
            for (JsonElement child : sorted.values()) children.add(new DataSnapshot(child));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson maps fields by name, while Firebase maps through bean getters, setters and public
        // fields.
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
