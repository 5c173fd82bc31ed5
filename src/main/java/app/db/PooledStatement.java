/*
 * Keeps reusable query objects that record SQL text and typed, 1-based bind values, then replay
 * them onto another program through bindTo. obtain takes the smallest pooled statement whose
 * capacity fits the argument count, or builds a new one sized exactly to it. release puts the
 * statement back into the shared map keyed by capacity, and both methods lock on that map while
 * touching it.
 */
package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

public class PooledStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * Keyed by capacity, so at most one idle statement per capacity is held; releasing a statement
     * whose capacity is already present replaces the earlier entry.
     */
    public static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();
    public volatile String sql;

    /**
     * These codes are stored per slot in types; 0, found in fresh arrays and left by
     * clearBindings, matches no case in bindTo, so that slot is not bound.
     */
    private static final int TYPE_NULL = 1;
    private static final int TYPE_LONG = 2;
    private static final int TYPE_DOUBLE = 3;
    private static final int TYPE_TEXT = 4;
    private static final int TYPE_BLOB = 5;

    public final int capacity;
    /**
     * Number of slots bindTo replays, set by obtain on each use and possibly below capacity: a
     * capacity-5 statement reused for 3 arguments binds slots 1 to 3 only.
     */
    public int argCount;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public PooledStatement(int capacity) {
        this.capacity = capacity;
        // One extra slot because bind indexes start at 1; capacity 3 gives arrays of length 4, and
        // slot 0 stays unused.
        int n = capacity + 1;
        types = new int[n];
        longs = new long[n];
        doubles = new double[n];
        strings = new String[n];
        blobs = new byte[n][];
    }

    public static PooledStatement obtain(String sql, int argCount) {
        synchronized (POOL) {
            // ceilingEntry picks the smallest capacity not below argCount: with capacities 2, 5
            // and 9 pooled, a request for 4 gets the 5, which is removed so no other caller can
            // take it.
            Map.Entry<Integer, PooledStatement> entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                POOL.remove(entry.getKey());
                PooledStatement statement = entry.getValue();
                statement.sql = sql;
                statement.argCount = argCount;
                return statement;
            }
        }
        // No pooled statement fits, so a new one is made outside the lock; it is not in the map
        // yet, so nothing else can reach it.
        PooledStatement pooledStatement = new PooledStatement(argCount);
        pooledStatement.sql = sql;
        pooledStatement.argCount = argCount;
        return pooledStatement;
    }

    /**
     * Does nothing; a statement returns to the pool only through release.
     */
    @Override
    public void close() {

    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram binder) {
        for (int i = 1; i <= argCount; i++) {
            // A slot whose type is still 0 falls through every case and is skipped.
            switch (types[i]) {
                case TYPE_BLOB: {
                    binder.bindBlob(i, blobs[i]);
                    break;
                }
                case TYPE_NULL: {
                    binder.bindNull(i);
                    break;
                }
                case TYPE_TEXT: {
                    binder.bindString(i, strings[i]);
                    break;
                }
                case TYPE_DOUBLE: {
                    binder.bindDouble(i, doubles[i]);
                    break;
                }
                case TYPE_LONG: {
                    binder.bindLong(i, longs[i]);
                    break;
                }
            }
        }
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void clearBindings() {
        // Walks the full arrays, slot 0 included, not just argCount; longs and doubles keep their
        // old values but are ignored once their type is 0.
        for (int i = 0; i < types.length; i++) {
            types[i] = 0;
            strings[i] = null;
            blobs[i] = null;
        }
    }

    @Override
    public void bindNull(int index) {
        types[index] = TYPE_NULL;
    }

    @Override
    public void bindLong(int index, long value) {
        types[index] = TYPE_LONG;
        longs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = TYPE_DOUBLE;
        doubles[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        types[index] = TYPE_TEXT;
        strings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = TYPE_BLOB;
        blobs[index] = value;
    }

    public void release() {
        synchronized (POOL) {
            POOL.put(capacity, this);
            // Trim the pool, dropping the largest statements first
            if (POOL.size() > 15) {
                // Reached only when the put made the size 16 or more; with 16 entries, the 6
                // largest capacities are dropped and 10 remain.
                int removed = POOL.size() - 10;
                Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
                while (removed-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
