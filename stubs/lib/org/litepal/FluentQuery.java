// Stand-in for LitePal (org.litepal.guolindev:core) org.litepal.FluentQuery: a query built by LitePal.where(...)
// (optionally ordered and limited), run by find / findFirst.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.TableMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    String[] mConditions;
    String mOrderBy;
    String mLimit;
    String mOffset;

    FluentQuery() {
    }

    public FluentQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        mOffset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        synchronized (org.litepal.crud.LitePalSupport.class) {
            TableMapping mapping = TableMapping.of(modelClass);
            SQLiteDatabase db = LitePal.getDatabase();
            mapping.ensureTable(db);
            String selection = null;
            String[] args = null;
            if (mConditions != null && mConditions.length > 0) {
                selection = mConditions[0];
                args = Arrays.copyOfRange(mConditions, 1, mConditions.length);
            }
            String limit = mLimit;
            if (limit != null && mOffset != null) limit = mOffset + "," + mLimit;
            List<T> result = new ArrayList<>();
            try (Cursor cursor = db.query(mapping.getTableName(), null, selection, args, null, null, mOrderBy, limit)) {
                while (cursor.moveToNext()) result.add(mapping.<T>fromCursor(cursor));
            }
            return result;
        }
    }

    public <T> T findFirst(Class<T> modelClass) {
        String limit = mLimit;
        mLimit = "1";
        List<T> list = find(modelClass);
        mLimit = limit;
        return list.isEmpty() ? null : list.get(0);
    }
}
