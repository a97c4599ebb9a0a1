/*
 * Stand-in for the Firebase Realtime Database DatabaseReference: a node of the in-memory tree of
 * FirebaseDatabase. Values are stored as the JSON tree that Gson makes of them.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null);
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeIf(String::isEmpty);
        return keys;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Unlike Firebase, which throws on keys holding '.', '#', '$', '[' or ']', this stub
        // accepts any key.
        childPath.addAll(split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** Replaces the node with value; null removes it. */
    public void setValue(Object value) {
        // Gson maps the object here, not Firebase's own mapper, and no Task is returned.
        database.write(path, value == null ? null : new Gson().toJsonTree(value));
    }

    /** Sets only the children named in the map. */
    public void updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
    }
}
