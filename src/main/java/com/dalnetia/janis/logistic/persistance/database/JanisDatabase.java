/*
 * Declares the DAO accessors of the app's Room database. Room supplies their bodies in the
 * generated implementation. Callers take every DAO from one database instance, so all of them
 * share its connection and tables.
 */
package com.dalnetia.janis.logistic.persistance.database;

import androidx.room.RoomDatabase;

import app.database.dao.BasketDao;
import app.database.dao.ClientDao;
import app.database.dao.ExtraDao;
import app.database.dao.ItemDao;
import app.database.dao.MotiveDao;
import app.database.dao.OrderCountDao;
import app.database.dao.PaymentDao;
import app.database.dao.ReceiverDao;
import app.database.dao.RouteDao;

/**
 * The app's Room database "janis-logistics", schema version 12 over eleven tables. The schema and
 * the DAOs are built by JanisDatabase_Impl, which Room finds by name.
 */
public abstract class JanisDatabase extends RoomDatabase {

    public abstract BasketDao basketDao();

    public abstract ClientDao clientDao();

    public abstract ItemDao itemDao();

    public abstract MotiveDao motiveDao();

    public abstract ExtraDao orderDao();

    public abstract PaymentDao paymentDao();

    public abstract ReceiverDao receiverDao();

    /** The Request table: pending requests counted by route and dropped on quit. */
    public abstract OrderCountDao pendingDao();

    public abstract RouteDao routeDao();
}
