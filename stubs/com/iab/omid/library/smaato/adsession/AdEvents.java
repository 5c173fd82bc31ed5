// Stand-in for the IAB Open Measurement SDK's AdEvents, in the package Smaato's copy of it uses
// (com.iab.omid.library.smaato; not served by a registry). Nothing is measured: each call is appended to
// events.
package com.iab.omid.library.smaato.adsession;

import java.util.ArrayList;
import java.util.List;

public class AdEvents {
    public final List<String> events = new ArrayList<>();

    public void impressionOccurred() {
        events.add("impressionOccurred");
    }
}
