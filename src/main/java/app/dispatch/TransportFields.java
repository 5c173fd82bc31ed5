// Compile shell: area M fills it.
package app.dispatch;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class TransportFields {
    public static EventStore eventStore(Object owner) {
        return null;
    }

    public static WorkScheduler workScheduler(Object owner) {
        return null;
    }
}
