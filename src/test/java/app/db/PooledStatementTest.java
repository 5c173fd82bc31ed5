/*
 * Tests a pool of reusable statements kept in a sorted map keyed by capacity. obtain takes the
 * pooled entry with the smallest capacity that fits, removes it from the pool and sets its SQL and
 * argument count, or makes a new statement of exactly the requested size. release puts a statement
 * back under its capacity, replacing any entry of that size and trimming the pool to its smallest
 * capacities. Bindings outlive release until clearBindings, and bindTo copies them into another
 * statement or into a framework statement through SqlBinder.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PooledStatementTest {

    @Before
    public void emptyPool() {
        // The pool is static and shared by every test, so leftovers from another test could
        // otherwise satisfy obtain.
        PooledStatement.POOL.clear();
    }

    @Test
    public void obtainReusesTheSmallestPooledStatementThatFits() {
        PooledStatement fresh = PooledStatement.obtain("SELECT ?", 3);
        // The pool is empty, so the new statement is sized exactly to the request.
        assertEquals(3, fresh.capacity);
        assertEquals(3, fresh.getArgCount());
        assertEquals("SELECT ?", fresh.getSql());
        // Only release() pools a statement; close() does not.
        fresh.close();
        assertTrue(PooledStatement.POOL.isEmpty());

        PooledStatement four = new PooledStatement(4);
        PooledStatement eight = new PooledStatement(8);
        four.release();
        eight.release();
        // The pool now holds capacities 4, 8 and 16.
        new PooledStatement(16).release();

        // For 5 arguments, 4 is too small and 8 is the smallest that fits, so 8 is chosen over 16
        // and its argument count is set to 5.
        PooledStatement reused = PooledStatement.obtain("SELECT 5", 5);
        assertSame(eight, reused);
        assertEquals(5, reused.getArgCount());
        assertEquals("SELECT 5", reused.getSql());
        // obtain removes the entry, so the same statement can't be handed out twice.
        assertFalse(PooledStatement.POOL.containsKey(8));
        // An exact capacity match is taken as well.
        assertSame(four, PooledStatement.obtain("q", 4));

        // Nothing pooled is large enough: a statement of exactly that size is made.
        PooledStatement big = PooledStatement.obtain("q", 20);
        assertEquals(20, big.capacity);
        // A new statement enters the pool only when it is released.
        assertFalse(PooledStatement.POOL.containsValue(big));
    }

    @Test
    public void releaseKeepsOnePerCapacityAndTrimsTheLargest() {
        PooledStatement first = new PooledStatement(2);
        PooledStatement second = new PooledStatement(2);
        first.release();
        second.release();
        assertEquals(1, PooledStatement.POOL.size());
        // The later release wins: the map holds one statement per capacity.
        assertSame(second, PooledStatement.POOL.get(2));

        for (int capacity = 1; capacity <= 16; capacity++) {
            new PooledStatement(capacity).release();
        }
        // The 16th entry trims the pool to its 10 smallest capacities.
        assertEquals(10, PooledStatement.POOL.size());
        // Keys 1 to 10 remain and capacities 11 to 16 were dropped.
        assertEquals(Integer.valueOf(1), PooledStatement.POOL.firstKey());
        assertEquals(Integer.valueOf(10), PooledStatement.POOL.lastKey());
    }

    @Test
    public void reusedStatementKeepsItsOldBindingsUntilCleared() {
        PooledStatement statement = PooledStatement.obtain("q", 2);
        statement.bindString(1, "old");
        statement.bindLong(2, 7);
        statement.release();

        PooledStatement again = PooledStatement.obtain("q", 2);
        assertSame(statement, again);
        PooledStatement copy = new PooledStatement(2);
        again.bindTo(copy);
        // The binding arrays are indexed by the 1-based parameter index, so slot 0 is unused.
        assertEquals("old", copy.strings[1]);
        assertEquals(7, copy.longs[2]);

        again.clearBindings();
        PooledStatement empty = new PooledStatement(2);
        again.bindTo(empty);
        // A type of 0 marks a slot with nothing bound.
        assertEquals(0, empty.types[1]);
        assertEquals(0, empty.types[2]);
        assertEquals(null, again.strings[1]);
    }

    @Test
    public void bindsIntoAFrameworkStatementThroughSqlBinder() {
        // A null path gives an in-memory database, which close() discards.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SQLiteStatement sqlite = db.compileStatement("SELECT ? || ?");
        PooledStatement statement = PooledStatement.obtain("SELECT ? || ?", 2);
        statement.bindString(1, "episode-");
        statement.bindLong(2, 7);

        statement.bindTo(new SqlBinder(sqlite));

        // SQLite turns the bound integer 7 into text for ||, so "episode-" and 7 give "episode-7".
        assertEquals("episode-7", sqlite.simpleQueryForString());
        db.close();
    }
}
