// Stand-in for the Smaato SDK's RichMediaAdResponse (the SDK is served by no registry), with its
// lettered fields: a content, b width, c height, d impression urls, e click urls, f extensions.
package com.smaato.sdk.richmedia.ad;

import java.util.List;

public class RichMediaAdResponse {

    public String a;
    public int b;
    public int c;
    public List<String> d;
    public List<String> e;
    public Object f;
}
