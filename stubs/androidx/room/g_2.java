// Stand-in for room-runtime's query-interceptor statement under its obfuscated name (the served
// Room names it differently): a holds the query callback that type 0 of app.db.TaskRunnable calls.
package androidx.room;

public class g_2 {
    public RoomDatabase.QueryCallback a;
}
