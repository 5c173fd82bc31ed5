// Compile shell: area J fills it.
package app.dispatch;

import cast.QueueState;

public class QueueIndexes {
    public static int compute(int position, int offset, QueueState state) {
        return 0;
    }
}
