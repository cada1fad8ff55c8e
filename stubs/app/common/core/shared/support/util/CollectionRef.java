// Stand-in for Firestore's CollectionReference, under the name the app gives it (Firestore is not
// served): a collection's path in its Firestore.
package app.common.core.shared.support.util;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.List;

public class CollectionRef {
    public final StorePath path;
    public final FirebaseFirestore firestore;

    public CollectionRef(StorePath path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }

    public DocumentReference document(String id) {
        List<String> segments = new ArrayList<>(path.segments);
        segments.add(id);
        return new DocumentReference(new DocumentKey(path.withSegments(segments)), firestore);
    }
}
