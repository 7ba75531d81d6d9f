// Stand-in for the showcase library's hint view (e.a.a.a.g): a dimmed layer over the activity with a text and a dismiss button.
package e.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import e.a.a.a.n.b_2;

public class g extends FrameLayout {

    // Single use: shown until dismissed once, remembered in L.
    public boolean K;
    public h L;

    String content;
    String dismissText;
    int delay;
    b_2 target;
    // Set by a sequence (f): runs on dismiss instead of storing the single-use status.
    Runnable onDismiss;

    public g(Context context) {
        super(context);
    }

    public static void a(g hint, String dismissText) {
        hint.dismissText = dismissText;
    }

    public static void b(g hint, String content) {
        hint.content = content;
    }

    public static void a(g hint, int delay) {
        hint.delay = delay;
    }

    public void setTarget(b_2 target) {
        this.target = target;
    }

    // Shows the hint over the activity's content after the delay.
    public void a(final Activity activity) {
        if (K && L.a() == -1) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                show((ViewGroup) activity.findViewById(android.R.id.content));
            }
        }, delay);
    }

    private void show(ViewGroup parent) {
        setBackgroundColor(0xCC000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setText(content);
        Button button = new Button(getContext());
        button.setText(dismissText);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        box.addView(text);
        box.addView(button);
        // The text goes to the half of the screen the target is not in.
        int[] at = new int[2];
        int gravity = Gravity.BOTTOM;
        if (target != null) {
            target.a.getLocationInWindow(at);
            if (at[1] + target.a.getHeight() / 2 > parent.getHeight() / 2) {
                gravity = Gravity.TOP;
            }
        }
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (onDismiss != null) {
            onDismiss.run();
        } else if (K) {
            L.a(-1);
        }
    }

    // Builder: c is the hint being set up, d the activity it shows over.
    public static class d_2 {
        public final g c;
        public final Activity d;

        public d_2(Activity activity) {
            d = activity;
            c = new g(activity);
        }

        public g a() {
            return c;
        }
    }
}
