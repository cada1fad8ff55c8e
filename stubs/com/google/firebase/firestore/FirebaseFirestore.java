// Stand-in for Firebase Firestore's FirebaseFirestore (Firestore is not served): a plain in-memory
// store of the documents written to it, keyed by path, and the snapshot listeners on them.
// `a(String)` is collection(path).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.core.shared.support.util.CollectionRef;
import app.common.core.shared.support.util.StorePath;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Map<String, Map<String, Object>> documents = new HashMap<>();
    final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionRef a(String collectionPath) {
        return new CollectionRef(StorePath.parse(collectionPath), this);
    }

    /** Tells the document's listeners its present state, on the main thread (as Firestore does). */
    void notify(String path, EventListener<DocumentSnapshot> only) {
        DocumentSnapshot snapshot = new DocumentSnapshot(documents.get(path));
        List<EventListener<DocumentSnapshot>> targets = only != null ? List.of(only)
                : new ArrayList<>(listeners.getOrDefault(path, List.of()));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventListener<DocumentSnapshot> l : targets) {
                if (listeners.getOrDefault(path, List.of()).contains(l)) l.onEvent(snapshot, null);
            }
        });
    }
}
