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

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.IsInitialized() ? args.getObject().toArray() : new Object[0]);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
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

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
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
