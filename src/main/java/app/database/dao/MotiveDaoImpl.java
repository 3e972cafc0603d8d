package app.database.dao;

import android.database.Cursor;

import app.logistic.dto.MotiveEntity;
import app.logistic.dto.MotiveTypeEntity;

import d.s.e_2;
import d.s.i_2;
import d.s.k_2;
import d.s.m;
import d.s.o.b;
import d.u.a.f_2;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MotiveDaoImpl implements MotiveDao {
  private final i_2 __db;

  private final e_2<MotiveEntity> __insertionAdapterOfMotiveEntity;

  private final e_2<MotiveTypeEntity> __insertionAdapterOfMotiveTypeEntity;

  private final m deleteMotiveTypesStatement;

  private final m deleteMotivesStatement;

  public MotiveDaoImpl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotiveEntity = new e_2<MotiveEntity>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `MotiveEntity` (`id`,`name`,`description`,`appliesToOrders`,`appliesToItems`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, MotiveEntity value) {
        stmt.Q(1, value.id);
        if (value.name == null) {
          stmt.A(2);
        } else {
          stmt.p(2, value.name);
        }
        if (value.description == null) {
          stmt.A(3);
        } else {
          stmt.p(3, value.description);
        }
        final int _tmp;
        _tmp = value.appliesToOrders ? 1 : 0;
        stmt.Q(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.appliesToItems ? 1 : 0;
        stmt.Q(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfMotiveTypeEntity = new e_2<MotiveTypeEntity>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `MotiveTypeEntity` (`id`,`name`,`motiveId`,`parentId`,`appliesToOrders`,`appliesToItems`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, MotiveTypeEntity value) {
        stmt.Q(1, value.id);
        if (value.name == null) {
          stmt.A(2);
        } else {
          stmt.p(2, value.name);
        }
        stmt.Q(3, value.motiveId);
        // parentId is the only nullable integer here; a null takes the A path, any other value is
        // bound with Q like motiveId.
        if (value.parentId == null) {
          stmt.A(4);
        } else {
          stmt.Q(4, value.parentId);
        }
        final int _tmp;
        // Both flags are stored as 1 or 0 and read back as true for any nonzero value.
        _tmp = value.appliesToOrders ? 1 : 0;
        stmt.Q(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.appliesToItems ? 1 : 0;
        stmt.Q(6, _tmp_1);
      }
    };
    // Neither delete has a WHERE clause, so each one empties its whole table.
    this.deleteMotiveTypesStatement = new m(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM MotiveTypeEntity";
        return _query;
      }
    };
    this.deleteMotivesStatement = new m(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM MotiveEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertMotiveTypes(List<MotiveTypeEntity> motiveTypes) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfMotiveTypeEntity.f(motiveTypes);
      __db.k();
    } finally {
      __db.h();
    }
  }

  @Override
  public void insertMotives(List<MotiveEntity> motiveEntities) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfMotiveEntity.f(motiveEntities);
      __db.k();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteMotiveTypes() {
    __db.b();
    // The statement is taken before the surrounding steps and returned in finally after h(), so it
    // is handed back even when executing throws.
    final f_2 _stmt = deleteMotiveTypesStatement.a();
    __db.a();
    __db.g();
    try {
      _stmt.t();
      __db.k();
    } finally {
      __db.h();
      deleteMotiveTypesStatement.d(_stmt);
    }
  }

  @Override
  public void deleteMotives() {
    __db.b();
    final f_2 _stmt = deleteMotivesStatement.a();
    __db.a();
    __db.g();
    try {
      _stmt.t();
      __db.k();
    } finally {
      __db.h();
      deleteMotivesStatement.d(_stmt);
    }
  }

  @Override
  public MotiveTypeEntity getMotiveTypeById(int id) {
    final String _sql = "SELECT * FROM MotiveTypeEntity WHERE id = ?";
    final k_2 _statement = k_2.j(_sql, 1);
    int _argIndex = 1;
    _statement.Q(_argIndex, id);
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d.h.b.f_2.v(_cursor, "id");
      final int _cursorIndexOfName = d.h.b.f_2.v(_cursor, "name");
      final int _cursorIndexOfMotiveId = d.h.b.f_2.v(_cursor, "motiveId");
      final int _cursorIndexOfParentId = d.h.b.f_2.v(_cursor, "parentId");
      final int _cursorIndexOfAppliesToOrders = d.h.b.f_2.v(_cursor, "appliesToOrders");
      final int _cursorIndexOfAppliesToItems = d.h.b.f_2.v(_cursor, "appliesToItems");
      final MotiveTypeEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpMotiveId;
        _tmpMotiveId = _cursor.getInt(_cursorIndexOfMotiveId);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final boolean _tmpAppliesToOrders;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAppliesToOrders);
        _tmpAppliesToOrders = _tmp != 0;
        final boolean _tmpAppliesToItems;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAppliesToItems);
        _tmpAppliesToItems = _tmp_1 != 0;
        _result = new MotiveTypeEntity(_tmpId,_tmpName,_tmpMotiveId,_tmpParentId,_tmpAppliesToOrders,_tmpAppliesToItems);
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
