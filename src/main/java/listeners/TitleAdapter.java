// Compile shell: area D fills it.
package listeners;

import android.content.Context;

import databinding.MediaItemBinding;

public class TitleAdapter {
    public Context context;

    public static class TitleViewHolder {
        public static final int ITEM_TYPE = 0;
        public TitleAdapter outer;
        public MediaItemBinding binding;
    }
}
