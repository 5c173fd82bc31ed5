// Compile shell: area D fills it.
package app.listeners;

import android.content.Context;

import app.http.auth.ApiService;

public class AdController {
    public Context context;
    public ApiService service;

    public static class Listener {
        public AdController outer;
        public AdController controller;
    }
}
