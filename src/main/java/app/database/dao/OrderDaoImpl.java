/*
 * Stores and reads DeliveryRecord rows of the Order table for Room. Writes go through one
 * insertion adapter whose bind maps each record onto 46 numbered parameters, and it writes
 * all-NULL groups for a missing timing, customer or attachment. getEntries reverses this. It finds
 * column positions through the four name arrays and rebuilds an embedded object only when at least
 * one of its columns is not NULL. deleteAll and deleteUnused both go through execute, which runs
 * one shared statement inside a transaction.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.logistic.domain.Address2;
import app.logistic.domain.PackageDetails2;
import app.logistic.domain.CustomerEntity;
import app.logistic.dto.DeliveryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The `Order` table (quoted: ORDER is an SQL keyword). DeliveryRecord's fields follow the order of
 * the first 17 columns, except that city holds the time column; timing, customer and attachment
 * fill the address_, customer_ and store_ groups.
 */
public final class OrderDaoImpl implements ExtraDao {
  /**
   * Scalar column names, in the order the record's first 17 fields are bound. getEntries indexes
   * the result by position, so s[14] is time and s[16] is toPaidByClient. Reordering this array
   * changes which value each constructor argument gets.
   */
  private static final String[] SCALARS = {"id", "routeId", "status", "deliveryOrder", "window", "windowStartDate",
      "windowEndDate", "ecomId", "ecomIdAlt", "deliveredState", "startedTime", "arrivedTime", "finishedTime",
      "notDeliveredMotiveId", "time", "allowUnauthorizedPeople", "toPaidByClient"};
  /**
   * Twelve address columns, bound as parameters 18 to 29; a[1] and a[2] hold lat and lng.
   */
  private static final String[] ADDRESS = {"address_country", "address_lat", "address_lng", "address_fullAddress",
      "address_state", "address_city", "address_neighborhood", "address_postalCode", "address_streetName",
      "address_streetNumber", "address_streetComplement", "address_reference"};
  private static final String[] CUSTOMER = {"customer_id", "customer_firstName", "customer_lastName",
      "customer_email", "customer_phone", "customer_docType", "customer_docNumber"};
  private static final String[] STORE = {"store_id", "store_refId", "store_name", "store_state", "store_city",
      "store_postalCode", "store_streetName", "store_streetNumber", "store_lat", "store_lng"};

  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement once and calls bind once per record, so a record whose
   * id already exists replaces that row.
   */
  private final EntityInsertionAdapter<DeliveryRecord> __insertionAdapterOfDeliveryRecord;

  /**
   * Shared statements are compiled once and reused; execute acquires and releases them around each
   * run.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteUnusedStatement;

  public OrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryRecord = new EntityInsertionAdapter<DeliveryRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Order` (`id`,`routeId`,`status`,`deliveryOrder`,`window`,`windowStartDate`,`windowEndDate`,`ecomId`,`ecomIdAlt`,`deliveredState`,`startedTime`,`arrivedTime`,`finishedTime`,`notDeliveredMotiveId`,`time`,`allowUnauthorizedPeople`,`toPaidByClient`,`address_country`,`address_lat`,`address_lng`,`address_fullAddress`,`address_state`,`address_city`,`address_neighborhood`,`address_postalCode`,`address_streetName`,`address_streetNumber`,`address_streetComplement`,`address_reference`,`customer_id`,`customer_firstName`,`customer_lastName`,`customer_email`,`customer_phone`,`customer_docType`,`customer_docNumber`,`store_id`,`store_refId`,`store_name`,`store_state`,`store_city`,`store_postalCode`,`store_streetName`,`store_streetNumber`,`store_lat`,`store_lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryRecord value) {
        // Parameters 1 to 17 follow the query's column list in field order: stopIndex goes to id
        // and stopCount to routeId, city goes to time (15), and delivered is stored as 1 or 0.
        stmt.bindLong(1, value.stopIndex);
        stmt.bindLong(2, value.stopCount);
        stmt.bindLong(3, value.fromIndex);
        stmt.bindLong(4, value.toIndex);
        bindText(stmt, 5, value.recipientName);
        bindText(stmt, 6, value.recipientPhone);
        bindText(stmt, 7, value.street);
        bindText(stmt, 8, value.postalCode);
        bindText(stmt, 9, value.notes);
        stmt.bindLong(10, value.code);
        stmt.bindLong(11, value.startTime);
        stmt.bindLong(12, value.endTime);
        stmt.bindLong(13, value.durationMillis);
        stmt.bindLong(14, value.priority);
        bindText(stmt, 15, value.city);
        stmt.bindLong(16, value.delivered ? 1 : 0);
        // toPaidByClient may be NULL: a null distanceKm binds NULL, and getEntries turns that back
        // into null through isNull.
        if (value.distanceKm == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.distanceKm);
        }
        // A null embedded object nulls all of its columns, so it reads back as null.
        Address2 address = value.timing;
        if (address != null) {
          bindText(stmt, 18, address.country);
          // lat and lng are primitives, so a present address always writes numbers here. An
          // address whose strings are all null still reads back as an object, because these
          // columns hold 0.0 rather than NULL.
          stmt.bindDouble(19, address.lat);
          stmt.bindDouble(20, address.lng);
          bindText(stmt, 21, address.fullAddress);
          bindText(stmt, 22, address.state);
          bindText(stmt, 23, address.city);
          bindText(stmt, 24, address.neighborhood);
          bindText(stmt, 25, address.postalCode);
          bindText(stmt, 26, address.streetName);
          bindText(stmt, 27, address.streetNumber);
          bindText(stmt, 28, address.streetComplement);
          bindText(stmt, 29, address.reference);
        } else {
          bindNulls(stmt, 18, 29);
        }
        CustomerEntity customer = value.customer;
        if (customer != null) {
          // customer.id is an int, so a present customer always leaves customer_id non-NULL and is
          // rebuilt on read even when every text field is null.
          stmt.bindLong(30, customer.id);
          bindText(stmt, 31, customer.firstName);
          bindText(stmt, 32, customer.lastName);
          bindText(stmt, 33, customer.email);
          bindText(stmt, 34, customer.phone);
          bindText(stmt, 35, customer.docType);
          bindText(stmt, 36, customer.docNumber);
        } else {
          bindNulls(stmt, 30, 36);
        }
        PackageDetails2 store = value.attachment;
        if (store != null) {
          stmt.bindLong(37, store.id);
          bindText(stmt, 38, store.refId);
          bindText(stmt, 39, store.name);
          bindText(stmt, 40, store.state);
          bindText(stmt, 41, store.city);
          bindText(stmt, 42, store.postalCode);
          bindText(stmt, 43, store.streetName);
          bindText(stmt, 44, store.streetNumber);
          stmt.bindDouble(45, store.lat);
          stmt.bindDouble(46, store.lng);
        } else {
          // The range is inclusive: 37 to 46 clears all ten store columns.
          bindNulls(stmt, 37, 46);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Order`";
      }
    };
    this.deleteUnusedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Route WHERE id NOT IN (SELECT routeId FROM `Order`)";
      }
    };
  }

  /**
   * Sends a null string to bindNull and any other value to bindString.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Binds NULL at every index from from to to, both included; for example, 30 to 36 covers the
   * seven customer columns.
   */
  private static void bindNulls(SupportSQLiteStatement stmt, int from, int to) {
    for (int index = from; index <= to; index++) {
      stmt.bindNull(index);
    }
  }

