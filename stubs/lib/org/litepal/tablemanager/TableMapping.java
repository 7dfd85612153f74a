// Stand-in for LitePal (org.litepal.guolindev:core): how a LitePalSupport class maps to its SQLite table
// (LitePal's tablemanager/crud internals, reduced): table named after the class, one column per field found by
// reflection, an "id" primary key the model's own id/_id field receives, @Column unique/nullable/defaultValue/ignore.
package org.litepal.tablemanager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TableMapping {

    private static final Map<Class<?>, TableMapping> MAPPINGS = new HashMap<>();
    private static final Map<SQLiteDatabase, Set<String>> CHECKED = new WeakHashMap<>();

    private final Class<?> mClass;
    private final String mTableName;
    private final List<Field> mFields = new ArrayList<>();
    private Field mIdField;

    private TableMapping(Class<?> clazz) {
        mClass = clazz;
        mTableName = clazz.getSimpleName();
        for (Class<?> c = clazz; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                if (columnType(field.getType()) == null) continue;
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.ignore()) continue;
                field.setAccessible(true);
                String name = field.getName();
                if ((name.equalsIgnoreCase("id") || name.equalsIgnoreCase("_id"))
                        && (field.getType() == int.class || field.getType() == long.class
                        || field.getType() == Integer.class || field.getType() == Long.class)) {
                    mIdField = field;
                    continue;
                }
                mFields.add(field);
            }
        }
    }

    public static synchronized TableMapping of(Class<?> clazz) {
        TableMapping mapping = MAPPINGS.get(clazz);
        if (mapping == null) {
            mapping = new TableMapping(clazz);
            MAPPINGS.put(clazz, mapping);
        }
        return mapping;
    }

    public String getTableName() {
        return mTableName;
    }

    /** Creates the table on first use, and adds the columns of fields the table does not have yet. */
    public synchronized void ensureTable(SQLiteDatabase db) {
        Set<String> checked;
        synchronized (CHECKED) {
            checked = CHECKED.get(db);
            if (checked == null) {
                checked = Collections.synchronizedSet(new HashSet<String>());
                CHECKED.put(db, checked);
            }
        }
        if (checked.contains(mTableName)) return;
        StringBuilder sql = new StringBuilder("create table if not exists ").append(mTableName)
                .append(" (id integer primary key autoincrement");
        for (Field field : mFields) sql.append(", ").append(columnDefinition(field, true));
        sql.append(")");
        db.execSQL(sql.toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("pragma table_info(" + mTableName + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) existing.add(cursor.getString(nameIndex).toLowerCase());
        }
        for (Field field : mFields) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("alter table " + mTableName + " add column " + columnDefinition(field, false));
            }
        }
        checked.add(mTableName);
    }

    public ContentValues toContentValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : mFields) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) values.putNull(name);
                else if (value instanceof Boolean) values.put(name, ((Boolean) value) ? 1 : 0);
                else if (value instanceof Integer) values.put(name, (Integer) value);
                else if (value instanceof Long) values.put(name, (Long) value);
                else if (value instanceof Short) values.put(name, (Short) value);
                else if (value instanceof Byte) values.put(name, (Byte) value);
                else if (value instanceof Float) values.put(name, (Float) value);
                else if (value instanceof Double) values.put(name, (Double) value);
                else if (value instanceof Character) values.put(name, value.toString());
                else if (value instanceof Date) values.put(name, ((Date) value).getTime());
                else if (value instanceof byte[]) values.put(name, (byte[]) value);
                else values.put(name, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Writes the generated row id into the model's own id field, as LitePal does. */
    public void giveModelIdValue(Object model, long id) {
        if (mIdField == null) return;
        try {
            Class<?> type = mIdField.getType();
            if (type == int.class || type == Integer.class) mIdField.set(model, (int) id);
            else mIdField.set(model, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds a model from the cursor's current row. */
    @SuppressWarnings("unchecked")
    public <T> T fromCursor(Cursor cursor) {
        T model = (T) newInstance();
        try {
            for (Field field : mFields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) continue;
                field.set(model, readValue(cursor, index, field.getType()));
            }
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            LitePalSupport.assignBaseObjId((LitePalSupport) model, id);
            giveModelIdValue(model, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return model;
    }

    /** Uses the constructor with the fewest parameters, passing each its type's empty value (as LitePal does). */
    private Object newInstance() {
        Constructor<?> best = null;
        for (Constructor<?> constructor : mClass.getDeclaredConstructors()) {
            if (constructor.isSynthetic()) continue;
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length > 0 && types[types.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) continue;
            if (best == null || types.length < best.getParameterTypes().length) best = constructor;
        }
        if (best == null) throw new IllegalStateException("No constructor for " + mClass.getName());
        try {
            best.setAccessible(true);
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) args[i] = emptyValue(types[i]);
            return best.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + mClass.getName(), e);
        }
    }

    private static Object emptyValue(Class<?> type) {
        if (type == String.class || type == CharSequence.class) return "";
        if (type == int.class || type == Integer.class) return 0;
        if (type == long.class || type == Long.class) return 0L;
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == float.class || type == Float.class) return 0f;
        if (type == double.class || type == Double.class) return 0d;
        if (type == short.class || type == Short.class) return (short) 0;
        if (type == byte.class || type == Byte.class) return (byte) 0;
        if (type == char.class || type == Character.class) return ' ';
        return null;
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) return type.isPrimitive() ? emptyValue(type) : null;
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s == null || s.isEmpty() ? ' ' : s.charAt(0);
        }
        if (type == Date.class) return new Date(cursor.getLong(index));
        if (type == byte[].class) return cursor.getBlob(index);
        return null;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) return "integer";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "real";
        if (type == String.class || type == char.class || type == Character.class) return "text";
        if (type == byte[].class) return "blob";
        return null;
    }

    private static String columnDefinition(Field field, boolean withConstraints) {
        StringBuilder definition = new StringBuilder(field.getName()).append(' ').append(columnType(field.getType()));
        Column column = field.getAnnotation(Column.class);
        if (column != null) {
            if (withConstraints && column.unique()) definition.append(" unique");
            if (withConstraints && !column.nullable()) definition.append(" not null");
            if (!column.defaultValue().isEmpty()) {
                definition.append(" default ").append(android.database.DatabaseUtils.sqlEscapeString(column.defaultValue()));
            }
        }
        return definition.toString();
    }
}
