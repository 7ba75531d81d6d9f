// Stand-in for Firebase's RemoteMessage: one incoming message's data.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) { this.data = data; }

    public Map<String, String> getData() { return data; }
}
