// Stand-in for Cloud Firestore (its server can't be had here): reads a collection from
// <name>.json in the folder named by the system property "firestore.dir". No folder or no file is
// an empty result; unreadable data fails the task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CollectionReference {
    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    /**
     * The task is already complete when returned, unlike the real get(), which finishes later
     * after a server or cache read.
     */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        String dir = System.getProperty("firestore.dir");
        File file = new File(dir == null ? "" : dir, name + ".json");
        try {
            JSONArray documents = new JSONArray();
            if (dir != null && file.isFile()) {
                documents = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            source.setResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
