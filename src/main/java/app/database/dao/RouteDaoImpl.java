package app.database.dao;

import android.database.Cursor;

import app.logistic.domain.Address3;
import app.logistic.domain.DeliveryManEntity;
import app.logistic.dto.RouteRecord;

/**
 * Reads and writes the Route table. Its truck_, driver_ and deliveryman_ columns hold three
 * embedded objects flattened into one row.
 */
public final class RouteDaoImpl implements RouteDao {
    public final d.s.i_2 database;
    public final d.s.e_2<RouteRecord> insertionAdapter;
    public final d.s.m deleteStatement;

    /**
     * k() is reached only when the adapter call returns normally. h() runs on every path.
     */
    public void insert(RouteRecord routeRecord) {
        this.database.b();
        d.s.i_2 db = this.database;
        db.a();
        db.g();
        try {
            this.insertionAdapter.g(routeRecord);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    /**
     * Deletes every Route row. The statement is handed back to deleteStatement after h(), even
     * when execution throws.
     */
    public void clear() {
        this.database.b();
        d.u.a.f_2 stmt = this.deleteStatement.a();
        d.s.i_2 db = this.database;
        db.a();
        db.g();
        try {
            stmt.t();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteStatement.d(stmt);
        }
    }

    /**
     * Returns null when the table is empty. LIMIT 1 has no ORDER BY, so with several rows SQLite
     * may return any one of them.
     */
    public RouteRecord getRoute() {
        RouteRecord result = null;
        d.s.k_2 query = d.s.k_2.j("SELECT * FROM Route LIMIT 1", 0);
        this.database.b();
        Cursor cursor = d.s.o.b.a(this.database, query, false, null);
        try {
            // Indexes are looked up by column name rather than by fixed position in SELECT *.
            int idIndex = d.h.b.f_2.v(cursor, "id");
            int refIdIndex = d.h.b.f_2.v(cursor, "refId");
            int ordersQtyIndex = d.h.b.f_2.v(cursor, "ordersQty");
            int itemsQtyIndex = d.h.b.f_2.v(cursor, "itemsQty");
            int basketsQtyIndex = d.h.b.f_2.v(cursor, "basketsQty");
            int attachedQtyIndex = d.h.b.f_2.v(cursor, "attachedQty");
            int detachedQtyIndex = d.h.b.f_2.v(cursor, "detachedQty");
            int statusIndex = d.h.b.f_2.v(cursor, "status");
            int tokenIndex = d.h.b.f_2.v(cursor, "token");
            int originLatIndex = d.h.b.f_2.v(cursor, "originLat");
            int originLngIndex = d.h.b.f_2.v(cursor, "originLng");
            int truckIdIndex = d.h.b.f_2.v(cursor, "truck_id");
            int truckRefIdIndex = d.h.b.f_2.v(cursor, "truck_refId");
            int truckNameIndex = d.h.b.f_2.v(cursor, "truck_name");
            int truckPlateIndex = d.h.b.f_2.v(cursor, "truck_plate");
            int truckBrandIndex = d.h.b.f_2.v(cursor, "truck_brand");
            int truckModelIndex = d.h.b.f_2.v(cursor, "truck_model");
            int truckYearIndex = d.h.b.f_2.v(cursor, "truck_year");
            int driverIdIndex = d.h.b.f_2.v(cursor, "driver_id");
            int driverFirstNameIndex = d.h.b.f_2.v(cursor, "driver_firstName");
            int driverLastNameIndex = d.h.b.f_2.v(cursor, "driver_lastName");
            int driverEmployeeIdIndex = d.h.b.f_2.v(cursor, "driver_employeeId");
            int driverEmailIndex = d.h.b.f_2.v(cursor, "driver_email");
            int deliverymanIdIndex = d.h.b.f_2.v(cursor, "deliveryman_id");
            int deliverymanFirstNameIndex = d.h.b.f_2.v(cursor, "deliveryman_firstName");
            int deliverymanLastNameIndex = d.h.b.f_2.v(cursor, "deliveryman_lastName");
            int deliverymanEmployeeIdIndex = d.h.b.f_2.v(cursor, "deliveryman_employeeId");
            int deliverymanEmailIndex = d.h.b.f_2.v(cursor, "deliveryman_email");
            if (cursor.moveToFirst()) {
                // id, the Qty columns and status are read without a null check, unlike refId and
                // token.
                int id = cursor.getInt(idIndex);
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
                Address3 truck = null;
                // A route written with a null address binds all seven truck columns null, so it
                // reads back as null. A non-null address always binds id and year, so it comes
                // back non-null even when its strings are null.
                if (!(cursor.isNull(truckIdIndex) && cursor.isNull(truckRefIdIndex) && cursor.isNull(truckNameIndex) && cursor.isNull(truckPlateIndex) && cursor.isNull(truckBrandIndex) && cursor.isNull(truckModelIndex) && cursor.isNull(truckYearIndex))) {
                    truck = new Address3(cursor.getInt(truckIdIndex), cursor.isNull(truckRefIdIndex) ? null : cursor.getString(truckRefIdIndex), cursor.isNull(truckNameIndex) ? null : cursor.getString(truckNameIndex), cursor.isNull(truckPlateIndex) ? null : cursor.getString(truckPlateIndex), cursor.isNull(truckBrandIndex) ? null : cursor.getString(truckBrandIndex), cursor.isNull(truckModelIndex) ? null : cursor.getString(truckModelIndex), cursor.getInt(truckYearIndex));
                }
                DeliveryManEntity driver = null;
                if (!(cursor.isNull(driverIdIndex) && cursor.isNull(driverFirstNameIndex) && cursor.isNull(driverLastNameIndex) && cursor.isNull(driverEmployeeIdIndex) && cursor.isNull(driverEmailIndex))) {
                    // Here employeeId is passed second, ahead of the names. The insert binds
                    // firstName, lastName, employeeId and email in column order instead.
                    driver = new DeliveryManEntity(cursor.getInt(driverIdIndex), cursor.isNull(driverEmployeeIdIndex) ? null : cursor.getString(driverEmployeeIdIndex), cursor.isNull(driverFirstNameIndex) ? null : cursor.getString(driverFirstNameIndex), cursor.isNull(driverLastNameIndex) ? null : cursor.getString(driverLastNameIndex), cursor.isNull(driverEmailIndex) ? null : cursor.getString(driverEmailIndex));
                }
                DeliveryManEntity deliveryman = null;
                if (!(cursor.isNull(deliverymanIdIndex) && cursor.isNull(deliverymanFirstNameIndex) && cursor.isNull(deliverymanLastNameIndex) && cursor.isNull(deliverymanEmployeeIdIndex) && cursor.isNull(deliverymanEmailIndex))) {
                    deliveryman = new DeliveryManEntity(cursor.getInt(deliverymanIdIndex), cursor.isNull(deliverymanEmployeeIdIndex) ? null : cursor.getString(deliverymanEmployeeIdIndex), cursor.isNull(deliverymanFirstNameIndex) ? null : cursor.getString(deliverymanFirstNameIndex), cursor.isNull(deliverymanLastNameIndex) ? null : cursor.getString(deliverymanLastNameIndex), cursor.isNull(deliverymanEmailIndex) ? null : cursor.getString(deliverymanEmailIndex));
                }
                // originLat and originLng are read before the embedded objects but passed last.
                result = new RouteRecord(id, refId, ordersQty, itemsQty, basketsQty, attachedQty, detachedQty, status, token, truck, driver, deliveryman, originLat, originLng);
            }
            return result;
        } finally {
            cursor.close();
            query.z();
        }
    }

    public RouteDaoImpl(d.s.i_2 __db) {
        this.database = __db;
        this.insertionAdapter = new d.s.e_2<RouteRecord>(__db) {
            @Override
            public String c() {
                // INSERT OR REPLACE replaces a row that clashes on a unique key instead of
                // failing. The 28 placeholders are 11 scalar columns, truck 12 to 18, driver 19 to
                // 23 and deliveryman 24 to 28.
                return "INSERT OR REPLACE INTO `Route` (`id`,`refId`,`ordersQty`,`itemsQty`,`basketsQty`,`attachedQty`,`detachedQty`,`status`,`token`,`originLat`,`originLng`,`truck_id`,`truck_refId`,`truck_name`,`truck_plate`,`truck_brand`,`truck_model`,`truck_year`,`driver_id`,`driver_firstName`,`driver_lastName`,`driver_employeeId`,`driver_email`,`deliveryman_id`,`deliveryman_firstName`,`deliveryman_lastName`,`deliveryman_employeeId`,`deliveryman_email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d.u.a.f_2 stmt, RouteRecord value) {
                stmt.Q(1, value.routeNumber);
                if (value.driverName == null) {
                    stmt.A(2);
                } else {
                    stmt.p(2, value.driverName);
                }
                stmt.Q(3, value.stopTotal);
                stmt.Q(4, value.completed);
                stmt.Q(5, value.pending);
                stmt.Q(6, value.failed);
                stmt.Q(7, value.total);
                stmt.Q(8, value.sequence);
                if (value.note == null) {
                    stmt.A(9);
                } else {
                    stmt.p(9, value.note);
                }
                // totalDistance and totalDuration go to originLat and originLng. A null binds SQL
                // NULL rather than 0.
                if (value.totalDistance == null) {
                    stmt.A(10);
                } else {
                    stmt.C(10, value.totalDistance);
                }
                if (value.totalDuration == null) {
                    stmt.A(11);
                } else {
                    stmt.C(11, value.totalDuration);
                }
                // A null embedded object nulls all of its columns, including its id, so getRoute
                // reads it back as null.
                Address3 address = value.address;
                if (address != null) {
                    stmt.Q(12, address.id);
                    if (address.refId == null) {
                        stmt.A(13);
                    } else {
                        stmt.p(13, address.refId);
                    }
                    if (address.name == null) {
                        stmt.A(14);
                    } else {
                        stmt.p(14, address.name);
                    }
                    if (address.plate == null) {
                        stmt.A(15);
                    } else {
                        stmt.p(15, address.plate);
                    }
                    if (address.brand == null) {
                        stmt.A(16);
                    } else {
                        stmt.p(16, address.brand);
                    }
                    if (address.model == null) {
                        stmt.A(17);
                    } else {
                        stmt.p(17, address.model);
                    }
                    // year is widened to long for the bind. The read side takes it back with
                    // getInt.
                    stmt.Q(18, (long) address.year);
                } else {
                    stmt.A(12);
                    stmt.A(13);
                    stmt.A(14);
                    stmt.A(15);
                    stmt.A(16);
                    stmt.A(17);
                    stmt.A(18);
                }
                // origin and destination fill their columns in the same order: id, firstName,
                // lastName, employeeId, email.
                DeliveryManEntity origin = value.origin;
                if (origin != null) {
                    stmt.Q(19, origin.id);
                    if (origin.firstName == null) {
                        stmt.A(20);
                    } else {
                        stmt.p(20, origin.firstName);
                    }
                    if (origin.lastName == null) {
                        stmt.A(21);
                    } else {
                        stmt.p(21, origin.lastName);
                    }
                    if (origin.employeeId == null) {
                        stmt.A(22);
                    } else {
                        stmt.p(22, origin.employeeId);
                    }
                    if (origin.email == null) {
                        stmt.A(23);
                    } else {
                        stmt.p(23, origin.email);
                    }
                } else {
                    stmt.A(19);
                    stmt.A(20);
                    stmt.A(21);
                    stmt.A(22);
                    stmt.A(23);
                }
                DeliveryManEntity destination = value.destination;
                if (destination != null) {
                    stmt.Q(24, destination.id);
                    if (destination.firstName == null) {
                        stmt.A(25);
                    } else {
                        stmt.p(25, destination.firstName);
                    }
                    if (destination.lastName == null) {
                        stmt.A(26);
                    } else {
                        stmt.p(26, destination.lastName);
                    }
                    if (destination.employeeId == null) {
                        stmt.A(27);
                    } else {
                        stmt.p(27, destination.employeeId);
                    }
                    if (destination.email == null) {
                        stmt.A(28);
                    } else {
                        stmt.p(28, destination.email);
                    }
                } else {
                    stmt.A(24);
                    stmt.A(25);
                    stmt.A(26);
                    stmt.A(27);
                    stmt.A(28);
                }
            }
        };
        this.deleteStatement = new d.s.m(__db) {
            @Override
            public String c() {
                return "DELETE FROM Route";
            }
        };
    }
}
