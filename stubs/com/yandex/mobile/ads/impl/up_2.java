// Compile shell: stand-in for the Yandex Mobile Ads SDK's up_2; area M fills it.
package com.yandex.mobile.ads.impl;

public class up_2 {

    public static class a_2 {

        public static void c(a_2 owner, up_2 arg, c_2 extra) {
        }
    }

    public static class c_2 {
    }
}
