// Stand-in for Firestore's local SQLite schema holder `n` (Firestore is not served): the database
// that TaskRunner creates the target tables in.
package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteDatabase;

public final class n {
    public final SQLiteDatabase a;

    public n(SQLiteDatabase a) {
        this.a = a;
    }
}
