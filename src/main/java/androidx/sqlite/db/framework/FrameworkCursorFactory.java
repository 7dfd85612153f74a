/*
 * Adapts a four-argument callback to the platform SQLiteDatabase.CursorFactory interface: each
 * cursor request is passed straight to the callback, and the callback's result is cast to Cursor.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final CursorFactoryCallback callback;

    public FrameworkCursorFactory(CursorFactoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.Companion;
        // A callback that returns anything other than a Cursor makes this cast throw
        // ClassCastException.
        return (Cursor) this.callback.invoke(db, masterQuery, editTable, query);
    }
}
