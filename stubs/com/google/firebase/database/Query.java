/*
 * Stand-in for the Firebase Realtime Database Query: a read of one node, whose children may be
 * filtered by the value of one of their own children.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderKey;
    private final JsonPrimitive equalValue;

    Query(FirebaseDatabase database, List<String> path, String orderKey, JsonPrimitive equalValue) {
        this.database = database;
        this.path = path;
        this.orderKey = orderKey;
        this.equalValue = equalValue;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, equalValue);
    }

    public Query equalTo(boolean value) {
        return new Query(database, path, orderKey, new JsonPrimitive(value));
    }

    /** Hands the listener, on the main thread, what is stored now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement value = database.read(path);
        // Without equalTo nothing is sorted, unlike Firebase, which orders children by that
        // child's value.
        if (equalValue != null && value != null && value.isJsonObject()) {
            JsonObject matching = new JsonObject();
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                JsonElement field = child.getValue().isJsonObject()
                        ? child.getValue().getAsJsonObject().get(orderKey) : null;
                if (equalValue.equals(field)) matching.add(child.getKey(), child.getValue());
            }
            value = matching;
        }
        DataSnapshot snapshot = new DataSnapshot(value);
        // onCancelled is never called, unlike Firebase on a refused read.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
