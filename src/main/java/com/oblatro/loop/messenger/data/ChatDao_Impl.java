/*
 * Runs the chats lookup by dialog id against the Room database and turns the first matching row
 * into a Chat, or into null when no row matches.
 */
package com.oblatro.loop.messenger.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

/** Room DAO for the `chats` table, written by hand in the shape Room generates. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Chat getChatSync(final String dialogId) {
    final String _sql = "SELECT * FROM chats WHERE dialogId = ?";
    // The statement comes from a shared pool; it is released in the finally block, together with
    // closing the cursor, on every exit path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, dialogId);
    // Fails fast when called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks either column.
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final Chat _result;
      // dialogId is the primary key, so at most one row exists; an unknown id leaves the cursor
      // empty and gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpDialogId = _cursor.getString(_cursorIndexOfDialogId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new Chat(_tmpDialogId, _tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
