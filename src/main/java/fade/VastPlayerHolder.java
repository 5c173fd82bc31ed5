/*
 * Plain holder exposing a binding whose fadeView a fade listener hides.
 */
package fade;

import android.view.View;

public class VastPlayerHolder {
    public Binding binding;

    public static class Binding {
        public View fadeView;
    }
}
