/*
 * Inserts users into the users table in one transaction, binding each User to a prepared INSERT OR
 * REPLACE statement through an insertion adapter that is built once per DAO.
 */
package com.oblatro.loop.messenger.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room DAO for the `users` table, written by hand in the shape Room generates. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Turns the ConnectycubeUser into its JSON text for the `conUser` column.
  private final UserConverters __userConverters = new UserConverters();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`id`,`login`,`fullName`,`conUser`) VALUES (?,?,?,?)";
      }

      // Bind indexes follow the column order of the query above: id, login, fullName, then the
      // JSON of conUser.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLogin());
        stmt.bindString(3, value.getFullName());
        final String _tmp = __userConverters.fromConnectycubeUser(value.getConUser());
        stmt.bindString(4, _tmp);
      }
    };
  }

  @Override
  public void insertAll(final List<User> users) {
    // Fails fast when called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so a failing row leaves none of the users stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      // Without this mark, endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
