/*
 * Builds the SQLite open helper behind AppDatabase: createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and validates the users, chats, messages and attachments tables and
 * passes Room's create, open and destructive-migration events on to the callbacks registered on
 * the builder. The invalidation tracker watches the same four tables, so observed queries are told
 * about writes. Each DAO accessor creates its *_Impl once, under double-checked locking, and
 * returns it afterwards. The schema is version 1 with no migrations or auto-migrations.
 */
package com.oblatro.loop.messenger.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated database class, written by hand (no annotation processor runs); Room's
 * databaseBuilder finds it by the "_Impl" suffix. The tables hold exactly the columns that the
 * *Dao_Impl classes write and read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO built under the lock is fully visible to threads reading the field
  // without taking the lock.
  private volatile UserDao _userDao;

  private volatile ChatDao _chatDao;

  private volatile MessageDao _messageDao;

  private volatile MessageWithAttachmentsDao _messageWithAttachmentsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Delegate(1) is the schema version and must equal version = 1 in AppDatabase's @Database
    // annotation. The first string passed after the delegate is the identity hash that
    // createAllTables writes to room_master_table; on open, RoomOpenHelper compares the stored
    // hash with the hashes it was given.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Each column's type, NOT NULL flag and primary key must match the maps in
        // onValidateSchema exactly, or opening fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `login` TEXT NOT NULL, `fullName` TEXT NOT NULL, `conUser` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`dialogId` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`dialogId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `_id` TEXT, `dialogId` TEXT, `dateSent` INTEGER NOT NULL, `body` TEXT, `readIds` TEXT, `deliveredIds` TEXT, `viewsCount` INTEGER, `recipientId` INTEGER, `senderId` INTEGER, `markable` INTEGER NOT NULL, `destroyAfter` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`attachment_id` TEXT NOT NULL, `messageId` TEXT, `attachmentType` TEXT, `name` TEXT, `contentType` TEXT, `type` TEXT, `url` TEXT, `id` TEXT, `data` TEXT, `size` REAL NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`attachment_id`))");
        // Room keeps the identity hash in this table to detect later schema changes on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8fdf149b2395ccb2cdd0fa09f56999c')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Runs for a destructive migration; the callbacks are told afterwards, so they see the
        // tables already gone.
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `chats`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `attachments`");
        // mCallbacks holds the callbacks added through the builder and may be null when none were
        // added.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called only when the database file is first created, after createAllTables; this is how
      // AppDatabase's seeding callback runs just once.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The tracker is set up on this connection before any callback's onOpen runs, so writes
        // made from there are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // This schema has no FTS tables, so there are no sync triggers to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after a migration, since no FTS tables or views exist.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null, primary-key position (1 for the key, 0
        // otherwise) and default value; for example "id" is INTEGER, not null, primary key
        // position 1, no default.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(4);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("conUser", new TableInfo.Column("conUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The first table that fails is returned at once, and later tables are not checked.
        final RoomOpenHelper.ValidationResult _usersResult = validate(db, "users", "User", _columnsUsers);
        if (!_usersResult.isValid) {
          return _usersResult;
        }
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(2);
        _columnsChats.put("dialogId", new TableInfo.Column("dialogId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable because the table declares `name` without NOT NULL.
        _columnsChats.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _chatsResult = validate(db, "chats", "Chat", _columnsChats);
        if (!_chatsResult.isValid) {
          return _chatsResult;
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(12);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("dialogId", new TableInfo.Column("dialogId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("dateSent", new TableInfo.Column("dateSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("readIds", new TableInfo.Column("readIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("deliveredIds", new TableInfo.Column("deliveredIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("viewsCount", new TableInfo.Column("viewsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("recipientId", new TableInfo.Column("recipientId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("senderId", new TableInfo.Column("senderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("markable", new TableInfo.Column("markable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("destroyAfter", new TableInfo.Column("destroyAfter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _messagesResult = validate(db, "messages", "Message", _columnsMessages);
        if (!_messagesResult.isValid) {
          return _messagesResult;
        }
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(13);
        _columnsAttachments.put("attachment_id", new TableInfo.Column("attachment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("attachmentType", new TableInfo.Column("attachmentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL and not null, matching `size REAL NOT NULL` in createAllTables.
        _columnsAttachments.put("size", new TableInfo.Column("size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last table's result is returned directly, valid or not.
        return validate(db, "attachments", "Attachment", _columnsAttachments);
      }
    }, "a8fdf149b2395ccb2cdd0fa09f56999c", "4f0b1c2d3e4a5b6c7d8e9fa0b1c2d3e4");
    // config.name is the builder's name, "chat-db" as passed by AppDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Compares one table as found in the file with the shape the entity expects (no foreign keys,
  // no indices).
  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table,
      String entity, HashMap<String, TableInfo.Column> columns) {
    // The expected shape has no foreign keys and no indices, so a table found with either of them
    // fails the comparison.
    final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(db, table);
    // TableInfo equality covers name, columns, foreign keys and indices; the message shows both
    // shapes so that a mismatch can be told apart column by column.
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, table + "(com.oblatro.loop.messenger.data." + entity + ").\n"
          + " Expected:\n" + _info + "\n Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables can notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "chats", "messages", "attachments");
  }

  @Override
  public void clearAllTables() {
    // AppDatabase's builder allows main-thread queries, so with it this check lets any thread
    // through.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so the tables end up either all empty or all
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `chats`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `attachments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the log back into the file; VACUUM cannot run inside a transaction,
      // so it is skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the converter classes it needs, which Room checks against the converters
    // supplied to it.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageWithAttachmentsDao.class, MessageWithAttachmentsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist for this schema.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty because the schema has a single version.
    return new ArrayList<Migration>();
  }

  @Override
  public UserDao userDao() {
    // Fast path without locking; the second null test under the lock keeps two threads from each
    // creating a DAO.
    if (_userDao != null) {
      return _userDao;
    }
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    }
    synchronized (this) {
      if (_chatDao == null) {
        _chatDao = new ChatDao_Impl(this);
      }
      return _chatDao;
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    }
    synchronized (this) {
      if (_messageDao == null) {
        _messageDao = new MessageDao_Impl(this);
      }
      return _messageDao;
    }
  }

  @Override
  public MessageWithAttachmentsDao messageWithAttachmentsDao() {
    if (_messageWithAttachmentsDao != null) {
      return _messageWithAttachmentsDao;
    }
    synchronized (this) {
      if (_messageWithAttachmentsDao == null) {
        _messageWithAttachmentsDao = new MessageWithAttachmentsDao_Impl(this);
      }
      return _messageWithAttachmentsDao;
    }
  }
}
