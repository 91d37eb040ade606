// Small working replacement for Cloud Firestore (not served): the documents come from a JSON file,
// {"collection": {"documentId": {fields}}}, named by the system property firestore.data and read
// at each query. No property: an empty database; a file that can't be read: a failed task.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** The documents of one collection, read from the data file now; empty when it has none. */
    static JsonObject readCollection(String name) throws IOException {
        String path = System.getProperty("firestore.data");
        if (path == null) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            JsonObject collection = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(name);
            return collection == null ? new JsonObject() : collection;
        }
    }
}
