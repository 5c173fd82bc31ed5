// Stand-in for the Smaato SDK's ApiAdResponse (the SDK is served by no registry): the ad server's answer
// (session id, body bytes and their charset).
package com.smaato.sdk.core.api;

import java.nio.charset.Charset;

public class ApiAdResponse {

    public final String sessionId;
    public final byte[] body;
    public final Charset charset;

    public ApiAdResponse(String sessionId, byte[] body, Charset charset) {
        this.sessionId = sessionId;
        this.body = body;
        this.charset = charset;
    }

    public String getSessionId() {
        return sessionId;
    }

    public byte[] getBody() {
        return body;
    }

    public Charset getCharset() {
        return charset;
    }
}
