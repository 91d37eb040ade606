// Small working replacement for Cloud Firestore (not served): a document that a collection query
// returns, which always exists.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(JsonObject fields) {
        super(fields);
    }
}
