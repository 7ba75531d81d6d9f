// Stand-in for Firebase's FirebaseMessaging: topic subscriptions, recorded in topics (there is no server).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    public static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() { return instance; }

    public void subscribeToTopic(String topic) { topics.add(topic); }
}
