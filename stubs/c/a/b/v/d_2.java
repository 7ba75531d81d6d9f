// Stand-in for Volley's DiskBasedCache (c.a.b.v.d_2): stores nothing; every request misses it.
package c.a.b.v;

import java.io.File;

public class d_2 {
    public d_2(File directory) {}
}
