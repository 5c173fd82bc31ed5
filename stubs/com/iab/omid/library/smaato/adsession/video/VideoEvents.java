// Stand-in for the IAB Open Measurement SDK's VideoEvents, in the package Smaato's copy of it uses
// (com.iab.omid.library.smaato; not served by a registry). Nothing is measured: each call is appended to
// events.
package com.iab.omid.library.smaato.adsession.video;

import java.util.ArrayList;
import java.util.List;

public class VideoEvents {
    public final List<String> events = new ArrayList<>();

    public void skipped() {
        events.add("skipped");
    }

    public void bufferStart() {
        events.add("bufferStart");
    }

    public void midpoint() {
        events.add("midpoint");
    }

    public void complete() {
        events.add("complete");
    }
}
