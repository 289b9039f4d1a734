// Stand-in for the B4A runtime: SQL over Android's SQLiteDatabase, with CursorWrapper and ResultSetWrapper over a Cursor.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS;
        if (createIfNecessary)
            flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.IsInitialized() ? args.getObject().toArray() : new Object[0]);
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    public String ExecQuerySingleResult(String query) {
        return ExecQuerySingleResult2(query, null);
    }

    public String ExecQuerySingleResult2(String query, String[] args) {
        Cursor c = db.rawQuery(query, args);
        try {
            return c.moveToFirst() && c.getColumnCount() > 0 ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    // Runs the query on a background thread, then raises <event>_querycomplete(success, ResultSetWrapper)
    // on the main thread; the returned object is the event's sender.
    public Object ExecQueryAsync(final BA ba, String eventName, final String query, final List args) {
        final Object sender = new Object();
        final String ev = eventName.toLowerCase(BA.cul) + "_querycomplete";
        final String[] a;
        if (args.IsInitialized()) {
            a = new String[args.getSize()];
            for (int i = 0; i < a.length; i++)
                a[i] = String.valueOf(args.Get(i));
        } else
            a = null;
        new Thread(new Runnable() {
            public void run() {
                ResultSetWrapper rs = new ResultSetWrapper();
                boolean ok;
                try {
                    Cursor c = db.rawQuery(query, a);
                    c.getCount();
                    rs.setObject(c);
                    ok = true;
                } catch (Exception e) {
                    ba.setLastException(e);
                    ok = false;
                }
                ba.raiseEventFromDifferentThread(sender, null, 0, ev, false, new Object[]{ok, rs});
            }
        }).start();
        return sender;
    }

    public void BeginTransaction() {
        db.beginTransaction();
    }

    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void EndTransaction() {
        db.endTransaction();
    }

    public void Close() {
        if (db != null)
            db.close();
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        public int getPosition() {
            return getObject().getPosition();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public int GetInt(String column) {
            return getObject().getInt(getObject().getColumnIndexOrThrow(column));
        }

        public int GetInt2(int index) {
            return getObject().getInt(index);
        }

        public long GetLong(String column) {
            return getObject().getLong(getObject().getColumnIndexOrThrow(column));
        }

        public long GetLong2(int index) {
            return getObject().getLong(index);
        }

        public double GetDouble(String column) {
            return getObject().getDouble(getObject().getColumnIndexOrThrow(column));
        }

        public double GetDouble2(int index) {
            return getObject().getDouble(index);
        }

        public void Close() {
            getObject().close();
        }
    }

    public static class ResultSetWrapper extends CursorWrapper {
        public boolean NextRow() {
            return getObject().moveToNext();
        }
    }
}
