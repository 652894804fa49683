/*
 * Stores chat messages in the SQLite table messages through Room. Writes go through an insert
 * adapter, an update adapter and four reusable single-statement writers, all built once in the
 * constructor. Reads either load one row by id or return a paging factory for one dialog's
 * messages, newest first. Every write first asserts it is not inside a suspending transaction,
 * then runs in its own transaction that is marked successful only after the statement completes,
 * so a thrown exception rolls it back. All paths share one MessageConverters instance, which turns
 * the readIds and deliveredIds lists into a stored string and back.
 */
package com.oblatro.loop.messenger.data;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Database that owns every transaction and statement below; the constructor binds every adapter
  // and shared statement to it.
  private final RoomDatabase __db;

  // Writes whole Message rows with INSERT OR REPLACE, so a row that clashes on a key or unique
  // constraint is removed and the new row takes its place.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Rewrites all twelve columns of the row whose id column equals the entity's messageId.
  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  // Reusable statements: each call acquires one, binds it, executes it inside a transaction and
  // releases it in finally.
  private final SharedSQLiteStatement __updateDeliveredIdsStatement;

  private final SharedSQLiteStatement __deleteByDialogIdStatement;

  private final SharedSQLiteStatement __deleteByMessageIdStatement;

  private final SharedSQLiteStatement __nukeTableStatement;

  // Created here rather than passed in, and used by both write adapters and both read paths.
  private final MessageConverters __messageConverters = new MessageConverters();

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`id`,`_id`,`dialogId`,`dateSent`,`body`,`readIds`,`deliveredIds`,`viewsCount`,`recipientId`,`senderId`,`markable`,`destroyAfter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Column id receives getMessageId() and column _id receives getId(); the names cross over,
        // and the readers undo this by passing column id to the Message constructor and column _id
        // to setId.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getDialogId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDialogId());
        }
        // dateSent and destroyAfter are primitives, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(4, value.getDateSent());
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        // Lists go through the converter; if the converter returns null, NULL is stored, otherwise
        // its string is stored.
        final String _tmp = __messageConverters.toIdsCollectionString(value.getReadIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __messageConverters.toIdsCollectionString(value.getDeliveredIds());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Nullable Integer fields are widened to long for binding, and null becomes SQL NULL.
        if (value.getViewsCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getViewsCount());
        }
        if (value.getRecipientId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRecipientId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSenderId());
        }
        // SQLite has no boolean type, so markable is stored as 1 or 0, and the readers treat any
        // non-zero value as true.
        final int _tmp_2 = value.isMarkable() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getDestroyAfter());
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values clash with another row's unique key, that
        // other row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `messages` SET `id` = ?,`_id` = ?,`dialogId` = ?,`dateSent` = ?,`body` = ?,`readIds` = ?,`deliveredIds` = ?,`viewsCount` = ?,`recipientId` = ?,`senderId` = ?,`markable` = ?,`destroyAfter` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getDialogId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDialogId());
        }
        stmt.bindLong(4, value.getDateSent());
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        final String _tmp = __messageConverters.toIdsCollectionString(value.getReadIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __messageConverters.toIdsCollectionString(value.getDeliveredIds());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getViewsCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getViewsCount());
        }
        if (value.getRecipientId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRecipientId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSenderId());
        }
        final int _tmp_2 = value.isMarkable() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getDestroyAfter());
        // Parameter 13 is the WHERE id = ? match, taken again from getMessageId(); a null
        // messageId binds NULL, which equals nothing in SQL, so no row changes and handle counts
        // 0.
        if (value.getMessageId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMessageId());
        }
      }
    };
    // Sets deliveredIds to whatever string the caller passes, without going through the converter
    // that the entity adapters use.
    this.__updateDeliveredIdsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET deliveredIds = ? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByDialogIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE dialogId = ?";
        return _query;
      }
    };
    this.__deleteByMessageIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE id = ?";
        return _query;
      }
    };
    // There is no WHERE clause, so this removes every row in messages.
    this.__nukeTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Message> posts) {
    // Room throws here if the call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction: either every message is written or, if any insert
    // throws, none are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(posts);
      // endTransaction commits only after this mark; an exception skips the mark, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Message post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Message item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfMessage.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDeliveredIds(final String id, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateDeliveredIdsStatement.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Arguments are bound before the transaction begins; the finally block ends the transaction
    // and only then hands the statement back, so it is returned even when execution throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateDeliveredIdsStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByDialogId(final String dialogId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByDialogIdStatement.acquire();
    int _argIndex = 1;
    if (dialogId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dialogId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByDialogIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByMessageId(final String messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByMessageIdStatement.acquire();
    int _argIndex = 1;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByMessageIdStatement.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __nukeTableStatement.acquire();
    // Follows the same acquire, transaction and release sequence as the other shared statements,
    // with nothing to bind.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __nukeTableStatement.release(_stmt);
    }
  }

  @Override
  public Message loadItem(final String id) {
    final String _sql = "SELECT * FROM messages WHERE id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query object are both released in finally, even if mapping a
    // column throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so a column missing from the table throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialogId");
      final int _cursorIndexOfDateSent = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSent");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfReadIds = CursorUtil.getColumnIndexOrThrow(_cursor, "readIds");
      final int _cursorIndexOfDeliveredIds = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredIds");
      final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewsCount");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMarkable = CursorUtil.getColumnIndexOrThrow(_cursor, "markable");
      final int _cursorIndexOfDestroyAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "destroyAfter");
      final Message _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMessageId;
        // Column id becomes the constructor argument, the entity's messageId, and column _id goes
        // to setId, mirroring the crossed binding in the insert adapter.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfId);
        }
        _result = new Message(_tmpMessageId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfMessageId);
        }
        _result.setId(_tmpId);
        final String _tmpDialogId;
        if (_cursor.isNull(_cursorIndexOfDialogId)) {
          _tmpDialogId = null;
        } else {
          _tmpDialogId = _cursor.getString(_cursorIndexOfDialogId);
        }
        _result.setDialogId(_tmpDialogId);
        final long _tmpDateSent;
        _tmpDateSent = _cursor.getLong(_cursorIndexOfDateSent);
        _result.setDateSent(_tmpDateSent);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _result.setBody(_tmpBody);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReadIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReadIds);
        }
        final List<Integer> _tmpReadIds;
        // The converter gets null when the column is NULL, so what it returns for null decides the
        // list the caller sees.
        _tmpReadIds = __messageConverters.fromIdsCollectionString(_tmp);
        _result.setReadIds(_tmpReadIds);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeliveredIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeliveredIds);
        }
        final List<Integer> _tmpDeliveredIds;
        _tmpDeliveredIds = __messageConverters.fromIdsCollectionString(_tmp_1);
        _result.setDeliveredIds(_tmpDeliveredIds);
        final Integer _tmpViewsCount;
        if (_cursor.isNull(_cursorIndexOfViewsCount)) {
          _tmpViewsCount = null;
        } else {
          _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
        }
        _result.setViewsCount(_tmpViewsCount);
        final Integer _tmpRecipientId;
        if (_cursor.isNull(_cursorIndexOfRecipientId)) {
          _tmpRecipientId = null;
        } else {
          _tmpRecipientId = _cursor.getInt(_cursorIndexOfRecipientId);
        }
        _result.setRecipientId(_tmpRecipientId);
        final Integer _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
        }
        _result.setSenderId(_tmpSenderId);
        final boolean _tmpMarkable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMarkable);
        // Any non-zero stored value reads back as true, so the 1 written by the adapters
        // round-trips.
        _tmpMarkable = _tmp_2 != 0;
        _result.setMarkable(_tmpMarkable);
        final int _tmpDestroyAfter;
        _tmpDestroyAfter = _cursor.getInt(_cursorIndexOfDestroyAfter);
        _result.setDestroyAfter(_tmpDestroyAfter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Message> postsByDialogId(final String dialogId) {
    final String _sql = "SELECT * FROM messages WHERE dialogId = ? ORDER BY dateSent DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dialogId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dialogId);
    }
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        // Watches the messages table and registers that observer at once, so a write to the table
        // invalidates this source and the pager asks the factory for a new one. Pages are cut with
        // LIMIT and OFFSET over the ordered query; with a page size of 20, for example, the second
        // page holds rows 20 to 39 of the newest-first order.
        return new LimitOffsetDataSource<Message>(__db, _statement, false, true, "messages") {
          @Override
          protected List<Message> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(cursor, "dialogId");
            final int _cursorIndexOfDateSent = CursorUtil.getColumnIndexOrThrow(cursor, "dateSent");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            final int _cursorIndexOfReadIds = CursorUtil.getColumnIndexOrThrow(cursor, "readIds");
            final int _cursorIndexOfDeliveredIds = CursorUtil.getColumnIndexOrThrow(cursor, "deliveredIds");
            final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(cursor, "viewsCount");
            final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(cursor, "recipientId");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
            final int _cursorIndexOfMarkable = CursorUtil.getColumnIndexOrThrow(cursor, "markable");
            final int _cursorIndexOfDestroyAfter = CursorUtil.getColumnIndexOrThrow(cursor, "destroyAfter");
            // The list is sized up front to the page's row count, and moveToNext walks every row
            // from the start.
            final List<Message> _result = new ArrayList<Message>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Message _item;
              final String _tmpMessageId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = cursor.getString(_cursorIndexOfId);
              }
              _item = new Message(_tmpMessageId);
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfMessageId);
              }
              _item.setId(_tmpId);
              final String _tmpDialogId;
              if (cursor.isNull(_cursorIndexOfDialogId)) {
                _tmpDialogId = null;
              } else {
                _tmpDialogId = cursor.getString(_cursorIndexOfDialogId);
              }
              _item.setDialogId(_tmpDialogId);
              final long _tmpDateSent;
              _tmpDateSent = cursor.getLong(_cursorIndexOfDateSent);
              _item.setDateSent(_tmpDateSent);
              final String _tmpBody;
              if (cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = cursor.getString(_cursorIndexOfBody);
              }
              _item.setBody(_tmpBody);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfReadIds)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfReadIds);
              }
              final List<Integer> _tmpReadIds;
              _tmpReadIds = __messageConverters.fromIdsCollectionString(_tmp);
              _item.setReadIds(_tmpReadIds);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfDeliveredIds)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfDeliveredIds);
              }
              final List<Integer> _tmpDeliveredIds;
              _tmpDeliveredIds = __messageConverters.fromIdsCollectionString(_tmp_1);
              _item.setDeliveredIds(_tmpDeliveredIds);
              final Integer _tmpViewsCount;
              if (cursor.isNull(_cursorIndexOfViewsCount)) {
                _tmpViewsCount = null;
              } else {
                _tmpViewsCount = cursor.getInt(_cursorIndexOfViewsCount);
              }
              _item.setViewsCount(_tmpViewsCount);
              final Integer _tmpRecipientId;
              if (cursor.isNull(_cursorIndexOfRecipientId)) {
                _tmpRecipientId = null;
              } else {
                _tmpRecipientId = cursor.getInt(_cursorIndexOfRecipientId);
              }
              _item.setRecipientId(_tmpRecipientId);
              final Integer _tmpSenderId;
              if (cursor.isNull(_cursorIndexOfSenderId)) {
                _tmpSenderId = null;
              } else {
                _tmpSenderId = cursor.getInt(_cursorIndexOfSenderId);
              }
              _item.setSenderId(_tmpSenderId);
              final boolean _tmpMarkable;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfMarkable);
              _tmpMarkable = _tmp_2 != 0;
              _item.setMarkable(_tmpMarkable);
              final int _tmpDestroyAfter;
              _tmpDestroyAfter = cursor.getInt(_cursorIndexOfDestroyAfter);
              _item.setDestroyAfter(_tmpDestroyAfter);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns an empty list: the only converter this class uses is the MessageConverters field
  // created above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
