// Stand-in for the showcase library's sequence (e.a.a.a.f): hints shown one after another, progress remembered under an id.
package e.a.a.a;

import android.app.Activity;
import android.view.View;

import e.a.a.a.n.b_2;

import java.util.LinkedList;
import java.util.Queue;

public class f {

    public k e_4;
    // Single use: progress is stored in a when an id is given.
    public boolean c;
    public h a;
    // Hints shown so far.
    public int f;
    public Queue<g> b = new LinkedList<>();

    private final Activity activity;

    public f(Activity activity, String id) {
        this.activity = activity;
        c = id != null;
        a = new h(activity, id);
    }

    public void a(View target, String content, String dismissText) {
        g hint = new g(activity);
        hint.setTarget(new b_2(target));
        g.b(hint, content);
        g.a(hint, dismissText);
        b.add(hint);
    }

    // Shows the next hint; its dismiss stores the new position (-1 after the last) and goes on.
    public void a() {
        g hint = b.poll();
        if (hint == null) {
            return;
        }
        if (e_4 != null) {
            g.a(hint, e_4.a);
        }
        hint.onDismiss = new Runnable() {
            @Override
            public void run() {
                f++;
                if (c) {
                    a.a(b.isEmpty() ? -1 : f);
                }
                f.this.a();
            }
        };
        hint.a(activity);
    }
}
