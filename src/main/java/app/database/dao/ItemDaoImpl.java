package app.database.dao;

import android.database.Cursor;

import app.logistic.dto.ItemWithCount;
import app.logistic.dto.ItemWithLabel;

import d.s.e_2;
import d.s.i_2;
import d.s.k_2;
import d.s.o.b;
import d.u.a.f_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements ItemDao {
  private final i_2 __db;

  private final e_2<ItemWithCount> __insertionAdapterOfItemWithCount;

  private final e_2<ItemWithLabel> __insertionAdapterOfItemWithLabel;

  public ItemDaoImpl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemWithCount = new e_2<ItemWithCount>(__db) {
      @Override
      public String c() {
        // Sixteen placeholders, filled by position 1 to 16 in e() below; adding a column means
        // extending both the list and the binder.
        return "INSERT OR REPLACE INTO `StandaloneItem` (`parentId`,`id`,`refId`,`ean`,`name`,`imageUrl`,`height`,`length`,`width`,`weight`,`freightHeight`,`freightLength`,`freightWidth`,`freightWeight`,`delivered`,`rejectMotiveId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, ItemWithCount value) {
        stmt.Q(1, value.parentId);
        stmt.Q(2, value.id);
        if (value.refId == null) {
          stmt.A(3);
        } else {
          stmt.p(3, value.refId);
        }
        if (value.ean == null) {
          stmt.A(4);
        } else {
          stmt.p(4, value.ean);
        }
        if (value.name == null) {
          stmt.A(5);
        } else {
          stmt.p(5, value.name);
        }
        if (value.imageUrl == null) {
          stmt.A(6);
        } else {
          stmt.p(6, value.imageUrl);
        }
        // Positions 7 to 10 take the item's own height, length, width and weight, and 11 to 14 the
        // freight values in the same order.
        stmt.C(7, value.height);
        stmt.C(8, value.length);
        stmt.C(9, value.width);
        stmt.C(10, value.weight);
        stmt.C(11, value.freightHeight);
        stmt.C(12, value.freightLength);
        stmt.C(13, value.freightWidth);
        stmt.C(14, value.freightWeight);
        final int _tmp;
        // delivered is stored as 1 or 0 so it can be read back as an integer.
        _tmp = value.delivered ? 1 : 0;
        stmt.Q(15, _tmp);
        // rejectMotiveId is an int, so every stored row carries a number here and there is no null
        // form.
        stmt.Q(16, value.rejectMotiveId);
      }
    };
    this.__insertionAdapterOfItemWithLabel = new e_2<ItemWithLabel>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `BasketItem` (`parentId`,`id`,`refId`,`ean`,`name`,`imageUrl`,`height`,`length`,`width`,`weight`,`freightHeight`,`freightLength`,`freightWidth`,`freightWeight`,`delivered`,`rejectMotiveId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, ItemWithLabel value) {
        // Unlike the standalone table, parentId here is a String and may be null.
        if (value.parentId == null) {
          stmt.A(1);
        } else {
          stmt.p(1, value.parentId);
        }
        stmt.Q(2, value.id);
        if (value.refId == null) {
          stmt.A(3);
        } else {
          stmt.p(3, value.refId);
        }
        if (value.ean == null) {
          stmt.A(4);
        } else {
          stmt.p(4, value.ean);
        }
        if (value.name == null) {
          stmt.A(5);
        } else {
          stmt.p(5, value.name);
        }
        if (value.imageUrl == null) {
          stmt.A(6);
        } else {
          stmt.p(6, value.imageUrl);
        }
        stmt.C(7, value.height);
        stmt.C(8, value.length);
        stmt.C(9, value.width);
        stmt.C(10, value.weight);
        stmt.C(11, value.freightHeight);
        stmt.C(12, value.freightLength);
        stmt.C(13, value.freightWidth);
        stmt.C(14, value.freightWeight);
        final int _tmp;
        _tmp = value.delivered ? 1 : 0;
        stmt.Q(15, _tmp);
        stmt.Q(16, value.rejectMotiveId);
      }
    };
  }

  @Override
  public void insertStandaloneItems(List<ItemWithCount> items) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfItemWithCount.f(items);
      __db.k();
    } finally {
      __db.h();
    }
  }

  @Override
  public void insertBasketItems(List<ItemWithLabel> items) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfItemWithLabel.f(items);
      __db.k();
    } finally {
      __db.h();
    }
  }

  @Override
  public List<ItemWithCount> getStandaloneItemsByParentId(int parentId) {
    final String _sql = "SELECT * FROM StandaloneItem WHERE parentId = ?";
    final k_2 _statement = k_2.j(_sql, 1);
    int _argIndex = 1;
    _statement.Q(_argIndex, parentId);
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = d.h.b.f_2.v(_cursor, "parentId");
      final int _cursorIndexOfItemId = d.h.b.f_2.v(_cursor, "id");
      final int _cursorIndexOfRefId = d.h.b.f_2.v(_cursor, "refId");
      final int _cursorIndexOfEan = d.h.b.f_2.v(_cursor, "ean");
      final int _cursorIndexOfName = d.h.b.f_2.v(_cursor, "name");
      final int _cursorIndexOfImageUrl = d.h.b.f_2.v(_cursor, "imageUrl");
      final int _cursorIndexOfHeight = d.h.b.f_2.v(_cursor, "height");
      final int _cursorIndexOfLength = d.h.b.f_2.v(_cursor, "length");
      final int _cursorIndexOfWidth = d.h.b.f_2.v(_cursor, "width");
      final int _cursorIndexOfWeight = d.h.b.f_2.v(_cursor, "weight");
      final int _cursorIndexOfFreightHeight = d.h.b.f_2.v(_cursor, "freightHeight");
      final int _cursorIndexOfFreightLength = d.h.b.f_2.v(_cursor, "freightLength");
      final int _cursorIndexOfFreightWidth = d.h.b.f_2.v(_cursor, "freightWidth");
      final int _cursorIndexOfFreightWeight = d.h.b.f_2.v(_cursor, "freightWeight");
      final int _cursorIndexOfDelivered = d.h.b.f_2.v(_cursor, "delivered");
      final int _cursorIndexOfRejectMotiveId = d.h.b.f_2.v(_cursor, "rejectMotiveId");
      // Pre-sized to the row count so the loop adds without regrowing the list.
      final List<ItemWithCount> _result = new ArrayList<ItemWithCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemWithCount _item;
        final int _tmpParentId;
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
        // Any nonzero value, not only 1, reads back as delivered.
        _tmpDelivered = _tmp != 0;
        final int _tmpRejectMotiveId;
        _tmpRejectMotiveId = _cursor.getInt(_cursorIndexOfRejectMotiveId);
        // Constructor order is id, refId, parentId, then the rest, which differs from the column
        // order where parentId comes first; keep the two in step when editing.
        _item = new ItemWithCount(_tmpItemId,_tmpRefId,_tmpParentId,_tmpEan,_tmpName,_tmpImageUrl,_tmpHeight,_tmpLength,_tmpWidth,_tmpWeight,_tmpFreightHeight,_tmpFreightLength,_tmpFreightWidth,_tmpFreightWeight,_tmpDelivered,_tmpRejectMotiveId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.z();
    }
  }

  @Override
  public List<ItemWithLabel> getBasketItemsByParentId(String parentId) {
    final String _sql = "SELECT * FROM BasketItem WHERE parentId = ?";
    final k_2 _statement = k_2.j(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.A(_argIndex);
    } else {
      _statement.p(_argIndex, parentId);
    }
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = d.h.b.f_2.v(_cursor, "parentId");
      final int _cursorIndexOfItemId = d.h.b.f_2.v(_cursor, "id");
      final int _cursorIndexOfRefId = d.h.b.f_2.v(_cursor, "refId");
      final int _cursorIndexOfEan = d.h.b.f_2.v(_cursor, "ean");
      final int _cursorIndexOfName = d.h.b.f_2.v(_cursor, "name");
      final int _cursorIndexOfImageUrl = d.h.b.f_2.v(_cursor, "imageUrl");
      final int _cursorIndexOfHeight = d.h.b.f_2.v(_cursor, "height");
      final int _cursorIndexOfLength = d.h.b.f_2.v(_cursor, "length");
      final int _cursorIndexOfWidth = d.h.b.f_2.v(_cursor, "width");
      final int _cursorIndexOfWeight = d.h.b.f_2.v(_cursor, "weight");
      final int _cursorIndexOfFreightHeight = d.h.b.f_2.v(_cursor, "freightHeight");
      final int _cursorIndexOfFreightLength = d.h.b.f_2.v(_cursor, "freightLength");
      final int _cursorIndexOfFreightWidth = d.h.b.f_2.v(_cursor, "freightWidth");
      final int _cursorIndexOfFreightWeight = d.h.b.f_2.v(_cursor, "freightWeight");
      final int _cursorIndexOfDelivered = d.h.b.f_2.v(_cursor, "delivered");
      final int _cursorIndexOfRejectMotiveId = d.h.b.f_2.v(_cursor, "rejectMotiveId");
      final List<ItemWithLabel> _result = new ArrayList<ItemWithLabel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemWithLabel _item;
        final String _tmpParentId;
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
        // Same constructor order as the standalone reader: id, refId, parentId, not the table's
        // column order.
        _item = new ItemWithLabel(_tmpItemId,_tmpRefId,_tmpParentId,_tmpEan,_tmpName,_tmpImageUrl,_tmpHeight,_tmpLength,_tmpWidth,_tmpWeight,_tmpFreightHeight,_tmpFreightLength,_tmpFreightWidth,_tmpFreightWeight,_tmpDelivered,_tmpRejectMotiveId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.z();
    }
  }
}
