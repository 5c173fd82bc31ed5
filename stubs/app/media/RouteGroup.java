// Stand-in for androidx mediarouter's dynamic group route (androidx.mediarouter:mediarouter is not
// served by a registry), under the renamed package and name the code calls (app.media.RouteGroup).
// Nothing calls into it: the code only names the type and implements its Listener, which has no
// method the code overrides.
package app.media;

public class RouteGroup {

    public interface Listener {
    }
}
