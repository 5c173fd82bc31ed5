// Compile shell: area H fills it.
package ye;

import androidx.appcompat.app.AppCompatActivity;

public class BasePlayerActivity extends AppCompatActivity {
    public boolean isPlayerActive;
}
