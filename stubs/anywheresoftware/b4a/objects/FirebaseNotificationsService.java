// Stand-in for the B4A FirebaseNotifications library: topics and a token kept on the device; an intent whose extras are a message's data is delivered as <prefix>_messagearrived.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseNotificationsService {
    private static SharedPreferences prefs() {
        return BA.applicationContext.getSharedPreferences("firebase_messaging", 0);
    }

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /**
         * The topic is only recorded in local preferences here, whereas the B4A library subscribes
         * the device to the topic with Firebase Cloud Messaging.
         */
        public void SubscribeToTopic(String topic) {
            Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<>()));
            topics.add(topic);
            prefs().edit().putStringSet("topics", topics).apply();
        }

        /**
         * This returns a random UUID kept in preferences, not a Firebase Cloud Messaging
         * registration token as the B4A library does.
         */
        public String getToken() {
            String token = prefs().getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs().edit().putString("token", token).apply();
            }
            return token;
        }

        public boolean HandleIntent(Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null || extras.isEmpty()) return false;
            RemoteMessageWrapper rm = new RemoteMessageWrapper();
            rm.setObject(extras);
            ba.raiseEvent(this, eventName + "_messagearrived", rm);
            return true;
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        public Map GetData() {
            Map data = new Map();
            data.Initialize();
            for (String key : getObject().keySet()) data.Put(key, getObject().get(key));
            return data;
        }
    }
}
