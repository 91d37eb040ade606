// Small working replacement for Cloud Firestore (not served): a document read from the data file,
// its fields mapped onto classes with Gson (which honours @SerializedName).
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class DocumentSnapshot {

    private static final Gson GSON = new Gson();

    /** The document's fields; null for a missing document. */
    private final JsonObject fields;

    DocumentSnapshot(JsonObject fields) {
        this.fields = fields;
    }

    /** The fields, or null for a missing document, as Firestore answers. */
    public Map<String, Object> getData() {
        // Numbers come back as Double here; Firestore gives integer fields as Long.
        return fields == null ? null : GSON.fromJson(fields, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /** The fields mapped onto valueType, or null for a missing document. */
    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : GSON.fromJson(fields, valueType);
    }
}
