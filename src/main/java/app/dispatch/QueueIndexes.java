/*
 * position + offset must be a valid index into state.items, or get throws.
 */
package app.dispatch;

import cast.QueueState;

public class QueueIndexes {
    /** The item id at position + offset: the id to insert before. */
    public static int compute(int position, int offset, QueueState state) {
        return state.items.get(position + offset).getItemId();
    }
}
