/*
 * Implements JanisDatabase on Room: it creates, checks and opens a version-12 SQLite schema of
 * eleven tables joined by cascading foreign keys, and hands out nine DAO objects bound to this
 * database. createOpenHelper() wraps an anonymous RoomOpenHelper.Delegate whose methods Room calls
 * as the file is created, opened, migrated or checked against the expected shape. onOpen() stores
 * the connection in mDatabase and turns foreign keys on, so deleting a parent row removes its
 * children. clearAllTables() empties the same eleven tables that createInvalidationTracker()
 * watches. Each DAO getter builds its implementation once, on first call, and caches it in a
 * volatile field shared by all threads.
 */
package com.dalnetia.janis.logistic.persistance.database;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.BasketDao;
import app.database.dao.BasketDaoImpl;
import app.database.dao.ClientDao;
import app.database.dao.ClientDaoImpl;
import app.database.dao.ExtraDao;
import app.database.dao.ItemDao;
import app.database.dao.ItemDaoImpl;
import app.database.dao.MotiveDao;
import app.database.dao.MotiveDaoImpl;
import app.database.dao.OrderCountDao;
import app.database.dao.OrderDaoImpl;
import app.database.dao.PaymentDao;
import app.database.dao.PaymentDaoImpl;
import app.database.dao.ReceiverDao;
import app.database.dao.ReceiverDaoImpl;
import app.database.dao.RequestCounter;
import app.database.dao.RouteDao;
import app.database.dao.RouteDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor below returns the same instance on later calls, and all of them lock on this
 * database object while building it.
 */
@SuppressWarnings("unchecked")
public final class JanisDatabase_Impl extends JanisDatabase {
  /**
   * Cache for the BasketDaoImpl that basketDao() builds; null until that method is first called.
   */
  public volatile BasketDao _basketDao;

  /**
   * Cache for the ClientDaoImpl that clientDao() builds; null until that method is first called.
   */
  public volatile ClientDao _receiverDao;

  /**
   * Cache for the ItemDaoImpl that itemDao() builds; null until that method is first called.
   */
  public volatile ItemDao _standaloneItemDao;

  /**
   * Cache for the MotiveDaoImpl that motiveDao() builds; null until that method is first called.
   */
  public volatile MotiveDao _requestDao;

  /**
   * Cache for the OrderDaoImpl that orderDao() returns as an ExtraDao; null until that method is
   * first called.
   */
  public volatile ExtraDao _orderDao;

  /**
   * Cache for the PaymentDaoImpl that paymentDao() builds; null until that method is first called.
   */
  public volatile PaymentDao _routeDao;

  /**
   * Cache for the ReceiverDaoImpl that receiverDao() builds; null until that method is first
   * called.
   */
  public volatile ReceiverDao _basketItemDao;

  /**
   * Cache for the RequestCounter that pendingDao() returns as an OrderCountDao; null until that
   * method is first called.
   */
  public volatile OrderCountDao _clientDao;

  /**
   * Cache for the RouteDaoImpl that routeDao() builds; null until that method is first called.
   */
  public volatile RouteDao _motiveTypeDao;

