// Stand-in for the showcase library's view target (e.a.a.a.n.b_2): the view a hint points at.
package e.a.a.a.n;

import android.view.View;

public class b_2 {

    public final View a;

    public b_2(View view) {
        a = view;
    }
}
