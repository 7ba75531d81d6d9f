// Stand-in for Volley's HurlStack (c.a.b.v.g): opens a request's HttpURLConnection.
package c.a.b.v;

import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sets only the URL and method, with no headers, body or timeouts.
 */
public class g {
    static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};

    public HttpURLConnection a(StringRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setRequestMethod(METHODS[request.method]);
        return connection;
    }
}
