// Stand-in for LitePal 1.x's DataSupport: rows of the classes mapped in assets/litepal.xml, kept in
// Android's SQLite. A table is named after the class; its columns are the class's fields plus "id".
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSupport {

    private static SQLiteDatabase database;

    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the row, or updates it when it was saved or read before. */
    public synchronized boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : columnFields(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            String table = getClass().getSimpleName();
            if (baseObjId > 0) {
                return database().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            baseObjId = database().insert(table, null, values);
            return baseObjId > 0;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions) {
        String selection = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        String[] wanted = null;
        if (columns != null && columns.length > 0) {
            wanted = new String[columns.length + 1];
            System.arraycopy(columns, 0, wanted, 0, columns.length);
            wanted[columns.length] = "id";
        }
        List<T> rows = new ArrayList<T>();
        Cursor cursor = database().query(modelClass.getSimpleName(), wanted, selection, args, null, null, null);
        try {
            List<Field> fields = columnFields(modelClass);
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(row, read(cursor, index, field.getType()));
                    }
                }
                ((DataSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        return cursor.getString(index);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) return "INTEGER";
        return null;
    }

    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && sqlType(field.getType()) != null && !"id".equalsIgnoreCase(field.getName())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Opens the database named in assets/litepal.xml and creates the tables of its mappings. */
    private static synchronized SQLiteDatabase database() {
        if (database == null) {
            Context context = LitePalApplication.getContext();
            String xml;
            try (InputStream in = context.getAssets().open("litepal.xml");
                 Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                xml = scanner.hasNext() ? scanner.next() : "";
            } catch (Exception e) {
                throw new RuntimeException("assets/litepal.xml not readable", e);
            }
            String name = value(xml, "<dbname\\s+value=\"([^\"]+)\"", "litepal");
            int version = Integer.parseInt(value(xml, "<version\\s+value=\"([^\"]+)\"", "1"));
            final List<String> mappings = new ArrayList<String>();
            Matcher m = Pattern.compile("<mapping\\s+class=\"([^\"]+)\"").matcher(xml);
            while (m.find()) {
                mappings.add(m.group(1));
            }
            database = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            for (String mapping : mappings) {
                createTable(database, mapping);
            }
        }
        return database;
    }

    private static void createTable(SQLiteDatabase db, String className) {
        Class<?> modelClass;
        try {
            modelClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("litepal.xml maps a missing class " + className, e);
        }
        String table = modelClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columnFields(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        // a column added to the class after the table was made
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            for (Field field : columnFields(modelClass)) {
                if (cursor.getColumnIndex(field.getName()) < 0) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + ' ' + sqlType(field.getType()));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private static String value(String xml, String regex, String fallback) {
        Matcher m = Pattern.compile(regex).matcher(xml);
        return m.find() ? m.group(1) : fallback;
    }
}
