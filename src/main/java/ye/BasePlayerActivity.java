/*
 * Base activity that keeps one lifecycle flag for other code to read.
 */
package ye;

import androidx.appcompat.app.AppCompatActivity;

/** A player screen; isPlayerActive is true from onResume to onStop. */
public class BasePlayerActivity extends AppCompatActivity {
    public boolean isPlayerActive;

    @Override
    protected void onResume() {
        super.onResume();
        isPlayerActive = true;
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop so code run during the stop already sees false.
        isPlayerActive = false;
        super.onStop();
    }
}
