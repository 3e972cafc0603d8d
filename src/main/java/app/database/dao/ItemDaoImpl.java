/*
 * Persists two item shapes with the same sixteen-column layout: ItemWithCount in StandaloneItem
 * and ItemWithLabel in BasketItem. The constructor builds one insertion adapter per table. Each
 * insert method runs its adapter over a whole list inside a single transaction. Each get method
 * runs a pooled SELECT on parentId and rebuilds objects row by row. The two tables differ only in
 * the parent column: ItemWithCount stores its count there as an integer, ItemWithLabel stores its
 * label there as text, and the readers pass that value back as the parent id. Bind positions,
 * column names and constructor argument order must stay aligned whenever a field is added or
 * moved.
 */
package app.database.dao;

import android.database.Cursor;

import app.logistic.dto.ItemWithCount;
import app.logistic.dto.ItemWithLabel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements ItemDao {
  private final RoomDatabase __db;

  // Writes ItemWithCount rows into StandaloneItem. It is created in the constructor and reused for
  // every insertStandaloneItems call.
  private final EntityInsertionAdapter<ItemWithCount> __insertionAdapterOfItemWithCount;

  // Writes ItemWithLabel rows into BasketItem, built and reused the same way as the adapter above.
  private final EntityInsertionAdapter<ItemWithLabel> __insertionAdapterOfItemWithLabel;

  public ItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemWithCount = new EntityInsertionAdapter<ItemWithCount>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders, filled by position 1 to 16 in bind() below; adding a column means
        // extending both the list and the binder.
        return "INSERT OR REPLACE INTO `StandaloneItem` (`parentId`,`id`,`refId`,`ean`,`name`,`imageUrl`,`height`,`length`,`width`,`weight`,`freightHeight`,`freightLength`,`freightWidth`,`freightWeight`,`delivered`,`rejectMotiveId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemWithCount value) {
        // Position 1 is the parentId column, and the item's count lands there.
        // getStandaloneItemsByParentId later reads it back as the parent id.
        stmt.bindLong(1, value.count);
        stmt.bindLong(2, value.id);
        if (value.refId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.refId);
        }
        if (value.ean == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ean);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageUrl);
        }
        // The dimensions are floats widened to double for binding. Widening is exact, so a height
        // of 1.5f is stored as 1.5.
        stmt.bindDouble(7, value.height);
        stmt.bindDouble(8, value.length);
        stmt.bindDouble(9, value.width);
        stmt.bindDouble(10, value.weight);
        stmt.bindDouble(11, value.freightHeight);
        stmt.bindDouble(12, value.freightLength);
        stmt.bindDouble(13, value.freightWidth);
        stmt.bindDouble(14, value.freightWeight);
        final int _tmp;
        // SQLite has no boolean type, so delivered is stored as 1 for true and 0 for false. The
        // readers turn any non-zero value back into true.
        _tmp = value.delivered ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // motiveTypeId fills the rejectMotiveId column at position 16.
        stmt.bindLong(16, value.motiveTypeId);
      }
    };
    this.__insertionAdapterOfItemWithLabel = new EntityInsertionAdapter<ItemWithLabel>(__db) {
      @Override
      public String createQuery() {
        // Uses the same sixteen columns in the same order as the StandaloneItem insert. The bind
        // steps match position for position except the first.
        return "INSERT OR REPLACE INTO `BasketItem` (`parentId`,`id`,`refId`,`ean`,`name`,`imageUrl`,`height`,`length`,`width`,`weight`,`freightHeight`,`freightLength`,`freightWidth`,`freightWeight`,`delivered`,`rejectMotiveId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemWithLabel value) {
        // The label fills parentId as text, and a null label stores NULL. getBasketItemsByParentId
        // can never find such a row, because parentId = NULL matches nothing in SQL.
        if (value.label == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.label);
        }
        stmt.bindLong(2, value.id);
        if (value.refId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.refId);
        }
        if (value.ean == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ean);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageUrl);
        }
        stmt.bindDouble(7, value.height);
        stmt.bindDouble(8, value.length);
        stmt.bindDouble(9, value.width);
        stmt.bindDouble(10, value.weight);
        stmt.bindDouble(11, value.freightHeight);
        stmt.bindDouble(12, value.freightLength);
        stmt.bindDouble(13, value.freightWidth);
        stmt.bindDouble(14, value.freightWeight);
        final int _tmp;
        _tmp = value.delivered ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.motiveTypeId);
      }
    };
  }

  @Override
  public void insertStandaloneItems(List<ItemWithCount> items) {
    // Both assertions run before the transaction opens, so a call from the wrong context fails
    // without touching the database.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Each item becomes its own INSERT OR REPLACE, all inside this transaction. If one throws,
      // setTransactionSuccessful is skipped and the rows already written from the list are rolled
      // back. An empty list opens and commits a transaction that writes nothing.
      __insertionAdapterOfItemWithCount.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBasketItems(List<ItemWithLabel> items) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Follows the same all-or-nothing rule as insertStandaloneItems, applied to BasketItem.
      __insertionAdapterOfItemWithLabel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ItemWithCount> getStandaloneItemsByParentId(int parentId) {
    // SELECT * takes its column set from the table. The index lookups below fail fast if a needed
    // column is absent.
    final String _sql = "SELECT * FROM StandaloneItem WHERE parentId = ?";
    // Taken from Room's query pool with one argument slot. It is returned by release() in finally,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, without copying and without cancellation support.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once before the loop, so each row is read by position rather than by
      // name.
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfFreightHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "freightHeight");
      final int _cursorIndexOfFreightLength = CursorUtil.getColumnIndexOrThrow(_cursor, "freightLength");
      final int _cursorIndexOfFreightWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "freightWidth");
      final int _cursorIndexOfFreightWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "freightWeight");
      final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
      final int _cursorIndexOfRejectMotiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectMotiveId");
      // Sized to the row count. No matching rows gives an empty list.
      final List<ItemWithCount> _result = new ArrayList<ItemWithCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemWithCount _item;
        final int _tmpParentId;
        // The parentId read here is the count written at bind position 1.
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final float _tmpHeight;
        // getFloat narrows the stored double back to float, so values that were written from
        // floats come back unchanged.
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpLength;
        _tmpLength = _cursor.getFloat(_cursorIndexOfLength);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final float _tmpFreightHeight;
        _tmpFreightHeight = _cursor.getFloat(_cursorIndexOfFreightHeight);
        final float _tmpFreightLength;
        _tmpFreightLength = _cursor.getFloat(_cursorIndexOfFreightLength);
        final float _tmpFreightWidth;
        _tmpFreightWidth = _cursor.getFloat(_cursorIndexOfFreightWidth);
        final float _tmpFreightWeight;
        _tmpFreightWeight = _cursor.getFloat(_cursorIndexOfFreightWeight);
        final boolean _tmpDelivered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDelivered);
        // Any non-zero value, not only 1, reads back as delivered.
        _tmpDelivered = _tmp != 0;
        final int _tmpRejectMotiveId;
        _tmpRejectMotiveId = _cursor.getInt(_cursorIndexOfRejectMotiveId);
        // Argument order differs from column order: id, then refId, then parentId, then the rest
        // as stored. Values of the same type would swap silently if this order slipped.
        _item = new ItemWithCount(_tmpItemId,_tmpRefId,_tmpParentId,_tmpEan,_tmpName,_tmpImageUrl,_tmpHeight,_tmpLength,_tmpWidth,_tmpWeight,_tmpFreightHeight,_tmpFreightLength,_tmpFreightWidth,_tmpFreightWeight,_tmpDelivered,_tmpRejectMotiveId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemWithLabel> getBasketItemsByParentId(String parentId) {
    // Unlike the standalone lookup, parentId is text here, matching the label stored at bind
    // position 1.
    final String _sql = "SELECT * FROM BasketItem WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId binds NULL. Since parentId = NULL is never true in SQL, the call then
    // returns an empty list rather than the rows whose parent is NULL.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfFreightHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "freightHeight");
      final int _cursorIndexOfFreightLength = CursorUtil.getColumnIndexOrThrow(_cursor, "freightLength");
      final int _cursorIndexOfFreightWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "freightWidth");
      final int _cursorIndexOfFreightWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "freightWeight");
      final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
      final int _cursorIndexOfRejectMotiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectMotiveId");
      final List<ItemWithLabel> _result = new ArrayList<ItemWithLabel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemWithLabel _item;
        final String _tmpParentId;
        // parentId may be NULL in storage because a null label is written as NULL.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpEan;
        if (_cursor.isNull(_cursorIndexOfEan)) {
          _tmpEan = null;
        } else {
          _tmpEan = _cursor.getString(_cursorIndexOfEan);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpLength;
        _tmpLength = _cursor.getFloat(_cursorIndexOfLength);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final float _tmpFreightHeight;
        _tmpFreightHeight = _cursor.getFloat(_cursorIndexOfFreightHeight);
        final float _tmpFreightLength;
        _tmpFreightLength = _cursor.getFloat(_cursorIndexOfFreightLength);
        final float _tmpFreightWidth;
        _tmpFreightWidth = _cursor.getFloat(_cursorIndexOfFreightWidth);
        final float _tmpFreightWeight;
        _tmpFreightWeight = _cursor.getFloat(_cursorIndexOfFreightWeight);
        final boolean _tmpDelivered;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDelivered);
        _tmpDelivered = _tmp != 0;
        final int _tmpRejectMotiveId;
        _tmpRejectMotiveId = _cursor.getInt(_cursorIndexOfRejectMotiveId);
        // Uses the same argument order as ItemWithCount, with the string parent id in third place.
        _item = new ItemWithLabel(_tmpItemId,_tmpRefId,_tmpParentId,_tmpEan,_tmpName,_tmpImageUrl,_tmpHeight,_tmpLength,_tmpWidth,_tmpWeight,_tmpFreightHeight,_tmpFreightLength,_tmpFreightWidth,_tmpFreightWeight,_tmpDelivered,_tmpRejectMotiveId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on success and on exceptions
      // alike.
      _cursor.close();
      _statement.release();
    }
  }
}
