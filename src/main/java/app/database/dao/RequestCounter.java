package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestCounter implements OrderCountDao {
    public final d.s.i_2 database;

    public RequestCounter(d.s.i_2 database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public int countOrders(int id) {
        // COUNT(*) returns one row even when no request matches, so a routeId with no requests
        // yields 0.
        d.s.k_2 query = d.s.k_2.j("SELECT COUNT(*) FROM Request WHERE routeId =?", 1);
        query.Q(1, id);
        this.database.b();
        int count = 0;
        Cursor cursor = d.s.o.b.a(this.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.z();
        }
    }
}
