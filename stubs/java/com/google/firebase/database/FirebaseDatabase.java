/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (the library is not served, and its
 * server can't be had here). The database's tree is a JSON data file under stubs/data (on the class
 * path under /stubs/); the system property DATA_FILE_PROPERTY names which one, DATA_FILE by default.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class FirebaseDatabase {

    /** The setting that names the data file. */
    public static final String DATA_FILE_PROPERTY = "stubs.firebase.database";
    /** The app's node holds an AdMob ad code. */
    public static final String DATA_FILE = "firebase_database.json";
    /** The app's node holds an ad code of ad type "Adx". */
    public static final String ADX_DATA_FILE = "firebase_database_adx.json";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Accepted and ignored: the data file is read afresh on every read. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** A reference to path ("a/b" for child b of node a). */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** The value at path in the data file, or null when there is no such node. */
    static Object readValue(String path) throws IOException {
        String file = System.getProperty(DATA_FILE_PROPERTY, DATA_FILE);
        InputStream in = FirebaseDatabase.class.getResourceAsStream("/stubs/" + file);
        if (in == null) {
            throw new FileNotFoundException("/stubs/" + file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Object node = new Gson().fromJson(reader, Object.class);
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
                }
            }
            return node;
        }
    }
}
