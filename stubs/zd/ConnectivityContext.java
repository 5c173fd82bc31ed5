// Stand-in for an unknown SDK's connectivity view (no registry serves it): the active network's
// info and capabilities and whether it is metered, as AndroidUtils reads them. Nothing in the app
// implements it.
package zd;

import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public interface ConnectivityContext {

    NetworkInfo activeNetworkInfo();

    NetworkCapabilities activeNetworkCapabilities();

    boolean isMetered();
}
