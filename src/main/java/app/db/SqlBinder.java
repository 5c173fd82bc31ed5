/*
 * Adapts SupportSQLiteProgram bind calls to one of two targets chosen by kind. With kind 0, each
 * value is stored in a list at its zero-based position; any other kind forwards each call
 * unchanged to a wrapped SQLiteProgram. The one constructor sets kind to 1, so objects built
 * through it forward.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteProgram;

public class SqlBinder implements SupportSQLiteProgram {
    /**
     * Final, so the branch chosen at construction holds for the object's whole life; target must
     * be a List<Object> for kind 0 and an SQLiteProgram otherwise, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public Object target;

    public SqlBinder(SQLiteProgram statement) {
        this.kind = 1;
        this.target = statement;
    }

    @Override
    public void bindLong(int i, long l) {
        switch (kind) {
            case 0: {
                // Boxes the primitive so it can be stored in the list.
                bindObject(i, Long.valueOf(l));
                break;
            }
            // Every kind other than 0 passes the same index and value straight to the wrapped
            // program.
            default: {
                ((SQLiteProgram) target).bindLong(i, l);
                break;
            }
        }

    }

    @Override
    public void bindDouble(int i, double v) {
        switch (kind) {
            case 0: {
                bindObject(i, Double.valueOf(v));
                break;
            }
            default: {
                ((SQLiteProgram) target).bindDouble(i, v);
                break;
            }
        }

    }

    @Override
    public void bindBlob(int i, byte[] p) {
        switch (kind) {
            case 0: {
                bindObject(i, p);
                break;
            }
            default: {
                ((SQLiteProgram) target).bindBlob(i, p);
                break;
            }
        }

    }

    @Override
    public void bindNull(int i) {
        switch (kind) {
            case 0: {
                bindObject(i, (Object) null);
                break;
            }
            default: {
                ((SQLiteProgram) target).bindNull(i);
                break;
            }
        }

    }

    @Override
    public void bindString(int i, String str) {
        switch (kind) {
            case 0: {
                bindObject(i, str);
                break;
            }
            default: {
                ((SQLiteProgram) target).bindString(i, str);
                break;
            }
        }

    }

    @Override
    public void clearBindings() {
        switch (kind) {
            // Empties the list, so later binds pad again from position 0.
            case 0: {
                ((List<Object>) target).clear();
                break;
            }
            default: {
                ((SQLiteProgram) target).clearBindings();
                break;
            }
        }

    }

    public void bindObject(int index, Object value) {
        // index is 1 based, so subtract to 0 based index
        index--;
        // Pads with nulls until the index exists, because List.set throws past the end: binding
        // index 3 into an empty list adds nulls at 0, 1 and 2, then sets position 2, giving [null,
        // null, value].
        if (index >= ((List<Object>) target).size()) {
            for (int i = ((List<Object>) target).size(); i <= index; i++) {
                ((List<Object>) target).add(null);
            }
        }
        ((List<Object>) target).set(index, value);
    }

    @Override
    public void close() {
        switch (kind) {
            case 0: {
                // A list holds nothing to release, so close does nothing for kind 0.
                break;
            }
            default: {
                ((SQLiteProgram) target).close();
                break;
            }
        }

    }
}
