// Stand-in for the Smaato SDK's net HttpClient (the SDK is served by no registry). newCall(request)
// answers a Call whose execute() opens the url with java.net.URL (http:, https:, file: ...) and answers
// a Response over its content; an HTTP status of 400 or more fails with an IOException.
package com.smaato.sdk.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpClient {

    public Call newCall(Request request) {
        return new Call(request);
    }

    public static class Call {

        public final Request request;

        public Call(Request request) {
            this.request = request;
        }

        public Response execute() throws IOException {
            URLConnection connection = new URL(request.url).openConnection();
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code >= 400) {
                    ((HttpURLConnection) connection).disconnect();
                    throw new IOException("HTTP " + code + " for " + request.url);
                }
            }
            return new Response(connection.getInputStream());
        }
    }
}
