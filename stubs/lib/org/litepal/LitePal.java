// Stand-in for LitePal (org.litepal.guolindev:core) org.litepal.LitePal: stores LitePalSupport models in SQLite through
// android.database.sqlite (one table per model class; database name and version from assets/litepal.xml when present).
package org.litepal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.litepal.tablemanager.TableMapping;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class LitePal {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Application context is null. Call LitePal.initialize(context) first.");
        }
        return sContext;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            Context context = getContext();
            String dbName = "litepal";
            int version = 1;
            try (InputStream input = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(input, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName()) && value != null) dbName = value;
                    if ("version".equals(parser.getName()) && value != null) version = Integer.parseInt(value);
                }
            } catch (Exception ignored) {
                // no litepal.xml: the default name and version
            }
            if (!dbName.endsWith(".db")) dbName = dbName + ".db";
            sHelper = new SQLiteOpenHelper(context, dbName, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are created on first use of each model class
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // new columns are added on first use of each model class
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /** Starts a query; conditions[0] is the where clause with ? placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.mConditions = conditions;
        return query;
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    /** All rows of the model's table, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) return new FluentQuery().find(modelClass);
        StringBuilder clause = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            clause.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = clause.append(")").toString();
        return where(conditions).find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    /** Deletes the rows matching the conditions (all rows when none are given); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LitePalSupport.class) {
            TableMapping mapping = TableMapping.of(modelClass);
            SQLiteDatabase db = getDatabase();
            mapping.ensureTable(db);
            if (conditions == null || conditions.length == 0) {
                return db.delete(mapping.getTableName(), null, null);
            }
            return db.delete(mapping.getTableName(), conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
        }
    }

    /** Saves all models in one transaction; false (and nothing saved) when any is refused. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        synchronized (LitePalSupport.class) {
            SQLiteDatabase db = getDatabase();
            // tables are created outside the transaction, so a rolled-back save keeps them
            for (T model : collection) TableMapping.of(model.getClass()).ensureTable(db);
            java.util.List<T> unsaved = new java.util.ArrayList<>();
            for (T model : collection) if (!model.isSaved()) unsaved.add(model);
            db.beginTransaction();
            try {
                LitePalSupport.saveAllThrows(db, collection);
                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // rolled back: the models inserted in it are unsaved again
                for (T model : unsaved) LitePalSupport.assignBaseObjId(model, 0);
                return false;
            } finally {
                db.endTransaction();
            }
        }
    }
}
