/*
 * Receives the result of an HTTP request, either the response body or an error message.
 */
package app.wallpaper.network;

public abstract class ApiCallback {

    public abstract void onSuccess(String response);

    public abstract void onError(String error);
}
