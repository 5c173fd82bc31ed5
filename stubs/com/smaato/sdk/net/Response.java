// Stand-in for the Smaato SDK's net Response (the SDK is served by no registry): the answer to one
// request; body().source() is its content stream, and close() closes it.
package com.smaato.sdk.net;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class Response implements Closeable {

    private final Body body;

    public Response(InputStream source) {
        this.body = new Body(source);
    }

    public Body body() {
        return body;
    }

    @Override
    public void close() throws IOException {
        body.source().close();
    }

    public static class Body {

        private final InputStream source;

        public Body(InputStream source) {
            this.source = source;
        }

        public InputStream source() {
            return source;
        }
    }
}
