/*
 * Writes ClientEntity rows to the Client table and reads them back, through a Room database handed
 * to the constructor. insert runs one INSERT OR REPLACE inside a transaction, using an adapter
 * built once in the constructor. getClient reads the table without a filter and maps only the
 * first row. The id is bound through nullif, so an id of 0 reaches the table as NULL. On read, the
 * id is set on the entity after construction because the constructor takes only the four text
 * fields.
 */
package app.database.dao;

import android.database.Cursor;

import app.logistic.dto.ClientEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDaoImpl implements ClientDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClientEntity> __insertionAdapterOfClientEntity;

  public ClientDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientEntity = new EntityInsertionAdapter<ClientEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. For
        // example, id 7 is stored as 7 and id 0 as NULL.
        return "INSERT OR REPLACE INTO `Client` (`id`,`name`,`storeName`,`imageUrl`,`fallbackImageUrl`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientEntity value) {
        // The id is bound as a long even when it is 0; the SQL, not this code, turns 0 into NULL.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.storeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.storeName);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUrl);
        }
        if (value.fallbackImageUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fallbackImageUrl);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insert(ClientEntity clientEntity) {
    __db.assertNotSuspendingTransaction();
    // Throws on the main thread unless main-thread queries are allowed for this database.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if inserting does not throw; endTransaction() runs in finally regardless.
      __insertionAdapterOfClientEntity.insert(clientEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ClientEntity getClient() {
    // There is no WHERE or ORDER BY. Every row is queried but only the first is mapped, so with
    // several stored clients the row returned depends on the order SQLite yields.
    final String _sql = "SELECT * FROM Client";
    // Has zero argument slots because the query has no placeholders. release() in finally returns
    // it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFallbackImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fallbackImageUrl");
      final ClientEntity _result;
      // An empty table skips the mapping and returns null, so callers must handle a missing
      // client.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStoreName;
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpFallbackImageUrl;
        if (_cursor.isNull(_cursorIndexOfFallbackImageUrl)) {
          _tmpFallbackImageUrl = null;
        } else {
          _tmpFallbackImageUrl = _cursor.getString(_cursorIndexOfFallbackImageUrl);
        }
        _result = new ClientEntity(_tmpName,_tmpStoreName,_tmpImageUrl,_tmpFallbackImageUrl);
        // The constructor has no id parameter, so the id is assigned here. Without this line, id
        // would keep whatever value the constructor leaves.
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
