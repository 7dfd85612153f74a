// Stand-in for LitePal (org.litepal.guolindev:core) org.litepal.crud.LitePalSupport: base class of the stored models;
// save() inserts the model as a row of its class's table (or updates its row once saved), delete() removes it.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.tablemanager.TableMapping;

public class LitePalSupport {

    /** Row id of this model in its table; 0 while unsaved. */
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Saves the model; false when the database refused it (e.g. a unique column repeated). */
    public boolean save() {
        synchronized (LitePalSupport.class) {
            try {
                saveThrows(LitePal.getDatabase());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /** Deletes the model's row; returns the number of rows removed. */
    public int delete() {
        // Only the model's own row is removed here, while LitePal's delete() also removes rows of
        // other tables that reference it and counts them.
        synchronized (LitePalSupport.class) {
            if (!isSaved()) return 0;
            TableMapping mapping = TableMapping.of(getClass());
            SQLiteDatabase db = LitePal.getDatabase();
            mapping.ensureTable(db);
            int rows = db.delete(mapping.getTableName(), "id = ?", new String[]{String.valueOf(baseObjId)});
            baseObjId = 0;
            return rows;
        }
    }

    /** Inserts or updates; throws when the database refuses the row. */
    void saveThrows(SQLiteDatabase db) {
        TableMapping mapping = TableMapping.of(getClass());
        mapping.ensureTable(db);
        ContentValues values = mapping.toContentValues(this);
        if (isSaved()) {
            db.update(mapping.getTableName(), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            baseObjId = db.insertOrThrow(mapping.getTableName(), null, values);
            mapping.giveModelIdValue(this, baseObjId);
        }
    }

    public static void assignBaseObjId(LitePalSupport model, long id) {
        model.baseObjId = id;
    }

    public static void saveAllThrows(SQLiteDatabase db, Iterable<? extends LitePalSupport> models) {
        for (LitePalSupport model : models) model.saveThrows(db);
    }
}
