// Stand-in for Firestore's DocumentKey (Firestore is not served): `a` is the document's path.
package com.google.firebase.firestore.model;

import app.common.core.shared.support.util.StorePath;

public final class DocumentKey {
    public final StorePath a;

    public DocumentKey(StorePath path) {
        this.a = path;
    }
}
