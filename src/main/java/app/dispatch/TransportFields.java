/*
 * Reaches into a datatransport object by reflection: the field is looked up on the object's exact
 * runtime class, made accessible and read. getDeclaredField does not search superclasses, so a
 * subclass instance or a renamed field fails, and the failure surfaces as IllegalStateException
 * instead of a checked exception.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.lang.reflect.Field;

// Reads the private eventStore / workScheduler of a served DefaultScheduler or Uploader.
public class TransportFields {
    public static EventStore eventStore(Object owner) {
        return (EventStore) field(owner, "eventStore");
    }

    public static WorkScheduler workScheduler(Object owner) {
        return (WorkScheduler) field(owner, "workScheduler");
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
