/*
 * Keeps two tables, MotiveEntity and MotiveTypeEntity, filled from lists the caller provides,
 * through a Room database handed to the constructor. The constructor builds one insertion adapter
 * and one reusable DELETE statement per table. The insert methods run their adapter over a list in
 * one transaction, and the delete methods run a full-table DELETE in one transaction.
 * getMotiveTypeById maps at most one row. The methods never call each other, so the order of
 * clearing and refilling is up to the caller.
 */
package app.database.dao;

import android.database.Cursor;

import app.logistic.dto.MotiveEntity;
import app.logistic.dto.MotiveTypeEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MotiveDaoImpl implements MotiveDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MotiveEntity> __insertionAdapterOfMotiveEntity;

  private final EntityInsertionAdapter<MotiveTypeEntity> __insertionAdapterOfMotiveTypeEntity;

  // Compiled once and lent out through acquire/release, so repeated deletes reuse the same
  // statement.
  private final SharedSQLiteStatement deleteMotiveTypesStatement;

  private final SharedSQLiteStatement deleteMotivesStatement;

  public MotiveDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotiveEntity = new EntityInsertionAdapter<MotiveEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with a stored key replaces it, so re-inserting a full list overwrites
        // existing motives instead of failing.
        return "INSERT OR REPLACE INTO `MotiveEntity` (`id`,`name`,`description`,`appliesToOrders`,`appliesToItems`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotiveEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        final int _tmp;
        // appliesToOrders and appliesToItems are stored as 1 for true and 0 for false.
        _tmp = value.appliesToOrders ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.appliesToItems ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfMotiveTypeEntity = new EntityInsertionAdapter<MotiveTypeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MotiveTypeEntity` (`id`,`name`,`motiveId`,`parentId`,`appliesToOrders`,`appliesToItems`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotiveTypeEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // motiveId is a primitive, so unlike parentId below it is always bound as a number.
        stmt.bindLong(3, value.motiveId);
        // parentId is the only nullable integer here; a null is bound with bindNull, any other value is
        // bound with bindLong like motiveId.
        if (value.parentId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.parentId);
        }
        final int _tmp;
        // Stored as 1 or 0. getMotiveTypeById turns any non-zero value back into true.
        _tmp = value.appliesToOrders ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.appliesToItems ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.deleteMotiveTypesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every motive type row is removed.
        final String _query = "DELETE FROM MotiveTypeEntity";
        return _query;
      }
    };
    this.deleteMotivesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MotiveEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertMotiveTypes(List<MotiveTypeEntity> motiveTypes) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // If any element fails, setTransactionSuccessful is skipped and the rows already written
      // from this list are rolled back.
      __insertionAdapterOfMotiveTypeEntity.insert(motiveTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMotives(List<MotiveEntity> motiveEntities) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Follows the same all-or-nothing rule for motives: one failing element rolls back the whole
      // list.
      __insertionAdapterOfMotiveEntity.insert(motiveEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMotiveTypes() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the surrounding steps and returned in finally after endTransaction(), so it
    // is handed back even when executing throws.
    final SupportSQLiteStatement _stmt = deleteMotiveTypesStatement.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, and an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteMotiveTypesStatement.release(_stmt);
    }
  }

  @Override
  public void deleteMotives() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it, in the same order as
    // deleteMotiveTypes.
    final SupportSQLiteStatement _stmt = deleteMotivesStatement.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteMotivesStatement.release(_stmt);
    }
  }

  @Override
  public MotiveTypeEntity getMotiveTypeById(int id) {
    // The id comes in as the single bound argument. Only the first matching row is mapped.
    final String _sql = "SELECT * FROM MotiveTypeEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMotiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "motiveId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAppliesToOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "appliesToOrders");
      final int _cursorIndexOfAppliesToItems = CursorUtil.getColumnIndexOrThrow(_cursor, "appliesToItems");
      final MotiveTypeEntity _result;
      // No matching row gives null.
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
        // A NULL parentId stays null in the Integer instead of becoming 0.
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
        // All six values go straight to the constructor, so no field is assigned afterwards.
        _result = new MotiveTypeEntity(_tmpId,_tmpName,_tmpMotiveId,_tmpParentId,_tmpAppliesToOrders,_tmpAppliesToItems);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to Room's pool, whether the mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
