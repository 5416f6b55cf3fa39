/*
 * Pairs an OkHttp request with an HttpResponse, keeping the response in the field named session.
 */
package app.http;

import okhttp3.Request;

public final class RequestEnvelope {
    public final Request request;
    public final HttpResponse session;

    public RequestEnvelope(Request request, HttpResponse httpResponse) {
        this.request = request;
        this.session = httpResponse;
    }
}
