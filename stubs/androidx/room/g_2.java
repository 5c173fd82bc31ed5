// Stand-in for room-runtime's query-interceptor statement under the name app.db.TaskRunnable calls
// (the served Room keeps that callback private): a holds the query callback that type 0 of TaskRunnable calls.
package androidx.room;

public class g_2 {
    public RoomDatabase.QueryCallback a;
}
