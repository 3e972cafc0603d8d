package com.dalnetia.janis.logistic.persistance.database;

import android.content.Context;

import d.s.h_2;
import d.s.j_2;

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
 * The database covers eleven tables. Each DAO accessor creates its instance on first use and
 * returns that same instance afterwards.
 */
@SuppressWarnings("unchecked")
public final class JanisDatabase_Impl extends JanisDatabase {
  /**
   * Volatile so that a thread reading a non-null DAO outside the lock sees it fully built. The
   * double-checked creation in the accessors depends on this, for every field below as well.
   */
  public volatile BasketDao _basketDao;

  public volatile ClientDao _receiverDao;

  public volatile ItemDao _standaloneItemDao;

  public volatile MotiveDao _requestDao;

  public volatile ExtraDao _orderDao;

  public volatile PaymentDao _routeDao;

  public volatile ReceiverDao _basketItemDao;

  public volatile OrderCountDao _clientDao;

  public volatile RouteDao _motiveTypeDao;

  // Builds the open helper for schema version 12
  @Override
  public d.u.a.c_2 d(d.s.c_2 config) {
    // Version 12 is passed with two hash strings. The first is the same literal that a() writes
    // into room_master_table, so the two must change together whenever the table set changes.
    final j_2 _openCallback = new j_2(config, new j_2.a(12) {
      // Creates every table and index of the schema
      @Override
      public void a(d.u.a.b _db) {
        // Order is created before Route even though it references Route. SQLite resolves foreign
        // key targets when rows are written, not when a table is created, so this order works.
        // Deleting a Route deletes its Orders. That delete cascades to their Basket,
        // StandaloneItem, Receiver and Payments rows, and through Basket to BasketItem. The
        // cascades run only on a connection with SQLite foreign key enforcement switched on.
        _db.o("CREATE TABLE IF NOT EXISTS `Order` (`id` INTEGER NOT NULL, `routeId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `deliveryOrder` INTEGER NOT NULL, `window` TEXT, `windowStartDate` TEXT, `windowEndDate` TEXT, `ecomId` TEXT, `ecomIdAlt` TEXT, `deliveredState` INTEGER NOT NULL, `startedTime` INTEGER NOT NULL, `arrivedTime` INTEGER NOT NULL, `finishedTime` INTEGER NOT NULL, `notDeliveredMotiveId` INTEGER NOT NULL, `time` TEXT, `allowUnauthorizedPeople` INTEGER NOT NULL, `toPaidByClient` REAL, `address_country` TEXT, `address_lat` REAL, `address_lng` REAL, `address_fullAddress` TEXT, `address_state` TEXT, `address_city` TEXT, `address_neighborhood` TEXT, `address_postalCode` TEXT, `address_streetName` TEXT, `address_streetNumber` TEXT, `address_streetComplement` TEXT, `address_reference` TEXT, `customer_id` INTEGER, `customer_firstName` TEXT, `customer_lastName` TEXT, `customer_email` TEXT, `customer_phone` TEXT, `customer_docType` TEXT, `customer_docNumber` TEXT, `store_id` INTEGER, `store_refId` TEXT, `store_name` TEXT, `store_state` TEXT, `store_city` TEXT, `store_postalCode` TEXT, `store_streetName` TEXT, `store_streetNumber` TEXT, `store_lat` REAL, `store_lng` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`routeId`) REFERENCES `Route`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The child-key index lets cascade deletes and lookups by route avoid scanning the whole
        // table.
        _db.o("CREATE INDEX IF NOT EXISTS `index_Order_routeId` ON `Order` (`routeId`)");
        // Basket ids are TEXT, and BasketItem.parentId is declared TEXT to match them.
        _db.o("CREATE TABLE IF NOT EXISTS `Basket` (`id` TEXT NOT NULL, `refId` TEXT, `orderId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.o("CREATE INDEX IF NOT EXISTS `index_Basket_orderId` ON `Basket` (`orderId`)");
        // parentId is NOT NULL, so every StandaloneItem names an owning Order and is removed with
        // it.
        _db.o("CREATE TABLE IF NOT EXISTS `StandaloneItem` (`parentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `refId` TEXT, `ean` TEXT, `name` TEXT, `imageUrl` TEXT, `height` REAL NOT NULL, `length` REAL NOT NULL, `width` REAL NOT NULL, `weight` REAL NOT NULL, `freightHeight` REAL NOT NULL, `freightLength` REAL NOT NULL, `freightWidth` REAL NOT NULL, `freightWeight` REAL NOT NULL, `delivered` INTEGER NOT NULL, `rejectMotiveId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.o("CREATE INDEX IF NOT EXISTS `index_StandaloneItem_parentId` ON `StandaloneItem` (`parentId`)");
        // parentId here may be NULL. SQLite does not check a NULL foreign key, so such a row
        // belongs to no basket and is never removed by a basket delete.
        _db.o("CREATE TABLE IF NOT EXISTS `BasketItem` (`parentId` TEXT, `id` INTEGER NOT NULL, `refId` TEXT, `ean` TEXT, `name` TEXT, `imageUrl` TEXT, `height` REAL NOT NULL, `length` REAL NOT NULL, `width` REAL NOT NULL, `weight` REAL NOT NULL, `freightHeight` REAL NOT NULL, `freightLength` REAL NOT NULL, `freightWidth` REAL NOT NULL, `freightWeight` REAL NOT NULL, `delivered` INTEGER NOT NULL, `rejectMotiveId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `Basket`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.o("CREATE INDEX IF NOT EXISTS `index_BasketItem_parentId` ON `BasketItem` (`parentId`)");
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so ids only grow.
        _db.o("CREATE TABLE IF NOT EXISTS `Receiver` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docNumber` TEXT, `orderId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `name` TEXT, `docType` TEXT, `selected` INTEGER NOT NULL, FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.o("CREATE INDEX IF NOT EXISTS `index_Receiver_orderId` ON `Receiver` (`orderId`)");
        _db.o("CREATE TABLE IF NOT EXISTS `Client` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `storeName` TEXT, `imageUrl` TEXT, `fallbackImageUrl` TEXT)");
        // routeId has an index but no foreign key. Request rows outlive the deletion of their
        // Route, and nothing ties them to an existing route.
        _db.o("CREATE TABLE IF NOT EXISTS `Request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeId` INTEGER NOT NULL, `endpoint` TEXT, `json` TEXT, `hasImage` INTEGER NOT NULL, `token` TEXT)");
        _db.o("CREATE INDEX IF NOT EXISTS `index_Request_routeId` ON `Request` (`routeId`)");
        // motiveId cascades from MotiveEntity. parentId is nullable and indexed but unconstrained,
        // so nothing checks that it points at an existing row.
        _db.o("CREATE TABLE IF NOT EXISTS `MotiveTypeEntity` (`id` INTEGER NOT NULL, `name` TEXT, `motiveId` INTEGER NOT NULL, `parentId` INTEGER, `appliesToOrders` INTEGER NOT NULL, `appliesToItems` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`motiveId`) REFERENCES `MotiveEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.o("CREATE INDEX IF NOT EXISTS `index_MotiveTypeEntity_parentId` ON `MotiveTypeEntity` (`parentId`)");
        _db.o("CREATE INDEX IF NOT EXISTS `index_MotiveTypeEntity_motiveId` ON `MotiveTypeEntity` (`motiveId`)");
        // Route references no other table and sits at the root of the cascade chain. The truck_,
        // driver_ and deliveryman_ groups are nullable, so a route can be stored without them.
        _db.o("CREATE TABLE IF NOT EXISTS `Route` (`id` INTEGER NOT NULL, `refId` TEXT, `ordersQty` INTEGER NOT NULL, `itemsQty` INTEGER NOT NULL, `basketsQty` INTEGER NOT NULL, `attachedQty` INTEGER NOT NULL, `detachedQty` INTEGER NOT NULL, `status` INTEGER NOT NULL, `token` TEXT, `originLat` REAL, `originLng` REAL, `truck_id` INTEGER, `truck_refId` TEXT, `truck_name` TEXT, `truck_plate` TEXT, `truck_brand` TEXT, `truck_model` TEXT, `truck_year` INTEGER, `driver_id` INTEGER, `driver_firstName` TEXT, `driver_lastName` TEXT, `driver_employeeId` TEXT, `driver_email` TEXT, `deliveryman_id` INTEGER, `deliveryman_firstName` TEXT, `deliveryman_lastName` TEXT, `deliveryman_employeeId` TEXT, `deliveryman_email` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS `MotiveEntity` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `appliesToOrders` INTEGER NOT NULL, `appliesToItems` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.o("CREATE INDEX IF NOT EXISTS `index_MotiveEntity_id` ON `MotiveEntity` (`id`)");
        // value has TEXT affinity, so an amount bound here as a number is stored as text.
        _db.o("CREATE TABLE IF NOT EXISTS `Payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `paymentSystem` TEXT, `paymentSystemName` TEXT, `value` TEXT, `isCash` INTEGER NOT NULL, FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.o("CREATE INDEX IF NOT EXISTS `index_Payments_orderId` ON `Payments` (`orderId`)");
        // Every statement here uses IF NOT EXISTS, so running the script against a file that
        // already has these tables leaves them and their rows in place.
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row. A second run overwrites it instead
        // of failing on the primary key.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58329d83c376295b23b6338d9a6cf0b4')");
      }

      // Compares each expected table with the one found in the database
      @Override
      public j_2.b b(d.u.a.b _db) {
        // One entry per Order column, 46 in all, and the map is sized to match. Each entry mirrors
        // the CREATE statement. The boolean is true exactly where the column is NOT NULL, and the
        // following number is 1 only for the primary key column id. A column added to the CREATE
        // statement needs an entry here too, or the two sides no longer agree.
        final HashMap<String, d.s.o.c_2.a> _columnsOrder = new HashMap<String, d.s.o.c_2.a>(46);
        _columnsOrder.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsOrder.put("routeId", new d.s.o.c_2.a("routeId", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("status", new d.s.o.c_2.a("status", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("deliveryOrder", new d.s.o.c_2.a("deliveryOrder", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("window", new d.s.o.c_2.a("window", "TEXT", false, 0, null, 1));
        _columnsOrder.put("windowStartDate", new d.s.o.c_2.a("windowStartDate", "TEXT", false, 0, null, 1));
        _columnsOrder.put("windowEndDate", new d.s.o.c_2.a("windowEndDate", "TEXT", false, 0, null, 1));
        _columnsOrder.put("ecomId", new d.s.o.c_2.a("ecomId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("ecomIdAlt", new d.s.o.c_2.a("ecomIdAlt", "TEXT", false, 0, null, 1));
        _columnsOrder.put("deliveredState", new d.s.o.c_2.a("deliveredState", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("startedTime", new d.s.o.c_2.a("startedTime", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("arrivedTime", new d.s.o.c_2.a("arrivedTime", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("finishedTime", new d.s.o.c_2.a("finishedTime", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("notDeliveredMotiveId", new d.s.o.c_2.a("notDeliveredMotiveId", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("time", new d.s.o.c_2.a("time", "TEXT", false, 0, null, 1));
        _columnsOrder.put("allowUnauthorizedPeople", new d.s.o.c_2.a("allowUnauthorizedPeople", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("toPaidByClient", new d.s.o.c_2.a("toPaidByClient", "REAL", false, 0, null, 1));
        _columnsOrder.put("address_country", new d.s.o.c_2.a("address_country", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_lat", new d.s.o.c_2.a("address_lat", "REAL", false, 0, null, 1));
        _columnsOrder.put("address_lng", new d.s.o.c_2.a("address_lng", "REAL", false, 0, null, 1));
        _columnsOrder.put("address_fullAddress", new d.s.o.c_2.a("address_fullAddress", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_state", new d.s.o.c_2.a("address_state", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_city", new d.s.o.c_2.a("address_city", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_neighborhood", new d.s.o.c_2.a("address_neighborhood", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_postalCode", new d.s.o.c_2.a("address_postalCode", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_streetName", new d.s.o.c_2.a("address_streetName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_streetNumber", new d.s.o.c_2.a("address_streetNumber", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_streetComplement", new d.s.o.c_2.a("address_streetComplement", "TEXT", false, 0, null, 1));
        _columnsOrder.put("address_reference", new d.s.o.c_2.a("address_reference", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_id", new d.s.o.c_2.a("customer_id", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("customer_firstName", new d.s.o.c_2.a("customer_firstName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_lastName", new d.s.o.c_2.a("customer_lastName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_email", new d.s.o.c_2.a("customer_email", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_phone", new d.s.o.c_2.a("customer_phone", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_docType", new d.s.o.c_2.a("customer_docType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("customer_docNumber", new d.s.o.c_2.a("customer_docNumber", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_id", new d.s.o.c_2.a("store_id", "INTEGER", false, 0, null, 1));
        _columnsOrder.put("store_refId", new d.s.o.c_2.a("store_refId", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_name", new d.s.o.c_2.a("store_name", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_state", new d.s.o.c_2.a("store_state", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_city", new d.s.o.c_2.a("store_city", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_postalCode", new d.s.o.c_2.a("store_postalCode", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_streetName", new d.s.o.c_2.a("store_streetName", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_streetNumber", new d.s.o.c_2.a("store_streetNumber", "TEXT", false, 0, null, 1));
        _columnsOrder.put("store_lat", new d.s.o.c_2.a("store_lat", "REAL", false, 0, null, 1));
        _columnsOrder.put("store_lng", new d.s.o.c_2.a("store_lng", "REAL", false, 0, null, 1));
        final HashSet<d.s.o.c_2.b> _foreignKeysOrder = new HashSet<d.s.o.c_2.b>(1);
        // The delete action comes before the update action, the reverse of the SQL text: ON UPDATE
        // NO ACTION ON DELETE CASCADE is written here as "CASCADE", "NO ACTION".
        _foreignKeysOrder.add(new d.s.o.c_2.b("Route", "CASCADE", "NO ACTION", Arrays.asList("routeId"), Arrays.asList("id")));
        final HashSet<d.s.o.c_2.d_2> _indicesOrder = new HashSet<d.s.o.c_2.d_2>(1);
        // The index name must equal the one in the matching CREATE INDEX in a(), because it is
        // part of what is compared.
        _indicesOrder.add(new d.s.o.c_2.d_2("index_Order_routeId", false, Arrays.asList("routeId")));
        final d.s.o.c_2 _infoOrder = new d.s.o.c_2("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        // Reads the table as it exists in the database file being opened.
        final d.s.o.c_2 _existingOrder = d.s.o.c_2.a(_db, "Order");
        // Tables are checked in sequence and the method returns at the first difference. A failure
        // report therefore names only that table, even when several differ.
        if (!_infoOrder.equals(_existingOrder)) {
          // The message carries both descriptions so the differing column, key or index can be
          // read off directly.
          return new j_2.b(false, "Order(com.dalnetia.janis.logistic.persistance.entity.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // Three columns. id is a TEXT primary key, the only non-INTEGER key in the schema.
        final HashMap<String, d.s.o.c_2.a> _columnsBasket = new HashMap<String, d.s.o.c_2.a>(3);
        _columnsBasket.put("id", new d.s.o.c_2.a("id", "TEXT", true, 1, null, 1));
        _columnsBasket.put("refId", new d.s.o.c_2.a("refId", "TEXT", false, 0, null, 1));
        _columnsBasket.put("orderId", new d.s.o.c_2.a("orderId", "INTEGER", true, 0, null, 1));
        final HashSet<d.s.o.c_2.b> _foreignKeysBasket = new HashSet<d.s.o.c_2.b>(1);
        _foreignKeysBasket.add(new d.s.o.c_2.b("Order", "CASCADE", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        final HashSet<d.s.o.c_2.d_2> _indicesBasket = new HashSet<d.s.o.c_2.d_2>(1);
        _indicesBasket.add(new d.s.o.c_2.d_2("index_Basket_orderId", false, Arrays.asList("orderId")));
        final d.s.o.c_2 _infoBasket = new d.s.o.c_2("Basket", _columnsBasket, _foreignKeysBasket, _indicesBasket);
        final d.s.o.c_2 _existingBasket = d.s.o.c_2.a(_db, "Basket");
        if (!_infoBasket.equals(_existingBasket)) {
          return new j_2.b(false, "Basket(com.dalnetia.janis.logistic.persistance.entity.Basket).\n"
                  + " Expected:\n" + _infoBasket + "\n"
                  + " Found:\n" + _existingBasket);
        }
        // These are the same sixteen columns as BasketItem. The only difference is parentId, which
        // here is INTEGER NOT NULL and points at Order instead of Basket.
        final HashMap<String, d.s.o.c_2.a> _columnsStandaloneItem = new HashMap<String, d.s.o.c_2.a>(16);
        _columnsStandaloneItem.put("parentId", new d.s.o.c_2.a("parentId", "INTEGER", true, 0, null, 1));
        _columnsStandaloneItem.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsStandaloneItem.put("refId", new d.s.o.c_2.a("refId", "TEXT", false, 0, null, 1));
        _columnsStandaloneItem.put("ean", new d.s.o.c_2.a("ean", "TEXT", false, 0, null, 1));
        _columnsStandaloneItem.put("name", new d.s.o.c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsStandaloneItem.put("imageUrl", new d.s.o.c_2.a("imageUrl", "TEXT", false, 0, null, 1));
        _columnsStandaloneItem.put("height", new d.s.o.c_2.a("height", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("length", new d.s.o.c_2.a("length", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("width", new d.s.o.c_2.a("width", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("weight", new d.s.o.c_2.a("weight", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("freightHeight", new d.s.o.c_2.a("freightHeight", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("freightLength", new d.s.o.c_2.a("freightLength", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("freightWidth", new d.s.o.c_2.a("freightWidth", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("freightWeight", new d.s.o.c_2.a("freightWeight", "REAL", true, 0, null, 1));
        _columnsStandaloneItem.put("delivered", new d.s.o.c_2.a("delivered", "INTEGER", true, 0, null, 1));
        _columnsStandaloneItem.put("rejectMotiveId", new d.s.o.c_2.a("rejectMotiveId", "INTEGER", true, 0, null, 1));
        final HashSet<d.s.o.c_2.b> _foreignKeysStandaloneItem = new HashSet<d.s.o.c_2.b>(1);
        _foreignKeysStandaloneItem.add(new d.s.o.c_2.b("Order", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<d.s.o.c_2.d_2> _indicesStandaloneItem = new HashSet<d.s.o.c_2.d_2>(1);
        _indicesStandaloneItem.add(new d.s.o.c_2.d_2("index_StandaloneItem_parentId", false, Arrays.asList("parentId")));
        final d.s.o.c_2 _infoStandaloneItem = new d.s.o.c_2("StandaloneItem", _columnsStandaloneItem, _foreignKeysStandaloneItem, _indicesStandaloneItem);
        final d.s.o.c_2 _existingStandaloneItem = d.s.o.c_2.a(_db, "StandaloneItem");
        if (!_infoStandaloneItem.equals(_existingStandaloneItem)) {
          return new j_2.b(false, "StandaloneItem(com.dalnetia.janis.logistic.persistance.entity.StandaloneItem).\n"
                  + " Expected:\n" + _infoStandaloneItem + "\n"
                  + " Found:\n" + _existingStandaloneItem);
        }
        final HashMap<String, d.s.o.c_2.a> _columnsBasketItem = new HashMap<String, d.s.o.c_2.a>(16);
        // This is false because BasketItem.parentId has no NOT NULL in its CREATE statement.
        // Changing it on one side only makes the tables differ.
        _columnsBasketItem.put("parentId", new d.s.o.c_2.a("parentId", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsBasketItem.put("refId", new d.s.o.c_2.a("refId", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("ean", new d.s.o.c_2.a("ean", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("name", new d.s.o.c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("imageUrl", new d.s.o.c_2.a("imageUrl", "TEXT", false, 0, null, 1));
        _columnsBasketItem.put("height", new d.s.o.c_2.a("height", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("length", new d.s.o.c_2.a("length", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("width", new d.s.o.c_2.a("width", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("weight", new d.s.o.c_2.a("weight", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("freightHeight", new d.s.o.c_2.a("freightHeight", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("freightLength", new d.s.o.c_2.a("freightLength", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("freightWidth", new d.s.o.c_2.a("freightWidth", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("freightWeight", new d.s.o.c_2.a("freightWeight", "REAL", true, 0, null, 1));
        _columnsBasketItem.put("delivered", new d.s.o.c_2.a("delivered", "INTEGER", true, 0, null, 1));
        _columnsBasketItem.put("rejectMotiveId", new d.s.o.c_2.a("rejectMotiveId", "INTEGER", true, 0, null, 1));
        final HashSet<d.s.o.c_2.b> _foreignKeysBasketItem = new HashSet<d.s.o.c_2.b>(1);
        _foreignKeysBasketItem.add(new d.s.o.c_2.b("Basket", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<d.s.o.c_2.d_2> _indicesBasketItem = new HashSet<d.s.o.c_2.d_2>(1);
        _indicesBasketItem.add(new d.s.o.c_2.d_2("index_BasketItem_parentId", false, Arrays.asList("parentId")));
        final d.s.o.c_2 _infoBasketItem = new d.s.o.c_2("BasketItem", _columnsBasketItem, _foreignKeysBasketItem, _indicesBasketItem);
        final d.s.o.c_2 _existingBasketItem = d.s.o.c_2.a(_db, "BasketItem");
        if (!_infoBasketItem.equals(_existingBasketItem)) {
          return new j_2.b(false, "BasketItem(com.dalnetia.janis.logistic.persistance.entity.BasketItem).\n"
                  + " Expected:\n" + _infoBasketItem + "\n"
                  + " Found:\n" + _existingBasketItem);
        }
        // id is the AUTOINCREMENT key and is still described with primary key position 1.
        final HashMap<String, d.s.o.c_2.a> _columnsReceiver = new HashMap<String, d.s.o.c_2.a>(8);
        _columnsReceiver.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsReceiver.put("docNumber", new d.s.o.c_2.a("docNumber", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("orderId", new d.s.o.c_2.a("orderId", "INTEGER", true, 0, null, 1));
        _columnsReceiver.put("firstName", new d.s.o.c_2.a("firstName", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("lastName", new d.s.o.c_2.a("lastName", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("name", new d.s.o.c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("docType", new d.s.o.c_2.a("docType", "TEXT", false, 0, null, 1));
        _columnsReceiver.put("selected", new d.s.o.c_2.a("selected", "INTEGER", true, 0, null, 1));
        final HashSet<d.s.o.c_2.b> _foreignKeysReceiver = new HashSet<d.s.o.c_2.b>(1);
        _foreignKeysReceiver.add(new d.s.o.c_2.b("Order", "CASCADE", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        final HashSet<d.s.o.c_2.d_2> _indicesReceiver = new HashSet<d.s.o.c_2.d_2>(1);
        _indicesReceiver.add(new d.s.o.c_2.d_2("index_Receiver_orderId", false, Arrays.asList("orderId")));
        final d.s.o.c_2 _infoReceiver = new d.s.o.c_2("Receiver", _columnsReceiver, _foreignKeysReceiver, _indicesReceiver);
        final d.s.o.c_2 _existingReceiver = d.s.o.c_2.a(_db, "Receiver");
        if (!_infoReceiver.equals(_existingReceiver)) {
          return new j_2.b(false, "Receiver(com.dalnetia.janis.logistic.persistance.entity.Receiver).\n"
                  + " Expected:\n" + _infoReceiver + "\n"
                  + " Found:\n" + _existingReceiver);
        }
        final HashMap<String, d.s.o.c_2.a> _columnsClient = new HashMap<String, d.s.o.c_2.a>(5);
        _columnsClient.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsClient.put("name", new d.s.o.c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsClient.put("storeName", new d.s.o.c_2.a("storeName", "TEXT", false, 0, null, 1));
        _columnsClient.put("imageUrl", new d.s.o.c_2.a("imageUrl", "TEXT", false, 0, null, 1));
        _columnsClient.put("fallbackImageUrl", new d.s.o.c_2.a("fallbackImageUrl", "TEXT", false, 0, null, 1));
        // Client has no foreign keys or indices. An index or key added to the table without being
        // added here makes the check fail.
        final HashSet<d.s.o.c_2.b> _foreignKeysClient = new HashSet<d.s.o.c_2.b>(0);
        final HashSet<d.s.o.c_2.d_2> _indicesClient = new HashSet<d.s.o.c_2.d_2>(0);
        final d.s.o.c_2 _infoClient = new d.s.o.c_2("Client", _columnsClient, _foreignKeysClient, _indicesClient);
        final d.s.o.c_2 _existingClient = d.s.o.c_2.a(_db, "Client");
        if (!_infoClient.equals(_existingClient)) {
          return new j_2.b(false, "Client(com.dalnetia.janis.logistic.persistance.entity.Client).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        final HashMap<String, d.s.o.c_2.a> _columnsRequest = new HashMap<String, d.s.o.c_2.a>(6);
        _columnsRequest.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsRequest.put("routeId", new d.s.o.c_2.a("routeId", "INTEGER", true, 0, null, 1));
        _columnsRequest.put("endpoint", new d.s.o.c_2.a("endpoint", "TEXT", false, 0, null, 1));
        _columnsRequest.put("json", new d.s.o.c_2.a("json", "TEXT", false, 0, null, 1));
        _columnsRequest.put("hasImage", new d.s.o.c_2.a("hasImage", "INTEGER", true, 0, null, 1));
        _columnsRequest.put("token", new d.s.o.c_2.a("token", "TEXT", false, 0, null, 1));
        // Empty because Request.routeId carries an index but no foreign key.
        final HashSet<d.s.o.c_2.b> _foreignKeysRequest = new HashSet<d.s.o.c_2.b>(0);
        final HashSet<d.s.o.c_2.d_2> _indicesRequest = new HashSet<d.s.o.c_2.d_2>(1);
        _indicesRequest.add(new d.s.o.c_2.d_2("index_Request_routeId", false, Arrays.asList("routeId")));
        final d.s.o.c_2 _infoRequest = new d.s.o.c_2("Request", _columnsRequest, _foreignKeysRequest, _indicesRequest);
        final d.s.o.c_2 _existingRequest = d.s.o.c_2.a(_db, "Request");
        if (!_infoRequest.equals(_existingRequest)) {
          return new j_2.b(false, "Request(com.dalnetia.janis.logistic.persistance.entity.Request).\n"
                  + " Expected:\n" + _infoRequest + "\n"
                  + " Found:\n" + _existingRequest);
        }
        final HashMap<String, d.s.o.c_2.a> _columnsMotiveTypeEntity = new HashMap<String, d.s.o.c_2.a>(6);
        _columnsMotiveTypeEntity.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsMotiveTypeEntity.put("name", new d.s.o.c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsMotiveTypeEntity.put("motiveId", new d.s.o.c_2.a("motiveId", "INTEGER", true, 0, null, 1));
        _columnsMotiveTypeEntity.put("parentId", new d.s.o.c_2.a("parentId", "INTEGER", false, 0, null, 1));
        _columnsMotiveTypeEntity.put("appliesToOrders", new d.s.o.c_2.a("appliesToOrders", "INTEGER", true, 0, null, 1));
        _columnsMotiveTypeEntity.put("appliesToItems", new d.s.o.c_2.a("appliesToItems", "INTEGER", true, 0, null, 1));
        final HashSet<d.s.o.c_2.b> _foreignKeysMotiveTypeEntity = new HashSet<d.s.o.c_2.b>(1);
        _foreignKeysMotiveTypeEntity.add(new d.s.o.c_2.b("MotiveEntity", "CASCADE", "NO ACTION", Arrays.asList("motiveId"), Arrays.asList("id")));
        // Two indices, one per column. parentId is indexed although it is not constrained.
        final HashSet<d.s.o.c_2.d_2> _indicesMotiveTypeEntity = new HashSet<d.s.o.c_2.d_2>(2);
        _indicesMotiveTypeEntity.add(new d.s.o.c_2.d_2("index_MotiveTypeEntity_parentId", false, Arrays.asList("parentId")));
        _indicesMotiveTypeEntity.add(new d.s.o.c_2.d_2("index_MotiveTypeEntity_motiveId", false, Arrays.asList("motiveId")));
        final d.s.o.c_2 _infoMotiveTypeEntity = new d.s.o.c_2("MotiveTypeEntity", _columnsMotiveTypeEntity, _foreignKeysMotiveTypeEntity, _indicesMotiveTypeEntity);
        final d.s.o.c_2 _existingMotiveTypeEntity = d.s.o.c_2.a(_db, "MotiveTypeEntity");
        if (!_infoMotiveTypeEntity.equals(_existingMotiveTypeEntity)) {
          return new j_2.b(false, "MotiveTypeEntity(com.dalnetia.janis.logistic.persistance.entity.MotiveTypeEntity).\n"
                  + " Expected:\n" + _infoMotiveTypeEntity + "\n"
                  + " Found:\n" + _existingMotiveTypeEntity);
        }
        // Twenty-eight columns, including the prefixed truck, driver and deliveryman groups.
        final HashMap<String, d.s.o.c_2.a> _columnsRoute = new HashMap<String, d.s.o.c_2.a>(28);
        _columnsRoute.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsRoute.put("refId", new d.s.o.c_2.a("refId", "TEXT", false, 0, null, 1));
        _columnsRoute.put("ordersQty", new d.s.o.c_2.a("ordersQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("itemsQty", new d.s.o.c_2.a("itemsQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("basketsQty", new d.s.o.c_2.a("basketsQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("attachedQty", new d.s.o.c_2.a("attachedQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("detachedQty", new d.s.o.c_2.a("detachedQty", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("status", new d.s.o.c_2.a("status", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("token", new d.s.o.c_2.a("token", "TEXT", false, 0, null, 1));
        _columnsRoute.put("originLat", new d.s.o.c_2.a("originLat", "REAL", false, 0, null, 1));
        _columnsRoute.put("originLng", new d.s.o.c_2.a("originLng", "REAL", false, 0, null, 1));
        _columnsRoute.put("truck_id", new d.s.o.c_2.a("truck_id", "INTEGER", false, 0, null, 1));
        _columnsRoute.put("truck_refId", new d.s.o.c_2.a("truck_refId", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_name", new d.s.o.c_2.a("truck_name", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_plate", new d.s.o.c_2.a("truck_plate", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_brand", new d.s.o.c_2.a("truck_brand", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_model", new d.s.o.c_2.a("truck_model", "TEXT", false, 0, null, 1));
        _columnsRoute.put("truck_year", new d.s.o.c_2.a("truck_year", "INTEGER", false, 0, null, 1));
        _columnsRoute.put("driver_id", new d.s.o.c_2.a("driver_id", "INTEGER", false, 0, null, 1));
        _columnsRoute.put("driver_firstName", new d.s.o.c_2.a("driver_firstName", "TEXT", false, 0, null, 1));
        _columnsRoute.put("driver_lastName", new d.s.o.c_2.a("driver_lastName", "TEXT", false, 0, null, 1));
        _columnsRoute.put("driver_employeeId", new d.s.o.c_2.a("driver_employeeId", "TEXT", false, 0, null, 1));
        _columnsRoute.put("driver_email", new d.s.o.c_2.a("driver_email", "TEXT", false, 0, null, 1));
        _columnsRoute.put("deliveryman_id", new d.s.o.c_2.a("deliveryman_id", "INTEGER", false, 0, null, 1));
        _columnsRoute.put("deliveryman_firstName", new d.s.o.c_2.a("deliveryman_firstName", "TEXT", false, 0, null, 1));
        _columnsRoute.put("deliveryman_lastName", new d.s.o.c_2.a("deliveryman_lastName", "TEXT", false, 0, null, 1));
        _columnsRoute.put("deliveryman_employeeId", new d.s.o.c_2.a("deliveryman_employeeId", "TEXT", false, 0, null, 1));
        _columnsRoute.put("deliveryman_email", new d.s.o.c_2.a("deliveryman_email", "TEXT", false, 0, null, 1));
        // Route declares no foreign keys or indices of its own. Order's key points at it instead.
        final HashSet<d.s.o.c_2.b> _foreignKeysRoute = new HashSet<d.s.o.c_2.b>(0);
        final HashSet<d.s.o.c_2.d_2> _indicesRoute = new HashSet<d.s.o.c_2.d_2>(0);
        final d.s.o.c_2 _infoRoute = new d.s.o.c_2("Route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final d.s.o.c_2 _existingRoute = d.s.o.c_2.a(_db, "Route");
        if (!_infoRoute.equals(_existingRoute)) {
          return new j_2.b(false, "Route(com.dalnetia.janis.logistic.persistance.entity.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        final HashMap<String, d.s.o.c_2.a> _columnsMotiveEntity = new HashMap<String, d.s.o.c_2.a>(5);
        _columnsMotiveEntity.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsMotiveEntity.put("name", new d.s.o.c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsMotiveEntity.put("description", new d.s.o.c_2.a("description", "TEXT", false, 0, null, 1));
        _columnsMotiveEntity.put("appliesToOrders", new d.s.o.c_2.a("appliesToOrders", "INTEGER", true, 0, null, 1));
        _columnsMotiveEntity.put("appliesToItems", new d.s.o.c_2.a("appliesToItems", "INTEGER", true, 0, null, 1));
        final HashSet<d.s.o.c_2.b> _foreignKeysMotiveEntity = new HashSet<d.s.o.c_2.b>(0);
        // a() also creates an index on id, so it has to be listed here for the two sides to agree.
        final HashSet<d.s.o.c_2.d_2> _indicesMotiveEntity = new HashSet<d.s.o.c_2.d_2>(1);
        _indicesMotiveEntity.add(new d.s.o.c_2.d_2("index_MotiveEntity_id", false, Arrays.asList("id")));
        final d.s.o.c_2 _infoMotiveEntity = new d.s.o.c_2("MotiveEntity", _columnsMotiveEntity, _foreignKeysMotiveEntity, _indicesMotiveEntity);
        final d.s.o.c_2 _existingMotiveEntity = d.s.o.c_2.a(_db, "MotiveEntity");
        if (!_infoMotiveEntity.equals(_existingMotiveEntity)) {
          return new j_2.b(false, "MotiveEntity(com.dalnetia.janis.logistic.persistance.entity.MotiveEntity).\n"
                  + " Expected:\n" + _infoMotiveEntity + "\n"
                  + " Found:\n" + _existingMotiveEntity);
        }
        // Payments rows are removed together with their Order through the cascade key below.
        final HashMap<String, d.s.o.c_2.a> _columnsPayments = new HashMap<String, d.s.o.c_2.a>(6);
        _columnsPayments.put("id", new d.s.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsPayments.put("orderId", new d.s.o.c_2.a("orderId", "INTEGER", true, 0, null, 1));
        _columnsPayments.put("paymentSystem", new d.s.o.c_2.a("paymentSystem", "TEXT", false, 0, null, 1));
        _columnsPayments.put("paymentSystemName", new d.s.o.c_2.a("paymentSystemName", "TEXT", false, 0, null, 1));
        _columnsPayments.put("value", new d.s.o.c_2.a("value", "TEXT", false, 0, null, 1));
        _columnsPayments.put("isCash", new d.s.o.c_2.a("isCash", "INTEGER", true, 0, null, 1));
        final HashSet<d.s.o.c_2.b> _foreignKeysPayments = new HashSet<d.s.o.c_2.b>(1);
        _foreignKeysPayments.add(new d.s.o.c_2.b("Order", "CASCADE", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        final HashSet<d.s.o.c_2.d_2> _indicesPayments = new HashSet<d.s.o.c_2.d_2>(1);
        _indicesPayments.add(new d.s.o.c_2.d_2("index_Payments_orderId", false, Arrays.asList("orderId")));
        final d.s.o.c_2 _infoPayments = new d.s.o.c_2("Payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
        final d.s.o.c_2 _existingPayments = d.s.o.c_2.a(_db, "Payments");
        if (!_infoPayments.equals(_existingPayments)) {
          return new j_2.b(false, "Payments(com.dalnetia.janis.logistic.persistance.entity.Payments).\n"
                  + " Expected:\n" + _infoPayments + "\n"
                  + " Found:\n" + _existingPayments);
        }
        // Reached only when all eleven tables matched.
        return new j_2.b(true, null);
      }
    }, "58329d83c376295b23b6338d9a6cf0b4", "74e9aa18556160e22ffb98e14de3dec3");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context is rejected here, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d.u.a.g.c_2 _factory = (d.u.a.g.c_2) config.a;
    return new d.u.a.g.b(_context, _name, _openCallback, false);
  }

  // Type converters required by each DAO
  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    // Every DAO maps to an empty list, so none of them declares a type converter. The nine keys
    // match the nine accessors below.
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
  public h_2 c() {
    // The schema has no shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same eleven tables that a() creates. A table added there is not covered here
    // unless it is also listed.
    return new h_2(this, _shadowTablesMap, _viewTables, "Order","Basket","StandaloneItem","BasketItem","Receiver","Client","Request","MotiveTypeEntity","Route","MotiveEntity","Payments");
  }

  /**
   * The unlocked read is the common path once the DAO exists. The second null check inside the
   * lock stops two threads that both saw null from building two instances. Each accessor keeps one
   * instance per database object, built with this database.
   */
  @Override
  public BasketDao basketDao() {
    if (_basketDao != null) {
      return _basketDao;
    } else {
      synchronized(this) {
        if(_basketDao == null) {
          _basketDao = new BasketDaoImpl(this);
        }
        return _basketDao;
      }
    }
  }

  /**
   * Returns a ClientDaoImpl cached in _receiverDao, using the same locking as basketDao().
   */
  @Override
  public ClientDao receiverDao() {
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

  /**
   * Builds an ItemDaoImpl and caches it in _standaloneItemDao.
   */
  @Override
  public ItemDao standaloneItemDao() {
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

  /**
   * Builds a MotiveDaoImpl and caches it in _requestDao.
   */
  @Override
  public MotiveDao requestDao() {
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

  /**
   * Builds an OrderDaoImpl, typed as ExtraDao and cached in _orderDao.
   */
  @Override
  public ExtraDao orderDao() {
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

  /**
   * Builds a PaymentDaoImpl and caches it in _routeDao.
   */
  @Override
  public PaymentDao routeDao() {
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

  /**
   * Builds a ReceiverDaoImpl and caches it in _basketItemDao.
   */
  @Override
  public ReceiverDao basketItemDao() {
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

  /**
   * Builds a RequestCounter, typed as OrderCountDao and cached in _clientDao.
   */
  @Override
  public OrderCountDao clientDao() {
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

  /**
   * Builds a RouteDaoImpl and caches it in _motiveTypeDao.
   */
  @Override
  public RouteDao motiveTypeDao() {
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
