// Compile shell: area K fills it.
package subscription;

import androidx.fragment.app.Fragment;

public class SubscriptionFragment extends Fragment {
    public static int REQUEST_CODE;
}
