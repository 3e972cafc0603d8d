package app.database.dao;

import android.database.Cursor;

import app.logistic.dto.Marker;

import d.s.e_2;
import d.s.i_2;
import d.s.k_2;
import d.s.o.b;
import d.u.a.f_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketDaoImpl implements BasketDao {
  private final i_2 __db;

  private final e_2<Marker> __insertionAdapterOfMarker;

  public BasketDaoImpl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarker = new e_2<Marker>(__db) {
      @Override
      public String c() {
        // OR REPLACE makes a row that collides on a unique or primary key overwrite the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `Basket` (`id`,`refId`,`orderId`) VALUES (?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Marker value) {
        if (value.title == null) {
          stmt.A(1);
        } else {
          stmt.p(1, value.title);
        }
        if (value.subtitle == null) {
          stmt.A(2);
        } else {
          stmt.p(2, value.subtitle);
        }
        stmt.Q(3, value.priority);
      }
    };
  }

  @Override
  public void insertAll(List<Marker> markers) {
    __db.b();
    __db.a();
    __db.g();
    // k() is reached only when the whole list was handed over without throwing; h() in finally
    // runs on both paths.
    try {
      __insertionAdapterOfMarker.f(markers);
      __db.k();
    } finally {
      __db.h();
    }
  }

  @Override
  public List<Marker> findByOrderId(int orderId) {
    final String _sql = "SELECT * FROM Basket WHERE orderId = ?";
    final k_2 _statement = k_2.j(_sql, 1);
    int _argIndex = 1;
    _statement.Q(_argIndex, orderId);
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = d.h.b.f_2.v(_cursor, "id");
      final int _cursorIndexOfSubtitle = d.h.b.f_2.v(_cursor, "refId");
      final int _cursorIndexOfPriority = d.h.b.f_2.v(_cursor, "orderId");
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
      _statement.z();
    }
  }
}
