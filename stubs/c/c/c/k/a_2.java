// Stand-in for Firebase's FirebaseMessaging (c.c.c.k.a_2): topic subscriptions, recorded in topics (there is no server).
package c.c.c.k;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class a_2 {
    public static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    static final a_2 instance = new a_2();

    public static a_2 a() { return instance; }

    public void a(String topic) { topics.add(topic); }
}
