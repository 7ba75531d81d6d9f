// Stand-in for Volley's BasicNetwork (c.a.b.v.b_2): runs a request on the HTTP stack and reads the reply as text.
package c.a.b.v;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Tries once with no retry: a non-2xx status or an I/O error throws VolleyError; the text uses the
 * header's charset, else UTF-8.
 */
public class b_2 {
    final g stack;

    public b_2(g stack) { this.stack = stack; }

    public String a(StringRequest request) throws VolleyError {
        try {
            HttpURLConnection connection = stack.a(request);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) throw new VolleyError("HTTP status " + status + " for " + request.url);
            String type = connection.getContentType(), charset = "UTF-8";
            if (type != null && type.contains("charset=")) {
                charset = type.substring(type.indexOf("charset=") + 8).split(";")[0].replace("\"", "").trim();
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), charset);
            }
        } catch (IOException e) {
            throw new VolleyError(e);
        }
    }
}
