/*
 * A Spinner whose entries come from any list, each shown as its toString() text.
 */
package com.thaidramapro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/** A spinner that lists the given items by their text. */
public class ItemSpinner extends Spinner {
    public ItemSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(List<?> items) {
        // Each call installs a new adapter, so the new list fully replaces the old one instead of
        // being appended.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items));
    }
}
