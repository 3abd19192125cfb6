// Stand-in for Cloud Firestore (its server can't be had here): a collection is read from
// <name>.json, an array of objects, in the folder that the system property "firestore.dir" names.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    /**
     * Needs no initialized Firebase app here, unlike the real getInstance.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }
}
