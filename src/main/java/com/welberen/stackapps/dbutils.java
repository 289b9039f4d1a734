/*
 * Builds SQLite statements from names and runs them on an open SQL connection. _process_globals
 * sets the column type strings that callers put in the field map.
 */
package com.welberen.stackapps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
public static String _db_text = "";
public static String _db_integer = "";

public static String  _process_globals() throws Exception{
_db_text = "TEXT";
_db_integer = "INTEGER";
return "";
}
// CREATE TABLE IF NOT EXISTS with the columns in the map's order; the field named primaryKey gets PRIMARY KEY.
public static String  _createtable(BA _ba,SQL _sql,String _tablename,Map _fieldsandtypes,String _primarykey) throws Exception{
StringBuilder _sb = new StringBuilder();
_sb.append("CREATE TABLE IF NOT EXISTS [").append(_tablename).append("] (");
int _i = 0;
// Columns follow the iteration order of the underlying map.
for (java.util.Map.Entry<Object, Object> _e : _fieldsandtypes.getObject().entrySet()) {
String _field = BA.ObjectToString(_e.getKey());
if (_i > 0) _sb.append(", ");
_sb.append("[").append(_field).append("] ").append(BA.ObjectToString(_e.getValue()));
// Example: fields id → INTEGER and name → TEXT with key "id" produce ([id] INTEGER PRIMARY KEY,
// [name] TEXT). A key that matches no field adds no primary key.
if (_field.equals(_primarykey)) _sb.append(" PRIMARY KEY");
_i++;
}
_sb.append(")");
_sql.ExecNonQuery(_sb.toString());
return "";
}
public static String  _droptable(BA _ba,SQL _sql,String _tablename) throws Exception{
_sql.ExecNonQuery("DROP TABLE IF EXISTS [" + _tablename + "]");
return "";
}
}
