package app.database.dao;

import android.database.Cursor;

import app.logistic.dto.ClientEntity;

import d.s.e_2;
import d.s.i_2;
import d.s.k_2;
import d.s.o.b;
import d.u.a.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDaoImpl implements ClientDao {
  private final i_2 __db;

  private final e_2<ClientEntity> __insertionAdapterOfClientEntity;

  public ClientDaoImpl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientEntity = new e_2<ClientEntity>(__db) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL before it reaches the table; any other id is written
        // unchanged.
        return "INSERT OR REPLACE INTO `Client` (`id`,`name`,`storeName`,`imageUrl`,`fallbackImageUrl`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, ClientEntity value) {
        stmt.Q(1, value.id);
        if (value.name == null) {
          stmt.A(2);
        } else {
          stmt.p(2, value.name);
        }
        if (value.storeName == null) {
          stmt.A(3);
        } else {
          stmt.p(3, value.storeName);
        }
        if (value.imageUrl == null) {
          stmt.A(4);
        } else {
          stmt.p(4, value.imageUrl);
        }
        if (value.fallbackImageUrl == null) {
          stmt.A(5);
        } else {
          stmt.p(5, value.fallbackImageUrl);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insert(ClientEntity clientEntity) {
    __db.b();
    __db.a();
    __db.g();
    try {
      // k() is reached only if inserting does not throw; h() runs in finally regardless.
      __insertionAdapterOfClientEntity.g(clientEntity);
      __db.k();
    } finally {
      __db.h();
    }
  }

  @Override
  public ClientEntity getClient() {
    final String _sql = "SELECT * FROM Client";
    final k_2 _statement = k_2.j(_sql, 0);
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.h.b.f_2.v(_cursor, "id");
      final int _cursorIndexOfName = d.h.b.f_2.v(_cursor, "name");
      final int _cursorIndexOfStoreName = d.h.b.f_2.v(_cursor, "storeName");
      final int _cursorIndexOfImageUrl = d.h.b.f_2.v(_cursor, "imageUrl");
      final int _cursorIndexOfFallbackImageUrl = d.h.b.f_2.v(_cursor, "fallbackImageUrl");
      final ClientEntity _result;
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
        // The constructor takes no id, so the id is set afterwards from the same row.
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.z();
    }
  }
}