  @Override
  public void insertEntries(List<DeliveryRecord> entries) {
    // The whole list is written in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted, so a list is stored
    // completely or not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryRecord.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeliveryRecord> getEntries(int id) {
    // Reads every Order row of route id; an id with no rows gives an empty list. The pooled query
    // takes one argument and is released in finally together with the cursor, even when mapping
    // throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Order` WHERE routeId = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing name throws before any row
      // is read.
      final int[] s = indexes(_cursor, SCALARS);
      final int[] a = indexes(_cursor, ADDRESS);
      final int[] c = indexes(_cursor, CUSTOMER);
      final int[] st = indexes(_cursor, STORE);
      final List<DeliveryRecord> _result = new ArrayList<DeliveryRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each embedded object is built only when at least one of its columns is not NULL, so a
        // group written by bindNulls comes back as null.
        Address2 address = allNull(_cursor, a) ? null : new Address2(_cursor.getString(a[0]), _cursor.getFloat(a[1]),
            _cursor.getFloat(a[2]), _cursor.getString(a[3]), _cursor.getString(a[4]), _cursor.getString(a[5]),
            _cursor.getString(a[6]), _cursor.getString(a[7]), _cursor.getString(a[8]), _cursor.getString(a[9]),
            _cursor.getString(a[10]), _cursor.getString(a[11]));
        CustomerEntity customer = allNull(_cursor, c) ? null : new CustomerEntity(_cursor.getInt(c[0]), _cursor.getString(c[1]),
            _cursor.getString(c[2]), _cursor.getString(c[3]), _cursor.getString(c[4]), _cursor.getString(c[5]),
            _cursor.getString(c[6]));
        PackageDetails2 store = allNull(_cursor, st) ? null : new PackageDetails2(_cursor.getInt(st[0]),
            _cursor.getString(st[1]), _cursor.getString(st[2]), _cursor.getString(st[3]), _cursor.getString(st[4]),
            _cursor.getString(st[5]), _cursor.getString(st[6]), _cursor.getString(st[7]), _cursor.getFloat(st[8]),
            _cursor.getFloat(st[9]));
        // The eighth argument is s[14] (time), placed before ecomId and ecomIdAlt, which mirrors
        // bind writing city to column 15. allowUnauthorizedPeople is true for any non-zero value,
        // and a NULL toPaidByClient stays null.
        _result.add(new DeliveryRecord(_cursor.getInt(s[0]), _cursor.getInt(s[1]), _cursor.getInt(s[2]),
            _cursor.getInt(s[3]), _cursor.getString(s[4]), _cursor.getString(s[5]), _cursor.getString(s[6]),
            _cursor.getString(s[14]), _cursor.getString(s[7]), _cursor.getString(s[8]), _cursor.getInt(s[9]),
            _cursor.getLong(s[10]), _cursor.getLong(s[11]), _cursor.getLong(s[12]), _cursor.getInt(s[13]),
            address, customer, store, _cursor.getInt(s[15]) != 0,
            _cursor.isNull(s[16]) ? null : _cursor.getFloat(s[16])));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the positions in the same order as the names, so callers index them by the order of
   * the arrays.
   */
  private static int[] indexes(Cursor cursor, String[] columns) {
    final int[] indexes = new int[columns.length];
    for (int i = 0; i < columns.length; i++) {
      indexes[i] = cursor.getColumnIndexOrThrow(columns[i]);
    }
    return indexes;
  }

  /**
   * True only when every listed column is NULL; an empty index array also gives true.
   */
  private static boolean allNull(Cursor cursor, int[] indexes) {
    for (int index : indexes) {
      if (!cursor.isNull(index)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void deleteAll() {
    execute(deleteAllStatement);
  }

  @Override
  public void deleteUnused() {
    execute(deleteUnusedStatement);
  }

  /**
   * Acquires the shared statement and runs it in a transaction, which commits only if
   * executeUpdateDelete returns. The release comes after endTransaction in finally, so the
   * statement goes back to its pool even on failure.
   */
  private void execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }
}
