/*
 * Stores Marker objects in the Basket table and loads them back, through a Room database handed to
 * the constructor. The constructor builds one insertion adapter that turns each Marker into an
 * INSERT OR REPLACE row. insertAll runs that adapter over a whole list inside one transaction.
 * findByOrderId runs a pooled, parameterised SELECT and rebuilds the Markers column by column.
 * Both directions share a fixed field-to-column mapping: title goes to id, subtitle to refId and
 * priority to orderId. Changing the mapping on one side needs the same change on the other.
 */
package app.database.dao;

import android.database.Cursor;

import app.logistic.dto.Marker;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketDaoImpl implements BasketDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call.
  private final EntityInsertionAdapter<Marker> __insertionAdapterOfMarker;

  public BasketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarker = new EntityInsertionAdapter<Marker>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with a unique or primary key constraint replaces the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `Basket` (`id`,`refId`,`orderId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Marker value) {
        if (value.title == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.title);
        }
        if (value.subtitle == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.subtitle);
        }
        // priority is a primitive int, so it is bound as a number and never as NULL.
        stmt.bindLong(3, value.priority);
      }
    };
  }

  @Override
  public void insertAll(List<Marker> markers) {
    __db.assertNotSuspendingTransaction();
    // Room throws here when called on the main thread unless the database allows main-thread
    // queries, so callers must run this off the UI thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    // setTransactionSuccessful() is reached only when the whole list was handed over without throwing; endTransaction() in finally
    // runs on both paths.
    try {
      __insertionAdapterOfMarker.insert(markers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Marker> findByOrderId(int orderId) {
    final String _sql = "SELECT * FROM Basket WHERE orderId = ?";
    // Taken from Room's shared query pool with one argument slot and returned by release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal. The finally
    // block closes the cursor even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column fails here with an exception. As in
      // bind(), the id column feeds title.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      // Sized to the row count. An order with no rows gives an empty list, never null.
      final List<Marker> _result = new ArrayList<Marker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Marker _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item = new Marker(_tmpTitle,_tmpSubtitle,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
