// Stand-in: Firebase Remote Config (a service that can't be had). The project's parameters, what the
// Firebase console would hold, are one JSON object of parameter names to values in the file that the
// system property "guitar.remoteconfig.file" names: a fetch reads and activates them. Without the
// setting nothing is fetched and it holds no values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the parameters of the setting's file and activates them: true. Without the setting,
     * false (nothing fetched); a file that can't be read fails the task.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("guitar.remoteconfig.file");
        if (file == null) {
            return Tasks.forResult(false);
        }
        try {
            JSONObject parameters = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, parameters.getString(key));
            }
            values = fetched;
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : values.keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}
