/*
 * Counts and deletes rows of the Request table through Room. countRequests binds one routeId into
 * a pooled COUNT query and returns 0 if no row comes back; deleteAll runs one shared DELETE
 * statement inside a transaction. Both first assert that the caller is not inside a suspending
 * transaction.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestCounter implements OrderCountDao {
    public final RoomDatabase database;
    private final SharedSQLiteStatement deleteAllStatement;

    public RequestCounter(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Request";
            }
        };
    }

    @Override
    public int countRequests(int routeId) {
        // The pooled query has one argument slot, filled by bindLong below; it must be released
        // (done in finally) so the pool can reuse it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Request WHERE routeId =?", 1);
        query.bindLong(1, routeId);
        this.database.assertNotSuspendingTransaction();
        int count = 0;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // COUNT(*) with no GROUP BY yields one row even for an unknown routeId, so a missing
            // route gives 0; the initial 0 covers a cursor with no row.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // One compiled statement is reused across calls; it is acquired per call and handed back
        // only after the transaction ends.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // A throwing delete skips this line, so endTransaction rolls back instead of
            // committing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }
}
