// Stand-in for Realtime Database's reference (see FirebaseDatabase): a listener is told the value at its path.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object value;
        synchronized (database.values) { value = database.values.get(path); }
        listener.onDataChange(new DataSnapshot(value));
        return listener;
    }
}