  // Builds the open helper for schema version 12
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 12 is passed with two hash strings. The first is the same literal that createAllTables() writes
    // into room_master_table, so the two must change together whenever the table set changes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      // Creates every table and index of the schema
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Order keeps its address, customer and store data flat in the same row, under the
        // address_, customer_ and store_ column prefixes. Its routeId must name an existing Route
        // row once foreign keys are on, and deleting that Route deletes the Order. SQLite accepts
        // a reference to Route even though Route is only created further down, because the parent
        // table is looked up when rows change, not when the table is created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`id` INTEGER NOT NULL, `routeId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `deliveryOrder` INTEGER NOT NULL, `window` TEXT, `windowStartDate` TEXT, `windowEndDate` TEXT, `ecomId` TEXT, `ecomIdAlt` TEXT, `deliveredState` INTEGER NOT NULL, `startedTime` INTEGER NOT NULL, `arrivedTime` INTEGER NOT NULL, `finishedTime` INTEGER NOT NULL, `notDeliveredMotiveId` INTEGER NOT NULL, `time` TEXT, `allowUnauthorizedPeople` INTEGER NOT NULL, `toPaidByClient` REAL, `address_country` TEXT, `address_lat` REAL, `address_lng` REAL, `address_fullAddress` TEXT, `address_state` TEXT, `address_city` TEXT, `address_neighborhood` TEXT, `address_postalCode` TEXT, `address_streetName` TEXT, `address_streetNumber` TEXT, `address_streetComplement` TEXT, `address_reference` TEXT, `customer_id` INTEGER, `customer_firstName` TEXT, `customer_lastName` TEXT, `customer_email` TEXT, `customer_phone` TEXT, `customer_docType` TEXT, `customer_docNumber` TEXT, `store_id` INTEGER, `store_refId` TEXT, `store_name` TEXT, `store_state` TEXT, `store_city` TEXT, `store_postalCode` TEXT, `store_streetName` TEXT, `store_streetNumber` TEXT, `store_lat` REAL, `store_lng` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`routeId`) REFERENCES `Route`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column of each foreign key keeps both lookups by route and the
        // cascade delete from scanning the whole Order table; the same pattern repeats for every
        // indexed parent column below.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Order_routeId` ON `Order` (`routeId`)");
        // Basket uses a TEXT primary key, which is why BasketItem.parentId below is TEXT as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Basket` (`id` TEXT NOT NULL, `refId` TEXT, `orderId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Basket_orderId` ON `Basket` (`orderId`)");
        // StandaloneItem rows hang directly off an Order through a NOT NULL parentId, so every
        // such item must belong to an existing order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StandaloneItem` (`parentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `refId` TEXT, `ean` TEXT, `name` TEXT, `imageUrl` TEXT, `height` REAL NOT NULL, `length` REAL NOT NULL, `width` REAL NOT NULL, `weight` REAL NOT NULL, `freightHeight` REAL NOT NULL, `freightLength` REAL NOT NULL, `freightWidth` REAL NOT NULL, `freightWeight` REAL NOT NULL, `delivered` INTEGER NOT NULL, `rejectMotiveId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StandaloneItem_parentId` ON `StandaloneItem` (`parentId`)");
        // BasketItem has the same item columns as StandaloneItem, but its parentId is nullable
        // TEXT pointing at Basket. SQLite does not check a foreign key whose child value is NULL,
        // so a BasketItem with no basket is accepted and is not removed by any cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BasketItem` (`parentId` TEXT, `id` INTEGER NOT NULL, `refId` TEXT, `ean` TEXT, `name` TEXT, `imageUrl` TEXT, `height` REAL NOT NULL, `length` REAL NOT NULL, `width` REAL NOT NULL, `weight` REAL NOT NULL, `freightHeight` REAL NOT NULL, `freightLength` REAL NOT NULL, `freightWidth` REAL NOT NULL, `freightWeight` REAL NOT NULL, `delivered` INTEGER NOT NULL, `rejectMotiveId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `Basket`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BasketItem_parentId` ON `BasketItem` (`parentId`)");
        // AUTOINCREMENT means SQLite never reuses an id, even after the highest row is deleted;
        // Client, Request and Payments use the same rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Receiver` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docNumber` TEXT, `orderId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `name` TEXT, `docType` TEXT, `selected` INTEGER NOT NULL, FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Receiver_orderId` ON `Receiver` (`orderId`)");
        // Client has no foreign key and no index, so its rows survive the deletion of any route or
        // order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Client` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `storeName` TEXT, `imageUrl` TEXT, `fallbackImageUrl` TEXT)");
        // Request carries a routeId but declares no foreign key, so deleting a Route leaves its
        // Request rows in place; only the index below links them, for lookups.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeId` INTEGER NOT NULL, `endpoint` TEXT, `json` TEXT, `hasImage` INTEGER NOT NULL, `token` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Request_routeId` ON `Request` (`routeId`)");
        // A MotiveTypeEntity depends on a MotiveEntity through motiveId, while parentId is a
        // nullable plain column that is indexed but not enforced as a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MotiveTypeEntity` (`id` INTEGER NOT NULL, `name` TEXT, `motiveId` INTEGER NOT NULL, `parentId` INTEGER, `appliesToOrders` INTEGER NOT NULL, `appliesToItems` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`motiveId`) REFERENCES `MotiveEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MotiveTypeEntity_parentId` ON `MotiveTypeEntity` (`parentId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MotiveTypeEntity_motiveId` ON `MotiveTypeEntity` (`motiveId`)");
        // Route is the root of the cascade chain. Deleting one Route removes its Orders, and each
        // removed Order in turn removes its Baskets (and their BasketItems), StandaloneItems,
        // Receivers and Payments. Truck, driver and deliveryman data sit in the row under the
        // truck_, driver_ and deliveryman_ prefixes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Route` (`id` INTEGER NOT NULL, `refId` TEXT, `ordersQty` INTEGER NOT NULL, `itemsQty` INTEGER NOT NULL, `basketsQty` INTEGER NOT NULL, `attachedQty` INTEGER NOT NULL, `detachedQty` INTEGER NOT NULL, `status` INTEGER NOT NULL, `token` TEXT, `originLat` REAL, `originLng` REAL, `truck_id` INTEGER, `truck_refId` TEXT, `truck_name` TEXT, `truck_plate` TEXT, `truck_brand` TEXT, `truck_model` TEXT, `truck_year` INTEGER, `driver_id` INTEGER, `driver_firstName` TEXT, `driver_lastName` TEXT, `driver_employeeId` TEXT, `driver_email` TEXT, `deliveryman_id` INTEGER, `deliveryman_firstName` TEXT, `deliveryman_lastName` TEXT, `deliveryman_employeeId` TEXT, `deliveryman_email` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MotiveEntity` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `appliesToOrders` INTEGER NOT NULL, `appliesToItems` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This index covers id, which is already the primary key; onValidateSchema() lists it as
        // well, so removing it here means changing both places.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MotiveEntity_id` ON `MotiveEntity` (`id`)");
        // Payments holds an order's payment lines and goes away with the Order; value is stored as
        // TEXT rather than as a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `paymentSystem` TEXT, `paymentSystemName` TEXT, `value` TEXT, `isCash` INTEGER NOT NULL, FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Payments_orderId` ON `Payments` (`orderId`)");
        // room_master_table is outside the eleven entity tables, so dropAllTables() and
        // clearAllTables() leave it and its stored hash untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, keyed by id 42, so creating the tables again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58329d83c376295b23b6338d9a6cf0b4')");
      }

      // Removes the eleven entity tables and then tells each registered callback that the data was
      // destroyed; the callbacks run only after every DROP has finished.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
        _db.execSQL("DROP TABLE IF EXISTS `Basket`");
        _db.execSQL("DROP TABLE IF EXISTS `StandaloneItem`");
        _db.execSQL("DROP TABLE IF EXISTS `BasketItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Receiver`");
        _db.execSQL("DROP TABLE IF EXISTS `Client`");
        _db.execSQL("DROP TABLE IF EXISTS `Request`");
        _db.execSQL("DROP TABLE IF EXISTS `MotiveTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Route`");
        _db.execSQL("DROP TABLE IF EXISTS `MotiveEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Payments`");
        // mCallbacks holds the callbacks given to the database builder and can be null when none
        // were added, hence the check before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once the tables exist in a new file; it only forwards the event to each builder
      // callback, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Switching foreign keys on here is what makes the ON DELETE CASCADE clauses above fire.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before anything else, so the invalidation tracker set up two
        // lines down and the callbacks work on this opened database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tables and triggers the invalidation tracker needs on this connection,
        // before any callback can start writing.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so they see foreign keys already switched on and changes already
        // being tracked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes Room's FTS content-sync triggers, so a
      // migration does not work with triggers still attached.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs doing after a migration here; validation of the result happens in
      // onValidateSchema().
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each expected table with the one found in the database
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized for the 46 columns put into it below, one entry per column of the Order
        // CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(46);
        // The arguments are name, declared type, NOT NULL, position in the primary key (0 means
        // not part of it), default value and a source flag. Here id is INTEGER, NOT NULL and first
        // in the key, which matches PRIMARY KEY(`id`) in createAllTables().
        _columnsOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // routeId is NOT NULL with key position 0: required, but not part of the primary key.
        _columnsOrder.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("deliveryOrder", new TableInfo.Column("deliveryOrder", "INTEGER", true, 0, null, 1));
        // Nullable text columns such as window pass false for NOT NULL, matching the plain
        // `window` TEXT declaration that has no constraint.
        _columnsOrder.put("window", new TableInfo.Column("window", "TEXT", false, 0, null, 1));
        _columnsOrder.put("windowStartDate", new TableInfo.Column("windowStartDate", "TEXT", false, 0, null, 1));
        _columnsOrder.put("windowEndDate", new TableInfo.Column("windowEndDate", "TEXT", false, 0, null, 1));
        _columnsOrder.put("ecomId", new TableInfo.Column("ecomId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("ecomIdAlt", new TableInfo.Column("ecomIdAlt", "TEXT", false, 0, null, 1));
        _columnsOrder.put("deliveredState", new TableInfo.Column("deliveredState", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("startedTime", new TableInfo.Column("startedTime", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("arrivedTime", new TableInfo.Column("arrivedTime", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("finishedTime", new TableInfo.Column("finishedTime", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("notDeliveredMotiveId", new TableInfo.Column("notDeliveredMotiveId", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsOrder.put("allowUnauthorizedPeople", new TableInfo.Column("allowUnauthorizedPeople", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("toPaidByClient", new TableInfo.Column("toPaidByClient", "REAL", false, 0, null, 1));
        _columnsOrder.put("address_country", new TableInfo.Column("address_country", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_lat", new TableInfo.Column("address_lat", "REAL", false, 0, null, 1));
        _columnsOrder.put("address_lng", new TableInfo.Column("address_lng", "REAL", false, 0, null, 1));
        _columnsOrder.put("address_fullAddress", new TableInfo.Column("address_fullAddress", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_state", new TableInfo.Column("address_state", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_city", new TableInfo.Column("address_city", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_neighborhood", new TableInfo.Column("address_neighborhood", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_postalCode", new TableInfo.Column("address_postalCode", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_streetName", new TableInfo.Column("address_streetName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_streetNumber", new TableInfo.Column("address_streetNumber", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_streetComplement", new TableInfo.Column("address_streetComplement", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_reference", new TableInfo.Column("address_reference", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("customer_firstName", new TableInfo.Column("customer_firstName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_lastName", new TableInfo.Column("customer_lastName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_email", new TableInfo.Column("customer_email", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_phone", new TableInfo.Column("customer_phone", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_docType", new TableInfo.Column("customer_docType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_docNumber", new TableInfo.Column("customer_docNumber", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_id", new TableInfo.Column("store_id", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("store_refId", new TableInfo.Column("store_refId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_name", new TableInfo.Column("store_name", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_state", new TableInfo.Column("store_state", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_city", new TableInfo.Column("store_city", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_postalCode", new TableInfo.Column("store_postalCode", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_streetName", new TableInfo.Column("store_streetName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_streetNumber", new TableInfo.Column("store_streetNumber", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_lat", new TableInfo.Column("store_lat", "REAL", false, 0, null, 1));
        _columnsOrder.put("store_lng", new TableInfo.Column("store_lng", "REAL", false, 0, null, 1));
        // The arguments are parent table, ON DELETE action, ON UPDATE action, child columns and
        // parent columns, in that order, so "CASCADE" before "NO ACTION" mirrors the ON UPDATE NO
        // ACTION ON DELETE CASCADE clause.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrder.add(new TableInfo.ForeignKey("Route", "CASCADE", "NO ACTION", Arrays.asList("routeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(1);
        // The index name must equal the one in the matching CREATE INDEX in createAllTables(), because it is
        // part of what is compared.
        _indicesOrder.add(new TableInfo.Index("index_Order_routeId", false, Arrays.asList("routeId")));
        // TableInfo.read() loads what the database really contains for the table, and equals()
        // compares columns, foreign keys and indices as sets, so the order of the put() calls
        // above does not matter.
        final TableInfo _infoOrder = new TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(_db, "Order");
        // The method returns on the first table that differs, so one failure hides any later
        // mismatch; the message carries both the expected and the found description.
        if (!_infoOrder.equals(_existingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "Order(com.dalnetia.janis.logistic.persistance.entity.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // Three columns: a TEXT primary key, a nullable refId and the required orderId.
        final HashMap<String, TableInfo.Column> _columnsBasket = new HashMap<String, TableInfo.Column>(3);
        // Basket.id is TEXT and NOT NULL at key position 1, so a TEXT key must be declared here
        // too, not INTEGER.
        _columnsBasket.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBasket.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
        _columnsBasket.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasket = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBasket.add(new TableInfo.ForeignKey("Order", "CASCADE", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBasket = new HashSet<TableInfo.Index>(1);
        // The second argument false marks the index as non-unique, which matches CREATE INDEX
        // without UNIQUE.
        _indicesBasket.add(new TableInfo.Index("index_Basket_orderId", false, Arrays.asList("orderId")));
        final TableInfo _infoBasket = new TableInfo("Basket", _columnsBasket, _foreignKeysBasket, _indicesBasket);
        final TableInfo _existingBasket = TableInfo.read(_db, "Basket");
        if (!_infoBasket.equals(_existingBasket)) {
          return new RoomOpenHelper.ValidationResult(false, "Basket(com.dalnetia.janis.logistic.persistance.entity.Basket).\n"
                  + " Expected:\n" + _infoBasket + "\n"
                  + " Found:\n" + _existingBasket);
        }
        // StandaloneItem and BasketItem are checked with the same sixteen column names; they
        // differ only in the type and nullability of parentId and in the parent table.
        final HashMap<String, TableInfo.Column> _columnsStandaloneItem = new HashMap<String, TableInfo.Column>(16);
        // parentId is INTEGER and NOT NULL here because it points at Order.id.
        _columnsStandaloneItem.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsStandaloneItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStandaloneItem.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
        _columnsStandaloneItem.put("ean", new TableInfo.Column("ean", "TEXT", false, 0, null, 1));
        _columnsStandaloneItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStandaloneItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsStandaloneItem.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("length", new TableInfo.Column("length", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("freightHeight", new TableInfo.Column("freightHeight", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("freightLength", new TableInfo.Column("freightLength", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("freightWidth", new TableInfo.Column("freightWidth", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("freightWeight", new TableInfo.Column("freightWeight", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("delivered", new TableInfo.Column("delivered", "INTEGER", true, 0, null, 1));
        _columnsStandaloneItem.put("rejectMotiveId", new TableInfo.Column("rejectMotiveId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStandaloneItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStandaloneItem.add(new TableInfo.ForeignKey("Order", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStandaloneItem = new HashSet<TableInfo.Index>(1);
        _indicesStandaloneItem.add(new TableInfo.Index("index_StandaloneItem_parentId", false, Arrays.asList("parentId")));
        final TableInfo _infoStandaloneItem = new TableInfo("StandaloneItem", _columnsStandaloneItem, _foreignKeysStandaloneItem, _indicesStandaloneItem);
        final TableInfo _existingStandaloneItem = TableInfo.read(_db, "StandaloneItem");
        if (!_infoStandaloneItem.equals(_existingStandaloneItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StandaloneItem(com.dalnetia.janis.logistic.persistance.entity.StandaloneItem).\n"
                  + " Expected:\n" + _infoStandaloneItem + "\n"
                  + " Found:\n" + _existingStandaloneItem);
        }
        final HashMap<String, TableInfo.Column> _columnsBasketItem = new HashMap<String, TableInfo.Column>(16);
        // Here parentId is TEXT and nullable, matching Basket's TEXT key; setting true would fail
        // against the table createAllTables() builds.
        _columnsBasketItem.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBasketItem.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("ean", new TableInfo.Column("ean", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("length", new TableInfo.Column("length", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("freightHeight", new TableInfo.Column("freightHeight", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("freightLength", new TableInfo.Column("freightLength", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("freightWidth", new TableInfo.Column("freightWidth", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("freightWeight", new TableInfo.Column("freightWeight", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("delivered", new TableInfo.Column("delivered", "INTEGER", true, 0, null, 1));
        _columnsBasketItem.put("rejectMotiveId", new TableInfo.Column("rejectMotiveId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasketItem = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBasketItem.add(new TableInfo.ForeignKey("Basket", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBasketItem = new HashSet<TableInfo.Index>(1);
        _indicesBasketItem.add(new TableInfo.Index("index_BasketItem_parentId", false, Arrays.asList("parentId")));
        final TableInfo _infoBasketItem = new TableInfo("BasketItem", _columnsBasketItem, _foreignKeysBasketItem, _indicesBasketItem);
        final TableInfo _existingBasketItem = TableInfo.read(_db, "BasketItem");
        if (!_infoBasketItem.equals(_existingBasketItem)) {
          return new RoomOpenHelper.ValidationResult(false, "BasketItem(com.dalnetia.janis.logistic.persistance.entity.BasketItem).\n"
                  + " Expected:\n" + _infoBasketItem + "\n"
                  + " Found:\n" + _existingBasketItem);
        }
        // Eight columns; id is the AUTOINCREMENT key, described here simply as INTEGER, NOT NULL
        // and first in the primary key.
        final HashMap<String, TableInfo.Column> _columnsReceiver = new HashMap<String, TableInfo.Column>(8);
        _columnsReceiver.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReceiver.put("docNumber", new TableInfo.Column("docNumber", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsReceiver.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("docType", new TableInfo.Column("docType", "TEXT", false, 0, null, 1));
        // selected is a required INTEGER column.
        _columnsReceiver.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiver = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReceiver.add(new TableInfo.ForeignKey("Order", "CASCADE", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReceiver = new HashSet<TableInfo.Index>(1);
        _indicesReceiver.add(new TableInfo.Index("index_Receiver_orderId", false, Arrays.asList("orderId")));
        final TableInfo _infoReceiver = new TableInfo("Receiver", _columnsReceiver, _foreignKeysReceiver, _indicesReceiver);
        final TableInfo _existingReceiver = TableInfo.read(_db, "Receiver");
        if (!_infoReceiver.equals(_existingReceiver)) {
          return new RoomOpenHelper.ValidationResult(false, "Receiver(com.dalnetia.janis.logistic.persistance.entity.Receiver).\n"
                  + " Expected:\n" + _infoReceiver + "\n"
                  + " Found:\n" + _existingReceiver);
        }
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(5);
        _columnsClient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsClient.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsClient.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, 1));
        _columnsClient.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsClient.put("fallbackImageUrl", new TableInfo.Column("fallbackImageUrl", "TEXT", false, 0, null, 1));
        // Client has no foreign keys or indices, so both sets stay empty, and the table must also
        // have none for equals() to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClient = new TableInfo("Client", _columnsClient, _foreignKeysClient, _indicesClient);
        final TableInfo _existingClient = TableInfo.read(_db, "Client");
        if (!_infoClient.equals(_existingClient)) {
          return new RoomOpenHelper.ValidationResult(false, "Client(com.dalnetia.janis.logistic.persistance.entity.Client).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        final HashMap<String, TableInfo.Column> _columnsRequest = new HashMap<String, TableInfo.Column>(6);
        _columnsRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRequest.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, 1));
        _columnsRequest.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, 1));
        _columnsRequest.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
        _columnsRequest.put("hasImage", new TableInfo.Column("hasImage", "INTEGER", true, 0, null, 1));
        _columnsRequest.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        // No foreign key is expected for Request, so adding a REFERENCES clause to its CREATE
        // statement alone would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequest = new HashSet<TableInfo.Index>(1);
        _indicesRequest.add(new TableInfo.Index("index_Request_routeId", false, Arrays.asList("routeId")));
        final TableInfo _infoRequest = new TableInfo("Request", _columnsRequest, _foreignKeysRequest, _indicesRequest);
        final TableInfo _existingRequest = TableInfo.read(_db, "Request");
        if (!_infoRequest.equals(_existingRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "Request(com.dalnetia.janis.logistic.persistance.entity.Request).\n"
                  + " Expected:\n" + _infoRequest + "\n"
                  + " Found:\n" + _existingRequest);
        }
        final HashMap<String, TableInfo.Column> _columnsMotiveTypeEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMotiveTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMotiveTypeEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMotiveTypeEntity.put("motiveId", new TableInfo.Column("motiveId", "INTEGER", true, 0, null, 1));
        // parentId is the only nullable INTEGER column of MotiveTypeEntity; its NOT NULL flag is
        // false to match the bare INTEGER declaration.
        _columnsMotiveTypeEntity.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        _columnsMotiveTypeEntity.put("appliesToOrders", new TableInfo.Column("appliesToOrders", "INTEGER", true, 0, null, 1));
        _columnsMotiveTypeEntity.put("appliesToItems", new TableInfo.Column("appliesToItems", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotiveTypeEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMotiveTypeEntity.add(new TableInfo.ForeignKey("MotiveEntity", "CASCADE", "NO ACTION", Arrays.asList("motiveId"), Arrays.asList("id")));
        // Two indices are expected, one on parentId and one on motiveId, matching the two CREATE
        // INDEX statements for this table.
        final HashSet<TableInfo.Index> _indicesMotiveTypeEntity = new HashSet<TableInfo.Index>(2);
        _indicesMotiveTypeEntity.add(new TableInfo.Index("index_MotiveTypeEntity_parentId", false, Arrays.asList("parentId")));
        _indicesMotiveTypeEntity.add(new TableInfo.Index("index_MotiveTypeEntity_motiveId", false, Arrays.asList("motiveId")));
        final TableInfo _infoMotiveTypeEntity = new TableInfo("MotiveTypeEntity", _columnsMotiveTypeEntity, _foreignKeysMotiveTypeEntity, _indicesMotiveTypeEntity);
        final TableInfo _existingMotiveTypeEntity = TableInfo.read(_db, "MotiveTypeEntity");
        if (!_infoMotiveTypeEntity.equals(_existingMotiveTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MotiveTypeEntity(com.dalnetia.janis.logistic.persistance.entity.MotiveTypeEntity).\n"
                  + " Expected:\n" + _infoMotiveTypeEntity + "\n"
                  + " Found:\n" + _existingMotiveTypeEntity);
        }
        // Sized for the 28 Route columns put below.
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(28);
        _columnsRoute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoute.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
        _columnsRoute.put("ordersQty", new TableInfo.Column("ordersQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("itemsQty", new TableInfo.Column("itemsQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("basketsQty", new TableInfo.Column("basketsQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("attachedQty", new TableInfo.Column("attachedQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("detachedQty", new TableInfo.Column("detachedQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsRoute.put("originLat", new TableInfo.Column("originLat", "REAL", false, 0, null, 1));
        _columnsRoute.put("originLng", new TableInfo.Column("originLng", "REAL", false, 0, null, 1));
        _columnsRoute.put("truck_id", new TableInfo.Column("truck_id", "INTEGER", false, 0, null, 1));
        _columnsRoute.put("truck_refId", new TableInfo.Column("truck_refId", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_name", new TableInfo.Column("truck_name", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_plate", new TableInfo.Column("truck_plate", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_brand", new TableInfo.Column("truck_brand", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_model", new TableInfo.Column("truck_model", "TEXT", false, 0, null, 1));
        // truck_year is a nullable INTEGER, like every other truck_, driver_ and deliveryman_
        // column that holds a number.
        _columnsRoute.put("truck_year", new TableInfo.Column("truck_year", "INTEGER", false, 0, null, 1));
        _columnsRoute.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", false, 0, null, 1));
        _columnsRoute.put("driver_firstName", new TableInfo.Column("driver_firstName", "TEXT", false, 0, null, 1));
        _columnsRoute.put("driver_lastName", new TableInfo.Column("driver_lastName", "TEXT", false, 0, null, 1));
        _columnsRoute.put("driver_employeeId", new TableInfo.Column("driver_employeeId", "TEXT", false, 0, null, 1));
        _columnsRoute.put("driver_email", new TableInfo.Column("driver_email", "TEXT", false, 0, null, 1));
        _columnsRoute.put("deliveryman_id", new TableInfo.Column("deliveryman_id", "INTEGER", false, 0, null, 1));
        _columnsRoute.put("deliveryman_firstName", new TableInfo.Column("deliveryman_firstName", "TEXT", false, 0, null, 1));
        _columnsRoute.put("deliveryman_lastName", new TableInfo.Column("deliveryman_lastName", "TEXT", false, 0, null, 1));
        _columnsRoute.put("deliveryman_employeeId", new TableInfo.Column("deliveryman_employeeId", "TEXT", false, 0, null, 1));
        _columnsRoute.put("deliveryman_email", new TableInfo.Column("deliveryman_email", "TEXT", false, 0, null, 1));
        // Route references no other table and has no secondary index, so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoute = new TableInfo("Route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final TableInfo _existingRoute = TableInfo.read(_db, "Route");
        if (!_infoRoute.equals(_existingRoute)) {
          return new RoomOpenHelper.ValidationResult(false, "Route(com.dalnetia.janis.logistic.persistance.entity.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        final HashMap<String, TableInfo.Column> _columnsMotiveEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMotiveEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMotiveEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMotiveEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsMotiveEntity.put("appliesToOrders", new TableInfo.Column("appliesToOrders", "INTEGER", true, 0, null, 1));
        _columnsMotiveEntity.put("appliesToItems", new TableInfo.Column("appliesToItems", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotiveEntity = new HashSet<TableInfo.ForeignKey>(0);
        // createAllTables() also creates an index on id, so it has to be listed here for the two sides to agree.
        final HashSet<TableInfo.Index> _indicesMotiveEntity = new HashSet<TableInfo.Index>(1);
        _indicesMotiveEntity.add(new TableInfo.Index("index_MotiveEntity_id", false, Arrays.asList("id")));
        final TableInfo _infoMotiveEntity = new TableInfo("MotiveEntity", _columnsMotiveEntity, _foreignKeysMotiveEntity, _indicesMotiveEntity);
        final TableInfo _existingMotiveEntity = TableInfo.read(_db, "MotiveEntity");
        if (!_infoMotiveEntity.equals(_existingMotiveEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MotiveEntity(com.dalnetia.janis.logistic.persistance.entity.MotiveEntity).\n"
                  + " Expected:\n" + _infoMotiveEntity + "\n"
                  + " Found:\n" + _existingMotiveEntity);
        }
        // Six columns: the AUTOINCREMENT id, the required orderId, three nullable TEXT columns and
        // the required isCash flag.
        final HashMap<String, TableInfo.Column> _columnsPayments = new HashMap<String, TableInfo.Column>(6);
        _columnsPayments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPayments.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsPayments.put("paymentSystem", new TableInfo.Column("paymentSystem", "TEXT", false, 0, null, 1));
        _columnsPayments.put("paymentSystemName", new TableInfo.Column("paymentSystemName", "TEXT", false, 0, null, 1));
        _columnsPayments.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsPayments.put("isCash", new TableInfo.Column("isCash", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPayments.add(new TableInfo.ForeignKey("Order", "CASCADE", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPayments = new HashSet<TableInfo.Index>(1);
        _indicesPayments.add(new TableInfo.Index("index_Payments_orderId", false, Arrays.asList("orderId")));
        final TableInfo _infoPayments = new TableInfo("Payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
        final TableInfo _existingPayments = TableInfo.read(_db, "Payments");
        if (!_infoPayments.equals(_existingPayments)) {
          return new RoomOpenHelper.ValidationResult(false, "Payments(com.dalnetia.janis.logistic.persistance.entity.Payments).\n"
                  + " Expected:\n" + _infoPayments + "\n"
                  + " Found:\n" + _existingPayments);
        }
        // Reached only when all eleven tables matched; a null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "58329d83c376295b23b6338d9a6cf0b4", "74e9aa18556160e22ffb98e14de3dec3");
    // The context comes from the builder configuration and is needed to create the helper, so a
    // missing one stops here with an exception.
    final Context _context = config.context;
    // A null name is passed through unchanged; an open helper given no name works on an in-memory
    // database instead of a file.
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory chosen in the builder decides which SQLite helper implementation is created.
    final SupportSQLiteOpenHelper.Factory _factory = config.sqliteOpenHelperFactory;
    // The callback built above is attached here, so createAllTables(), onOpen() and the validation
    // run only when this helper first opens the database.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  // Empties every table in one transaction. Foreign keys are checked only at commit, so the
  // delete order does not matter.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Opening the writable database here may itself run creation or migration through the callback
    // above before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database object, not straight to _db, so Room's own
      // transaction bookkeeping stays in step.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The deletes run with foreign keys on, so cascades still remove child rows; the later
      // DELETE statements then find those tables already partly or fully empty.
      _db.execSQL("DELETE FROM `Order`");
      _db.execSQL("DELETE FROM `Basket`");
      _db.execSQL("DELETE FROM `StandaloneItem`");
      _db.execSQL("DELETE FROM `BasketItem`");
      _db.execSQL("DELETE FROM `Receiver`");
      _db.execSQL("DELETE FROM `Client`");
      _db.execSQL("DELETE FROM `Request`");
      _db.execSQL("DELETE FROM `MotiveTypeEntity`");
      _db.execSQL("DELETE FROM `Route`");
      _db.execSQL("DELETE FROM `MotiveEntity`");
      _db.execSQL("DELETE FROM `Payments`");
      // Without this mark, endTransaction() below rolls back every delete, for example when one of
      // the statements throws.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally makes sure it is closed whether the deletes succeeded or
      // failed.
      super.endTransaction();
      // When write-ahead logging is in use, the FULL checkpoint moves the logged changes into the
      // main file before it is compacted; the returned cursor is closed at once because its rows
      // are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so if the caller still holds an outer
      // transaction the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Type converters required by each DAO
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // None of the nine DAOs registers a type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExtraDao.class, Collections.emptyList());
    _typeConvertersMap.put(BasketDao.class, Collections.emptyList());
    _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(ReceiverDao.class, Collections.emptyList());
    _typeConvertersMap.put(ClientDao.class, Collections.emptyList());
    _typeConvertersMap.put(OrderCountDao.class, Collections.emptyList());
    _typeConvertersMap.put(MotiveDao.class, Collections.emptyList());
    _typeConvertersMap.put(RouteDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaymentDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Invalidation tracker over every table
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS tables, so there are no shadow tables to map to their content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are declared, so no view depends on any table.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same eleven tables that createAllTables() creates. A table added there is not covered here
    // unless it is also listed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Order","Basket","StandaloneItem","BasketItem","Receiver","Client","Request","MotiveTypeEntity","Route","MotiveEntity","Payments");
  }

  @Override
  public BasketDao basketDao() {
    // The lock-free read of the volatile field serves every call after the first without
    // synchronizing.
    if (_basketDao != null) {
      return _basketDao;
    } else {
      // Taking the lock on this database instance keeps two threads from each building their own
      // BasketDaoImpl.
      synchronized(this) {
        // The second check is needed because another thread may have filled the field between the
        // first read and taking the lock.
        if(_basketDao == null) {
          _basketDao = new BasketDaoImpl(this);
        }
        return _basketDao;
      }
    }
  }

  @Override
  public ClientDao clientDao() {
    // Same double-checked pattern as basketDao(), here for the ClientDaoImpl cached in
    // _receiverDao.
    if (_receiverDao != null) {
      return _receiverDao;
    } else {
      synchronized(this) {
        if(_receiverDao == null) {
          _receiverDao = new ClientDaoImpl(this);
        }
        return _receiverDao;
      }
    }
  }

  @Override
  public ItemDao itemDao() {
    // Same double-checked pattern, for the ItemDaoImpl cached in _standaloneItemDao.
    if (_standaloneItemDao != null) {
      return _standaloneItemDao;
    } else {
      synchronized(this) {
        if(_standaloneItemDao == null) {
          _standaloneItemDao = new ItemDaoImpl(this);
        }
        return _standaloneItemDao;
      }
    }
  }

  @Override
  public MotiveDao motiveDao() {
    // Same double-checked pattern, for the MotiveDaoImpl cached in _requestDao.
    if (_requestDao != null) {
      return _requestDao;
    } else {
      synchronized(this) {
        if(_requestDao == null) {
          _requestDao = new MotiveDaoImpl(this);
        }
        return _requestDao;
      }
    }
  }

  @Override
  public ExtraDao orderDao() {
    // Same double-checked pattern; the returned object is an OrderDaoImpl, exposed through the
    // ExtraDao type.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDaoImpl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public PaymentDao paymentDao() {
    // Same double-checked pattern, for the PaymentDaoImpl cached in _routeDao.
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new PaymentDaoImpl(this);
        }
        return _routeDao;
      }
    }
  }

  @Override
  public ReceiverDao receiverDao() {
    // Same double-checked pattern, for the ReceiverDaoImpl cached in _basketItemDao.
    if (_basketItemDao != null) {
      return _basketItemDao;
    } else {
      synchronized(this) {
        if(_basketItemDao == null) {
          _basketItemDao = new ReceiverDaoImpl(this);
        }
        return _basketItemDao;
      }
    }
  }

  @Override
  public OrderCountDao pendingDao() {
    // Same double-checked pattern; the returned object is a RequestCounter, exposed through the
    // OrderCountDao type.
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new RequestCounter(this);
        }
        return _clientDao;
      }
    }
  }

  @Override
  public RouteDao routeDao() {
    // Same double-checked pattern, for the RouteDaoImpl cached in _motiveTypeDao.
    if (_motiveTypeDao != null) {
      return _motiveTypeDao;
    } else {
      synchronized(this) {
        if(_motiveTypeDao == null) {
          _motiveTypeDao = new RouteDaoImpl(this);
        }
        return _motiveTypeDao;
      }
    }
  }
}
