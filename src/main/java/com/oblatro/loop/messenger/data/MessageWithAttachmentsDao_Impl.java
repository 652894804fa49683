/*
 * Reads rows from the `messages` table, joins each one in memory with its rows from the
 * `attachments` table, and returns MessageWithAttachments pairs, either as one full list or as a
 * paging factory for a single dialog. Both read paths walk their cursor twice. The first pass
 * records every message `id` as a key in an ArrayMap holding an empty list. The bulk loader then
 * fills those lists through IN queries on `messageId`, and the second pass builds each Message and
 * pairs it with its list. One shared MessageConverters instance decodes the stored read and
 * delivered id strings, and the database handle given to the constructor backs every query.
 */
package com.oblatro.loop.messenger.data;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Only suppresses compiler warnings for the unchecked generic maps and the deprecated paging types
 * used below; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageWithAttachmentsDao_Impl implements MessageWithAttachmentsDao {
    // Every query in this class runs against this database, and the paging source also uses it to
    // watch the `messages` and `attachments` tables for changes.
    private final RoomDatabase __db;

    // A single converter instance is reused for every row of every query, so it must not keep
    // state between calls to fromIdsCollectionString.
    private final MessageConverters __messageConverters = new MessageConverters();

    // Only stores the database; no query or table check runs until a method is called.
    public MessageWithAttachmentsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<MessageWithAttachments> getMessagesWithAttachments() {
        final String _sql = "SELECT * from messages";
        // The statement is taken from a pool with zero bind arguments and must be released, which
        // the finally block does on both success and exception.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Stops this blocking read from running inside a suspending transaction, which it could
        // not take part in.
        __db.assertNotSuspendingTransaction();
        // Passing true lets DBUtil copy the result into memory when it would not fit one cursor
        // window; this matters because the cursor is rewound and read a second time below.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Each lookup throws if the column is missing, so a table without any of these twelve
            // columns fails here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Both `id` and `_id` are read as separate columns. The first is the key used to match
            // attachments, and the second goes through setId.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
            // Maps each message `id` value to the list its attachments will be added to. Rows with
            // the same id share one list, and a NULL id becomes a null key, which ArrayMap
            // accepts.
            final ArrayMap<String, ArrayList<Attachment>> _collectionAttachments = new ArrayMap<String, ArrayList<Attachment>>();
            // The first pass only gathers keys. Every message gets an empty list up front, so
            // messages with no attachments still end up with a list rather than null.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<Attachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                    _tmpAttachmentsCollection = new ArrayList<Attachment>();
                    _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0;
            // without it the second loop would see no rows at all.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because that pass reads the lists that this call
            // fills in place.
            __fetchRelationshipattachmentsAscomOblatroLoopMessengerDataAttachment(_collectionAttachments);
            // Pre-sizes the result to the row count, since every row produces exactly one item.
            final List<MessageWithAttachments> _result = new ArrayList<MessageWithAttachments>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Message _tmpMessage;
                // A Message is left null only when all twelve columns are NULL. If any column has
                // a value, a Message is built and the NULL columns become null fields.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfDialogId) && _cursor.isNull(_cursorIndexOfDateSent) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfReadIds) && _cursor.isNull(_cursorIndexOfDeliveredIds) && _cursor.isNull(_cursorIndexOfViewsCount) && _cursor.isNull(_cursorIndexOfRecipientId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfMarkable) && _cursor.isNull(_cursorIndexOfDestroyAfter)) {
                    _tmpMessage = null;
                } else {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    // The `id` column goes to the constructor, and every other field is applied
                    // through setters afterwards.
                    _tmpMessage = new Message(_tmpId);
                    final String _tmp_id;
                    if (_cursor.isNull(_cursorIndexOfId_1)) {
                        _tmp_id = null;
                    } else {
                        _tmp_id = _cursor.getString(_cursorIndexOfId_1);
                    }
                    _tmpMessage.setId(_tmp_id);
                    final String _tmpDialogId;
                    if (_cursor.isNull(_cursorIndexOfDialogId)) {
                        _tmpDialogId = null;
                    } else {
                        _tmpDialogId = _cursor.getString(_cursorIndexOfDialogId);
                    }
                    _tmpMessage.setDialogId(_tmpDialogId);
                    final long _tmpDateSent;
                    // dateSent is read into a primitive long with no null check, so it cannot
                    // carry a missing value the way the Integer fields below can.
                    _tmpDateSent = _cursor.getLong(_cursorIndexOfDateSent);
                    _tmpMessage.setDateSent(_tmpDateSent);
                    final String _tmpBody;
                    if (_cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                    } else {
                        _tmpBody = _cursor.getString(_cursorIndexOfBody);
                    }
                    _tmpMessage.setBody(_tmpBody);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfReadIds)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfReadIds);
                    }
                    // When readIds is NULL the converter receives null, and whatever it returns
                    // for null becomes the message's read ids.
                    _tmpMessage.setReadIds(__messageConverters.fromIdsCollectionString(_tmp));
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfDeliveredIds)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfDeliveredIds);
                    }
                    // deliveredIds takes the same path as readIds through the same converter
                    // instance.
                    _tmpMessage.setDeliveredIds(__messageConverters.fromIdsCollectionString(_tmp_1));
                    // Boxed Integer keeps a NULL column as null, so an unset count stays distinct
                    // from a stored 0.
                    final Integer _tmpViewsCount;
                    if (_cursor.isNull(_cursorIndexOfViewsCount)) {
                        _tmpViewsCount = null;
                    } else {
                        _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
                    }
                    _tmpMessage.setViewsCount(_tmpViewsCount);
                    final Integer _tmpRecipientId;
                    if (_cursor.isNull(_cursorIndexOfRecipientId)) {
                        _tmpRecipientId = null;
                    } else {
                        _tmpRecipientId = _cursor.getInt(_cursorIndexOfRecipientId);
                    }
                    _tmpMessage.setRecipientId(_tmpRecipientId);
                    final Integer _tmpSenderId;
                    if (_cursor.isNull(_cursorIndexOfSenderId)) {
                        _tmpSenderId = null;
                    } else {
                        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
                    }
                    _tmpMessage.setSenderId(_tmpSenderId);
                    final boolean _tmpMarkable;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfMarkable);
                    // The flag is stored as an integer and any nonzero value counts as true: 1 or
                    // 5 gives true, and only 0 gives false.
                    _tmpMarkable = _tmp_2 != 0;
                    _tmpMessage.setMarkable(_tmpMarkable);
                    final int _tmpDestroyAfter;
                    // destroyAfter is read as a primitive int with no null check, unlike the
                    // Integer id fields above.
                    _tmpDestroyAfter = _cursor.getInt(_cursorIndexOfDestroyAfter);
                    _tmpMessage.setDestroyAfter(_tmpDestroyAfter);
                }
                // Looks up the list again by the same `id` string used as the key in the first
                // pass, so it finds the list the bulk loader has filled.
                final ArrayList<Attachment> _tmpAttachmentsCollection_1 = _collectionAttachments.get(_cursor.getString(_cursorIndexOfId));
                final ArrayList<Attachment> _tmpAttachments;
                // Falls back to a fresh empty list, so every item is built with a non-null
                // attachment list.
                if(_tmpAttachmentsCollection_1 != null) {
                    _tmpAttachments = _tmpAttachmentsCollection_1;
                } else {
                    _tmpAttachments = new ArrayList<Attachment>();
                }
                final MessageWithAttachments _item = new MessageWithAttachments(_tmpMessage,_tmpAttachments);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement happen even when building an
            // item throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DataSource.Factory<Integer, MessageWithAttachments> postsByDialogId(final String dialogId) {
        final String _sql = "SELECT * FROM messages WHERE dialogId = ? ORDER BY dateSent DESC";
        // One bind slot, matching the single placeholder in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null dialogId binds SQL NULL, and `dialogId = NULL` matches no rows under SQL
        // comparison rules, so the pages come back empty.
        if (dialogId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dialogId);
        }
        // Each create() call builds a new data source, and all of them share the statement bound
        // above.
        return new DataSource.Factory<Integer, MessageWithAttachments>() {
                @Override
                public LimitOffsetDataSource<MessageWithAttachments> create() {
                    // LimitOffsetDataSource pages the statement with LIMIT and OFFSET. The false
                    // and true select no transaction around page loads and register the table
                    // observer at once. Listing `attachments` and `messages` makes a change to
                    // either table invalidate the source.
                    return new LimitOffsetDataSource<MessageWithAttachments>(__db, _statement, false, true, "attachments","messages") {
                        @Override
                        protected List<MessageWithAttachments> convertRows(Cursor _cursor) {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
                            // The key map is built fresh for each page, so lists from earlier
                            // pages are never reused or mixed in.
                            final ArrayMap<String, ArrayList<Attachment>> _collectionAttachments = new ArrayMap<String, ArrayList<Attachment>>();
                            while (_cursor.moveToNext()) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                                ArrayList<Attachment> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                                if (_tmpAttachmentsCollection == null) {
                                    _tmpAttachmentsCollection = new ArrayList<Attachment>();
                                    _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                                }
                            }
                            // The rewind is required for the same reason as in the full-list
                            // query: the keying pass leaves the cursor after the last row.
                            _cursor.moveToPosition(-1);
                            // Fills the page's lists before any item is built, so each item's list
                            // is already complete when it is added.
                            __fetchRelationshipattachmentsAscomOblatroLoopMessengerDataAttachment(_collectionAttachments);
                            final List<MessageWithAttachments> _result = new ArrayList<MessageWithAttachments>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final Message _tmpMessage;
                                // A page row becomes a null Message only if all twelve columns are
                                // NULL.
                                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfDialogId) && _cursor.isNull(_cursorIndexOfDateSent) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfReadIds) && _cursor.isNull(_cursorIndexOfDeliveredIds) && _cursor.isNull(_cursorIndexOfViewsCount) && _cursor.isNull(_cursorIndexOfRecipientId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfMarkable) && _cursor.isNull(_cursorIndexOfDestroyAfter)) {
                                    _tmpMessage = null;
                                } else {
                                    final String _tmpId;
                                    if (_cursor.isNull(_cursorIndexOfId)) {
                                        _tmpId = null;
                                    } else {
                                        _tmpId = _cursor.getString(_cursorIndexOfId);
                                    }
                                    _tmpMessage = new Message(_tmpId);
                                    final String _tmp_id;
                                    if (_cursor.isNull(_cursorIndexOfId_1)) {
                                        _tmp_id = null;
                                    } else {
                                        _tmp_id = _cursor.getString(_cursorIndexOfId_1);
                                    }
                                    _tmpMessage.setId(_tmp_id);
                                    final String _tmpDialogId;
                                    if (_cursor.isNull(_cursorIndexOfDialogId)) {
                                        _tmpDialogId = null;
                                    } else {
                                        _tmpDialogId = _cursor.getString(_cursorIndexOfDialogId);
                                    }
                                    _tmpMessage.setDialogId(_tmpDialogId);
                                    final long _tmpDateSent;
                                    _tmpDateSent = _cursor.getLong(_cursorIndexOfDateSent);
                                    _tmpMessage.setDateSent(_tmpDateSent);
                                    final String _tmpBody;
                                    if (_cursor.isNull(_cursorIndexOfBody)) {
                                        _tmpBody = null;
                                    } else {
                                        _tmpBody = _cursor.getString(_cursorIndexOfBody);
                                    }
                                    _tmpMessage.setBody(_tmpBody);
                                    final String _tmp;
                                    if (_cursor.isNull(_cursorIndexOfReadIds)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = _cursor.getString(_cursorIndexOfReadIds);
                                    }
                                    _tmpMessage.setReadIds(__messageConverters.fromIdsCollectionString(_tmp));
                                    final String _tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfDeliveredIds)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = _cursor.getString(_cursorIndexOfDeliveredIds);
                                    }
                                    _tmpMessage.setDeliveredIds(__messageConverters.fromIdsCollectionString(_tmp_1));
                                    final Integer _tmpViewsCount;
                                    if (_cursor.isNull(_cursorIndexOfViewsCount)) {
                                        _tmpViewsCount = null;
                                    } else {
                                        _tmpViewsCount = _cursor.getInt(_cursorIndexOfViewsCount);
                                    }
                                    _tmpMessage.setViewsCount(_tmpViewsCount);
                                    final Integer _tmpRecipientId;
                                    if (_cursor.isNull(_cursorIndexOfRecipientId)) {
                                        _tmpRecipientId = null;
                                    } else {
                                        _tmpRecipientId = _cursor.getInt(_cursorIndexOfRecipientId);
                                    }
                                    _tmpMessage.setRecipientId(_tmpRecipientId);
                                    final Integer _tmpSenderId;
                                    if (_cursor.isNull(_cursorIndexOfSenderId)) {
                                        _tmpSenderId = null;
                                    } else {
                                        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
                                    }
                                    _tmpMessage.setSenderId(_tmpSenderId);
                                    final boolean _tmpMarkable;
                                    final int _tmp_2;
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfMarkable);
                                    // As in the full-list query, 0 maps to false and any other
                                    // stored value maps to true.
                                    _tmpMarkable = _tmp_2 != 0;
                                    _tmpMessage.setMarkable(_tmpMarkable);
                                    final int _tmpDestroyAfter;
                                    _tmpDestroyAfter = _cursor.getInt(_cursorIndexOfDestroyAfter);
                                    _tmpMessage.setDestroyAfter(_tmpDestroyAfter);
                                }
                                // Uses the same `id` key as the first pass, so the page item gets
                                // exactly the attachments fetched for that id.
                                final ArrayList<Attachment> _tmpAttachmentsCollection_1 = _collectionAttachments.get(_cursor.getString(_cursorIndexOfId));
                                final ArrayList<Attachment> _tmpAttachments;
                                if(_tmpAttachmentsCollection_1 != null) {
                                    _tmpAttachments = _tmpAttachmentsCollection_1;
                                } else {
                                    // Keeps the attachment list non-null even when no key matches.
                                    _tmpAttachments = new ArrayList<Attachment>();
                                }
                                final MessageWithAttachments _item = new MessageWithAttachments(_tmpMessage,_tmpAttachments);
                                _result.add(_item);
                            }
                            return _result;
                        }
                    };
                }
            };
    }

    // Returns an empty list, so no converters are supplied from outside; MessageConverters is
    // created directly in the field above.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Fills each list in the given map in place with the attachments whose `messageId` equals that
    // list's key. Nothing is returned, and callers see the results through the lists they passed
    // in.
    private void __fetchRelationshipattachmentsAscomOblatroLoopMessengerDataAttachment(
            final ArrayMap<String, ArrayList<Attachment>> _map) {
        final Set<String> __mapKeys = _map.keySet();
        // An empty map means no messages, so no query is issued.
        if (__mapKeys.isEmpty()) {
            return;
        }
        // SQLite caps the number of bind parameters, so larger key sets are split. For example,
        // 2,100 keys with the 999 cap go out as chunks of 999, 999 and 102, each as its own
        // recursive call.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<Attachment>> _tmpInnerMap = new ArrayMap<String, ArrayList<Attachment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map holds the same list objects as the outer one, so what the
                // recursive calls add appears in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Flushes a chunk as soon as it holds the maximum, then starts a new inner map and
                // resets the counter.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipattachmentsAscomOblatroLoopMessengerDataAttachment(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<Attachment>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover keys that did not fill a whole chunk, such as the final 102 in
            // the example above.
            if (_tmpIndex > 0) {
                __fetchRelationshipattachmentsAscomOblatroLoopMessengerDataAttachment(_tmpInnerMap);
            }
            // Returns so the unchunked query below never runs with more keys than the cap.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Lists the attachment columns explicitly instead of using `*`, so the cursor lookups
        // below find exactly these names.
        _stringBuilder.append("SELECT `attachment_id`,`messageId`,`attachmentType`,`name`,`contentType`,`type`,`url`,`id`,`data`,`size`,`height`,`width`,`duration` FROM `attachments` WHERE `messageId` IN (");
        final int _inputSize = __mapKeys.size();
        // Appends one comma-separated `?` per key; three keys give `?,?,?` inside the IN list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the key count, so three keys need three bound values at
        // indexes 1 to 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in key-set iteration order starting at index 1, as SQLite bind indexes are
        // 1-based; a null key binds NULL.
        for (String _item : __mapKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // No copy is requested because this cursor is read once, front to back.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Unlike the OrThrow lookups, getColumnIndex returns -1 for a missing column. In that
            // case the method returns and leaves every list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfAttachmentid = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            while(_cursor.moveToNext()) {
                // Each attachment row is routed by its messageId to the matching list.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<Attachment> _tmpRelation = _map.get(_tmpKey);
                // Rows whose messageId has no list are skipped, and several rows for one message
                // are appended in cursor order.
                if (_tmpRelation != null) {
                    final Attachment _item_1;
                    final String _tmpAttachmentid;
                    if (_cursor.isNull(_cursorIndexOfAttachmentid)) {
                        _tmpAttachmentid = null;
                    } else {
                        _tmpAttachmentid = _cursor.getString(_cursorIndexOfAttachmentid);
                    }
                    final String _tmpMessageId;
                    if (_cursor.isNull(_cursorIndexOfMessageId)) {
                        _tmpMessageId = null;
                    } else {
                        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                    }
                    final String _tmpAttachmentType;
                    if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
                        _tmpAttachmentType = null;
                    } else {
                        _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
                    }
                    // Attachment takes its id, message id and type through the constructor, and
                    // every other field is set afterwards.
                    _item_1 = new Attachment(_tmpAttachmentid,_tmpMessageId,_tmpAttachmentType);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _item_1.setName(_tmpName);
                    final String _tmpContentType;
                    if (_cursor.isNull(_cursorIndexOfContentType)) {
                        _tmpContentType = null;
                    } else {
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                    }
                    _item_1.setContentType(_tmpContentType);
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    _item_1.setType(_tmpType);
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    _item_1.setUrl(_tmpUrl);
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _item_1.setId(_tmpId);
                    final String _tmpData;
                    if (_cursor.isNull(_cursorIndexOfData)) {
                        _tmpData = null;
                    } else {
                        _tmpData = _cursor.getString(_cursorIndexOfData);
                    }
                    _item_1.setData(_tmpData);
                    final double _tmpSize;
                    // size is read as a double, and height, width and duration below as primitive
                    // ints, all without null checks.
                    _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                    _item_1.setSize(_tmpSize);
                    final int _tmpHeight;
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                    _item_1.setHeight(_tmpHeight);
                    final int _tmpWidth;
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                    _item_1.setWidth(_tmpWidth);
                    final int _tmpDuration;
                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                    _item_1.setDuration(_tmpDuration);
                    // Adds to the list shared with the caller's map; this is the only way results
                    // leave the method.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closes the attachment cursor even if building an Attachment throws.
            _cursor.close();
        }
    }
}
