/*
 * Holds a list of route descriptors plus a dynamic-group flag, built directly or read back from a
 * Bundle. fromBundle turns each nested route Bundle into a RouteDescriptor, and isValid and
 * toString both walk that list.
 */
package app.media;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RouteProviderDescriptor {
    public final List<RouteDescriptor> routes;
    public final boolean supportsDynamicGroupRoute;

    /**
     * A null list becomes an empty list, so routes is never null and the size() calls in isValid
     * and toString need no check; a non-null list is stored as given, not copied.
     */
    public RouteProviderDescriptor(List<RouteDescriptor> routes, boolean supportsDynamicGroupRoute) {
        List<RouteDescriptor> list;
        if (routes == null) {
            list = Collections.emptyList();
        } else {
            list = routes;
        }
        this.routes = list;
        this.supportsDynamicGroupRoute = supportsDynamicGroupRoute;
    }

    public static RouteProviderDescriptor fromBundle(Bundle bundle) {
        // A null bundle yields null rather than an empty descriptor.
        if (bundle == null) {
            return null;
        }
        ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList("routes");
        ArrayList<RouteDescriptor> arrayList = null;
        // A missing or empty "routes" entry leaves arrayList null, which the constructor then
        // turns into an empty list.
        if (parcelableArrayList != null && !parcelableArrayList.isEmpty()) {
            int size = parcelableArrayList.size();
            arrayList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(RouteDescriptor.fromBundle(parcelableArrayList.get(i)));
            }
        }
        return new RouteProviderDescriptor(arrayList, bundle.getBoolean("supportsDynamicGroupRoute", false));
    }

    public boolean isValid() {
        int size = this.routes.size();
        for (int i = 0; i < size; i++) {
            RouteDescriptor route = this.routes.get(i);
            // One null or invalid route makes the whole descriptor invalid; an empty list passes
            // and returns true.
            if (route == null || !route.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "MediaRouteProviderDescriptor{ routes=" + Arrays.toString(this.routes.toArray()) + ", isValid=" + isValid() + " }";
    }
}
