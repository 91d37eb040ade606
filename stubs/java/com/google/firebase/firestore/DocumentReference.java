// Small working replacement for Cloud Firestore (not served): one document of the data file that
// FirebaseFirestore names.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    /** The document, or a snapshot without data when the collection has no such document. */
    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(new DocumentSnapshot(FirebaseFirestore.readCollection(collectionPath).getAsJsonObject(id)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
