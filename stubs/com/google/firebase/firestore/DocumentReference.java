// Stand-in for Firestore's DocumentReference (Firestore is not served): `a` is its key, `b` its
// Firestore, `a(listener)` is addSnapshotListener; set() writes the document to the in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    public final DocumentKey a;
    public final FirebaseFirestore b;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.a = key;
        this.b = firestore;
    }

    public ListenerRegistration a(EventListener<DocumentSnapshot> listener) {
        String path = a.a.toString();
        b.listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        b.notify(path, listener);
        return () -> b.listeners.get(path).remove(listener);
    }

    public void set(Map<String, Object> data) {
        String path = a.a.toString();
        b.documents.put(path, new HashMap<>(data));
        b.notify(path, null);
    }
}
