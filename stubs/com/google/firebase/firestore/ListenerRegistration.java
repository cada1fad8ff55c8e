// Stand-in for Firestore's ListenerRegistration (Firestore is not served).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
