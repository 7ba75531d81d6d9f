// Stand-in for Firebase's RemoteMessage (c.c.c.k.b_2): one incoming message's data.
package c.c.c.k;

import java.util.Map;

public class b_2 {
    final Map<String, String> data;

    public b_2(Map<String, String> data) { this.data = data; }

    public Map<String, String> b() { return data; }
}
