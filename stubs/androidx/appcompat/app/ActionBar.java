// Stand-in for AppCompat's ActionBar: passes on to the framework action bar (the toolbar set by setSupportActionBar).
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;
    public ActionBar(android.app.ActionBar bar) { this.bar = bar; }
    public void setDisplayHomeAsUpEnabled(boolean upEnabled) { if (bar != null) bar.setDisplayHomeAsUpEnabled(upEnabled); }
}
