/*
 * Listener receiving a string list via onResult, plus a no-argument onDone.
 */
package app.callback;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList<String> links);
    void onDone();
}
