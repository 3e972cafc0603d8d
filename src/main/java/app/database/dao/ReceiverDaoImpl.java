/*
 * Writes and reads Receiver rows for Room, using ShipmentInfo as the row type. insertAll stores a
 * list in one transaction through an INSERT OR REPLACE adapter. getByOrder rebuilds each receiver
 * of one order and then copies the row id into rank, so a receiver that is read back and saved
 * again replaces its own row.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.logistic.dto.ShipmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver rows. ShipmentInfo maps index to orderId, street/city/country/zip/reference to
 * firstName, lastName, name, docType and docNumber, active to selected, and rank to the generated
 * id.
 */
public final class ReceiverDaoImpl implements ReceiverDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShipmentInfo> __insertionAdapterOfShipmentInfo;

  public ReceiverDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShipmentInfo = new EntityInsertionAdapter<ShipmentInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif lets the table assign the id of a receiver that has none yet (rank 0).
        return "INSERT OR REPLACE INTO `Receiver` (`id`,`docNumber`,`orderId`,`firstName`,`lastName`,`name`,`docType`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentInfo value) {
        // A rank of 0 becomes NULL through nullif and gets a fresh id; a rank of 3 overwrites the
        // existing receiver 3.
        stmt.bindLong(1, value.rank);
        // The insert lists docNumber second, so reference is bound at 2 even though it is the last
        // text value passed back on read.
        bindText(stmt, 2, value.reference);
        stmt.bindLong(3, value.index);
        // street, city, country and zip fill firstName, lastName, name and docType, in that order.
        bindText(stmt, 4, value.street);
        bindText(stmt, 5, value.city);
        bindText(stmt, 6, value.country);
        bindText(stmt, 7, value.zip);
        stmt.bindLong(8, value.active ? 1 : 0);
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertAll(List<ShipmentInfo> receivers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShipmentInfo.insert(receivers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ShipmentInfo> getByOrder(int orderId) {
    // An order with no receivers gives an empty list; the cursor and the pooled query are freed in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Receiver WHERE orderId = ?", 1);
    _statement.bindLong(1, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "docNumber");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "docType");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final List<ShipmentInfo> _result = new ArrayList<ShipmentInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments come in the order firstName, lastName, name, docType, docNumber, while the
        // table stores docNumber second. Columns are found by name, so the table's column order
        // does not matter here.
        final ShipmentInfo _item = new ShipmentInfo(_cursor.getInt(_cursorIndexOfOrderId),
            _cursor.getString(_cursorIndexOfFirstName),
            _cursor.getString(_cursorIndexOfLastName),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfDocType),
            _cursor.getString(_cursorIndexOfDocNumber),
            _cursor.getInt(_cursorIndexOfSelected) != 0);
        // The id is set after construction; without it, rank stays 0 and saving again would add a
        // new row.
        _item.rank = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
