// Small working replacement for Cloud Firestore (not served): a collection of the data file that
// FirebaseFirestore names.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path, documentPath);
    }

    /** Every document of the collection, in document-id order. */
    public Task<QuerySnapshot> get() {
        JsonObject collection;
        try {
            collection = FirebaseFirestore.readCollection(path);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        List<String> ids = new ArrayList<>(collection.keySet());
        Collections.sort(ids);
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (String id : ids) {
            documents.add(new QueryDocumentSnapshot(collection.getAsJsonObject(id)));
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
