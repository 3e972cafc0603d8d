/*
 * Stores route records in the Route table through Room. It flattens a record and its three
 * optional embedded objects (one TruckEntity and two DeliveryManEntity values) into 28 columns and
 * rebuilds them on read. The constructor builds an insertion adapter, whose bind step fixes which
 * field lands in which placeholder, and a shared DELETE statement. insert and clear run these
 * inside a transaction, while getRoute reads one row with a pooled query. Writes are INSERT OR
 * REPLACE, so a record that conflicts with an existing row overwrites it. The write column order
 * and the read constructor argument order must be kept in step.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.logistic.domain.TruckEntity;
import app.logistic.domain.DeliveryManEntity;
import app.logistic.dto.RouteRecord;

public final class RouteDaoImpl implements RouteDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor; it holds the INSERT OR REPLACE text and the
     * field-to-placeholder binding that insert relies on.
     */
    public final EntityInsertionAdapter<RouteRecord> insertionAdapter;
    /**
     * Compiled DELETE statement shared by every clear call; each call acquires it and must release
     * it afterwards.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * setTransactionSuccessful() is reached only when the adapter call returns normally. endTransaction() runs on every path.
     */
    public void insert(RouteRecord routeRecord) {
        // Both asserts run before the transaction opens, so a call from the main thread or from
        // inside a suspending transaction fails without touching the database.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter fills the statement through bind below and executes the insert.
            this.insertionAdapter.insert(routeRecord);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every Route row. The statement is handed back to deleteStatement after endTransaction(), even
     * when execution throws.
     */
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Removes every row with a single statement; on an empty table nothing is deleted and
            // the transaction still commits.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    public RouteRecord getRoute() {
        RouteRecord result = null;
        // LIMIT 1 with no ORDER BY means that when several rows exist, SQLite decides which one
        // comes back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Route LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        // false turns off cursor copying and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Every index is resolved before moveToFirst, so a schema missing any of these column
            // names throws even when the table is empty.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            int ordersQtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ordersQty");
            int itemsQtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemsQty");
            int basketsQtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "basketsQty");
            int attachedQtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachedQty");
            int detachedQtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detachedQty");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int originLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originLat");
            int originLngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originLng");
            int truckIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truck_id");
            int truckRefIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truck_refId");
            int truckNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truck_name");
            int truckPlateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truck_plate");
            int truckBrandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truck_brand");
            int truckModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truck_model");
            int truckYearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "truck_year");
            int driverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver_id");
            int driverFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver_firstName");
            int driverLastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver_lastName");
            int driverEmployeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver_employeeId");
            int driverEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driver_email");
            int deliverymanIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryman_id");
            int deliverymanFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryman_firstName");
            int deliverymanLastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryman_lastName");
            int deliverymanEmployeeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryman_employeeId");
            int deliverymanEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryman_email");
            // Only the first row is read; with no row, result stays null and null is returned.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // Text and Double columns are checked for NULL before reading; int columns are
                // read directly and are treated as non-null.
                String refId = cursor.isNull(refIdIndex) ? null : cursor.getString(refIdIndex);
                int ordersQty = cursor.getInt(ordersQtyIndex);
                int itemsQty = cursor.getInt(itemsQtyIndex);
                int basketsQty = cursor.getInt(basketsQtyIndex);
                int attachedQty = cursor.getInt(attachedQtyIndex);
                int detachedQty = cursor.getInt(detachedQtyIndex);
                int status = cursor.getInt(statusIndex);
                String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                Double originLat = cursor.isNull(originLatIndex) ? null : cursor.getDouble(originLatIndex);
                Double originLng = cursor.isNull(originLngIndex) ? null : cursor.getDouble(originLngIndex);
                // An embedded object stays null only when all of its columns are null
                TruckEntity truck = null;
                // Example: a truck stored with id 0, year 0 and every text field null still has
                // non-null truck_id and truck_year, so it comes back as a TruckEntity. Only a
                // record written with no truck leaves all seven columns NULL.
                if (!(cursor.isNull(truckIdIndex) && cursor.isNull(truckRefIdIndex) && cursor.isNull(truckNameIndex) && cursor.isNull(truckPlateIndex) && cursor.isNull(truckBrandIndex) && cursor.isNull(truckModelIndex) && cursor.isNull(truckYearIndex))) {
                    // Arguments follow the order id, refId, name, plate, brand, model, year, which
                    // matches placeholders 12 to 18 of the insert.
                    truck = new TruckEntity(cursor.getInt(truckIdIndex), cursor.isNull(truckRefIdIndex) ? null : cursor.getString(truckRefIdIndex), cursor.isNull(truckNameIndex) ? null : cursor.getString(truckNameIndex), cursor.isNull(truckPlateIndex) ? null : cursor.getString(truckPlateIndex), cursor.isNull(truckBrandIndex) ? null : cursor.getString(truckBrandIndex), cursor.isNull(truckModelIndex) ? null : cursor.getString(truckModelIndex), cursor.getInt(truckYearIndex));
                }
                DeliveryManEntity driver = null;
                if (!(cursor.isNull(driverIdIndex) && cursor.isNull(driverFirstNameIndex) && cursor.isNull(driverLastNameIndex) && cursor.isNull(driverEmployeeIdIndex) && cursor.isNull(driverEmailIndex))) {
                    // DeliveryManEntity takes employeeId second, ahead of the names, so its
                    // argument order differs from the driver_ column order; the deliveryman block
                    // below uses the same ordering.
                    driver = new DeliveryManEntity(cursor.getInt(driverIdIndex), cursor.isNull(driverEmployeeIdIndex) ? null : cursor.getString(driverEmployeeIdIndex), cursor.isNull(driverFirstNameIndex) ? null : cursor.getString(driverFirstNameIndex), cursor.isNull(driverLastNameIndex) ? null : cursor.getString(driverLastNameIndex), cursor.isNull(driverEmailIndex) ? null : cursor.getString(driverEmailIndex));
                }
                DeliveryManEntity deliveryman = null;
                if (!(cursor.isNull(deliverymanIdIndex) && cursor.isNull(deliverymanFirstNameIndex) && cursor.isNull(deliverymanLastNameIndex) && cursor.isNull(deliverymanEmployeeIdIndex) && cursor.isNull(deliverymanEmailIndex))) {
                    deliveryman = new DeliveryManEntity(cursor.getInt(deliverymanIdIndex), cursor.isNull(deliverymanEmployeeIdIndex) ? null : cursor.getString(deliverymanEmployeeIdIndex), cursor.isNull(deliverymanFirstNameIndex) ? null : cursor.getString(deliverymanFirstNameIndex), cursor.isNull(deliverymanLastNameIndex) ? null : cursor.getString(deliverymanLastNameIndex), cursor.isNull(deliverymanEmailIndex) ? null : cursor.getString(deliverymanEmailIndex));
                }
                // The constructor takes the three embedded objects before originLat and originLng,
                // although the table stores the coordinates before the truck columns.
                result = new RouteRecord(id, refId, ordersQty, itemsQty, basketsQty, attachedQty, detachedQty, status, token, truck, driver, deliveryman, originLat, originLng);
            }
            return result;
        } finally {
            // Runs on every path, including a failed column lookup, so the cursor is closed and
            // the pooled query returned.
            cursor.close();
            query.release();
        }
    }

    /**
     * Creates the adapter and delete statement once per instance; neither runs any SQL until
     * insert or clear uses it.
     */
    public RouteDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<RouteRecord>(__db) {
            @Override
            public String createQuery() {
                // There are 28 placeholders, one per column. bind must fill every position, so a
                // null embedded object binds NULL across its whole block.
                return "INSERT OR REPLACE INTO `Route` (`id`,`refId`,`ordersQty`,`itemsQty`,`basketsQty`,`attachedQty`,`detachedQty`,`status`,`token`,`originLat`,`originLng`,`truck_id`,`truck_refId`,`truck_name`,`truck_plate`,`truck_brand`,`truck_model`,`truck_year`,`driver_id`,`driver_firstName`,`driver_lastName`,`driver_employeeId`,`driver_email`,`deliveryman_id`,`deliveryman_firstName`,`deliveryman_lastName`,`deliveryman_employeeId`,`deliveryman_email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RouteRecord value) {
                // Fields map to columns by position, not by name: routeNumber to id, driverName to
                // refId, stopTotal to ordersQty, completed to itemsQty, pending to basketsQty,
                // failed to attachedQty, total to detachedQty, sequence to status and note to
                // token.
                stmt.bindLong(1, value.routeNumber);
                if (value.driverName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.driverName);
                }
                stmt.bindLong(3, value.stopTotal);
                stmt.bindLong(4, value.completed);
                stmt.bindLong(5, value.pending);
                stmt.bindLong(6, value.failed);
                stmt.bindLong(7, value.total);
                stmt.bindLong(8, value.sequence);
                if (value.note == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.note);
                }
                // totalDistance and totalDuration go into originLat and originLng. A null boxed
                // value is stored as NULL, and getRoute reads it back as null.
                if (value.totalDistance == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.totalDistance);
                }
                if (value.totalDuration == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.totalDuration);
                }
                // address fills the truck_ columns, placeholders 12 to 18. Its id and year are
                // primitives bound without a check, so a non-null truck never leaves all seven
                // columns NULL.
                TruckEntity address = value.address;
                if (address != null) {
                    stmt.bindLong(12, address.id);
                    if (address.refId == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, address.refId);
                    }
                    if (address.name == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, address.name);
                    }
                    if (address.plate == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, address.plate);
                    }
                    if (address.brand == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, address.brand);
                    }
                    if (address.model == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, address.model);
                    }
                    stmt.bindLong(18, address.year);
                } else {
                    // A null truck writes NULL into all seven columns, the only shape that
                    // getRoute turns back into a null truck.
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                }
                // origin fills the driver_ columns, placeholders 19 to 23, and getRoute reads them
                // back into the record's driver slot.
                DeliveryManEntity origin = value.origin;
                if (origin != null) {
                    stmt.bindLong(19, origin.id);
                    if (origin.firstName == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, origin.firstName);
                    }
                    if (origin.lastName == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, origin.lastName);
                    }
                    if (origin.employeeId == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, origin.employeeId);
                    }
                    if (origin.email == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, origin.email);
                    }
                } else {
                    // All five driver_ columns are cleared so that getRoute rebuilds a null origin
                    // as null.
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }
                // destination fills the deliveryman_ columns, placeholders 24 to 28. As with
                // origin, a null object clears the whole block.
                DeliveryManEntity destination = value.destination;
                if (destination != null) {
                    stmt.bindLong(24, destination.id);
                    if (destination.firstName == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, destination.firstName);
                    }
                    if (destination.lastName == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, destination.lastName);
                    }
                    if (destination.employeeId == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, destination.employeeId);
                    }
                    if (destination.email == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, destination.email);
                    }
                } else {
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                }
            }
        };
        // A DELETE with no WHERE clause, used by clear to empty the table.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Route";
            }
        };
    }
}
