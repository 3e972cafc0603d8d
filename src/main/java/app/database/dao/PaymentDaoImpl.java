/*
 * Writes and reads Payments rows for Room, using ReceiverInfo as the row type. insertAll stores a
 * list in one transaction through an INSERT OR REPLACE adapter. getByOrder selects one order's
 * rows, rebuilds each ReceiverInfo and then copies the row id into count, so records that are read
 * back and stored again replace their own rows.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.logistic.dto.ReceiverInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Payments rows. ReceiverInfo maps sequence to orderId, name/phone/email to paymentSystem,
 * paymentSystemName and value, verified to isCash, and count to the generated id.
 */
public final class PaymentDaoImpl implements PaymentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReceiverInfo> __insertionAdapterOfReceiverInfo;

  public PaymentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiverInfo = new EntityInsertionAdapter<ReceiverInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif lets the table assign the id of a payment that has none yet (count 0).
        return "INSERT OR REPLACE INTO `Payments` (`id`,`orderId`,`paymentSystem`,`paymentSystemName`,`value`,`isCash`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReceiverInfo value) {
        // A count of 0 becomes NULL through nullif, so the row gets a fresh id. A count of 7
        // writes id 7 and, with OR REPLACE, overwrites an existing payment 7.
        stmt.bindLong(1, value.count);
        stmt.bindLong(2, value.sequence);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.phone == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.phone);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        // isCash is stored as 1 or 0 and read back as true for any non-zero value.
        stmt.bindLong(6, value.verified ? 1 : 0);
      }
    };
  }

  @Override
  public void insertAll(List<ReceiverInfo> payments) {
    // One transaction covers the whole list: a failure on any row rolls back the rows inserted
    // before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReceiverInfo.insert(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReceiverInfo> getByOrder(int orderId) {
    // An order with no payments gives an empty list; the cursor and the pooled query are freed in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Payments WHERE orderId = ?", 1);
    _statement.bindLong(1, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPaymentSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystem");
      final int _cursorIndexOfPaymentSystemName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystemName");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsCash = CursorUtil.getColumnIndexOrThrow(_cursor, "isCash");
      final List<ReceiverInfo> _result = new ArrayList<ReceiverInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiverInfo _item = new ReceiverInfo(_cursor.getInt(_cursorIndexOfOrderId),
            _cursor.isNull(_cursorIndexOfPaymentSystem) ? null : _cursor.getString(_cursorIndexOfPaymentSystem),
            _cursor.isNull(_cursorIndexOfPaymentSystemName) ? null : _cursor.getString(_cursorIndexOfPaymentSystemName),
            _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue),
            _cursor.getInt(_cursorIndexOfIsCash) != 0);
        // The id is not a constructor argument, so it is set afterwards. Without it, count would
        // stay 0 and storing the item again would insert a second row instead of replacing this
        // one.
        _item.count = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
