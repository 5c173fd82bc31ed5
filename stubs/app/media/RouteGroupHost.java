// Stand-in for androidx mediarouter's route-group owner (androidx.mediarouter:mediarouter is not served
// by a registry), under the renamed package and name the code calls (app.media.RouteGroupHost). The code
// only names the type.
package app.media;

public class RouteGroupHost {
}
