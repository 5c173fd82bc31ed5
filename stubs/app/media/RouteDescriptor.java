// Stand-in for androidx mediarouter's MediaRouteDescriptor (androidx.mediarouter:mediarouter is not
// served by a registry), under the renamed package and name the code calls (app.media.RouteDescriptor).
// A route read from a Bundle: its "id" and "name"; it is valid when both are non-empty.
package app.media;

import android.os.Bundle;
import android.text.TextUtils;

public final class RouteDescriptor {
    private final String id;
    private final String name;

    private RouteDescriptor(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static RouteDescriptor fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return new RouteDescriptor(bundle.getString("id"), bundle.getString("name"));
    }

    /**
     * Only id and name are checked here; mediarouter's isValid also rejects a route whose control
     * filters include null.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(name);
    }

    @Override
    public String toString() {
        return "MediaRouteDescriptor{ id=" + id + ", name=" + name + ", isValid=" + isValid() + " }";
    }
}
