/*
 * Persists one delivery route, with its orders and their children, plus the motive catalogue,
 * through the DAOs of a JanisDatabase, and rebuilds the route from those rows. saveRoute clears
 * the route table, writes the route row, then one batch of order rows, then for each order its
 * baskets, basket items, standalone items, receivers and payments. loadRoute walks the same tables
 * back: the route row, the route's order rows, and each order's child rows keyed by that order's
 * key, then sorts the orders. Motive types are saved as one flat list by saveMotives and looked up
 * one at a time by loadMotiveType while items and orders are rebuilt.
 */
package app.janis.store;

import app.orders.sort.DeliveryOrderComparator;
import app.database.dao.RouteDao;
import app.logistic.domain.Address2;
import app.logistic.domain.TruckEntity;
import app.logistic.domain.BaseItem;
import app.logistic.domain.DeliveryManEntity;
import app.logistic.domain.PackageDetails2;
import app.logistic.domain.CustomerEntity;
import app.logistic.dto.DeliveryRecord;
import app.logistic.dto.ItemWithCount;
import app.logistic.dto.ItemWithLabel;
import app.logistic.dto.Marker;
import app.logistic.dto.MotiveEntity;
import app.logistic.dto.MotiveTypeEntity;
import app.logistic.dto.ReceiverInfo;
import app.logistic.dto.RouteRecord;
import app.logistic.dto.ShipmentInfo;

import com.dalnetia.janis.logistic.datamodel.Address;
import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Customer;
import com.dalnetia.janis.logistic.datamodel.DeliveryMan;
import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.Motive;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Payments;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.datamodel.Store;
import com.dalnetia.janis.logistic.datamodel.Vehicle;
import com.dalnetia.janis.logistic.persistance.database.JanisDatabase;

import common.mapping.EntityMappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own beyond the database handle; every method fetches its DAO from that
 * handle on each call, so callers may swap the field between calls.
 */
public class RouteStore {

    /**
     * Public and non-final, so any caller can replace it; a null value makes every method throw on
     * its first DAO access.
     */
    public JanisDatabase database;

    public RouteStore(JanisDatabase database) {
        this.database = database;
    }

    /**
     * Empties the route table, then motive types, then motives; it touches no order, basket, item,
     * receiver or payment DAO directly.
     */
    public void clearTables() {
        database.routeDao().clear();
        database.motiveDao().deleteMotiveTypes();
        database.motiveDao().deleteMotives();
    }

    /**
     * Builds both entity lists in memory first and writes them with exactly two batch calls,
     * motives before motive types, so an empty input still issues two inserts of empty lists. A
     * null list, or a motive whose types list is null, throws in the for-each before anything is
     * written.
     */
    public void saveMotives(List<Motive> motives) {

        List<MotiveEntity> motiveEntities = new ArrayList<>();
        List<MotiveTypeEntity> motiveTypeEntities = new ArrayList<>();

        for (Motive motive : motives) {
            motiveEntities.add(new MotiveEntity(motive.id,
                    motive.name,
                    motive.description,
                    motive.isAppliesToOrders(),
                    motive.isAppliesToItems()));

            // Appends every type of this motive, nested ones included, to the shared list, so
            // types of all motives end up in one batch.
            flattenMotiveTypes(motive.types, motiveTypeEntities);
        }

        database.motiveDao().insertMotives(motiveEntities);
        database.motiveDao().insertMotiveTypes(motiveTypeEntities);
    }

    /**
     * Depth-first pre-order walk that mutates the caller's list: each type is added before its
     * children. For A with children B and C, where B has child D, the list gains A, B, D, C.
     * Recursion depth equals the deepest nesting, and children are only walked when
     * hasSubMotiveTypes() says so.
     */
    public final void flattenMotiveTypes(List<MotiveType> types, List<MotiveTypeEntity> entities) {
        for (MotiveType type : types) {
            entities.add(new MotiveTypeEntity(type.id,
                    type.name,
                    type.motiveId,
                    type.parentId,
                    type.isAppliesToOrders(),
                    type.isAppliesToItems()));

            if (type.hasSubMotiveTypes()) {
                flattenMotiveTypes(type.subMotiveTypes, entities);
            }
        }
    }

    /**
     * Returns the default for id 0 without a query; any other id, including the -1 marker
     * saveRoute writes, goes to the DAO.
     */
    public final MotiveType loadMotiveType(int id) {
        // id 0 stands for the default motive type
        if (id == 0)
            return MotiveType.getDefault();

        // One query per call; loadRoute calls this for every item and every order, so a route with
        // many items issues as many lookups.
        MotiveTypeEntity entity = database.motiveDao().getMotiveTypeById(id);

        // Returns null when the DAO finds no row; otherwise the rebuilt type passes null in the
        // fifth constructor slot rather than reconstructing nested types.
        return entity == null ? null : new MotiveType(entity.id,
                entity.name,
                entity.motiveId,
                entity.parentId,
                null,
                entity.appliesToOrders,
                entity.appliesToItems);
    }

    /**
     * Always clears the route table before writing, so a null route leaves that table empty and
     * inserts nothing else.
     */
    public void saveRoute(Route route) {
        RouteDao routeDao = database.routeDao();
        // Clearing before the insert keeps at most one row from this method in the route table,
        // which is what loadRoute reads back with getRoute.
        routeDao.clear();

        // When the route is set, its truck and deliveryMan must be non-null (a route may lack a driver), or their
        // field reads throw. The same holds for each order's address, customer and store and for
        // every list walked below.
        if (route != null) {
            routeDao.insert(new RouteRecord(
                    route.id,
                    route.refId,
                    route.ordersQty,
                    route.itemsQty,
                    route.basketsQty,
                    route.attachedQty,
                    route.detachedQty,
                    route.status,
                    route.token,
                    new TruckEntity(
                            route.truck.id,
                            route.truck.refId,
                            route.truck.name,
                            route.truck.plate,
                            route.truck.brand,
                            route.truck.model,
                            route.truck.year
                    ),
                    route.driver == null ? null : new DeliveryManEntity(
                            route.driver.id,
                            route.driver.employeeId,
                            route.driver.firstName,
                            route.driver.lastName,
                            route.driver.email
                    ),
                    new DeliveryManEntity(
                            route.deliveryMan.id,
                            route.deliveryMan.employeeId,
                            route.deliveryMan.firstName,
                            route.deliveryMan.lastName,
                            route.deliveryMan.email
                    ),
                    route.getOriginLat(),
                    route.getOriginLng())
            );

            // Every order row is stamped with route.id, the key loadRoute later passes to
            // getEntries.
            int routeId = route.id;
            List<Order> orders = route.orders;
            List<DeliveryRecord> orderRecords = new ArrayList<>();

            // All order rows are collected first and inserted with a single batch call before any
            // child rows are written.
            for (Order order : orders) {
                orderRecords.add(new DeliveryRecord(
                        order.id,
                        routeId,
                        order.getStatus().code,
                        order.deliveryOrder,
                        order.window,
                        order.windowStartDate,
                        order.windowEndDate,
                        order.getTime(),
                        order.ecomId,
                        order.ecomIdAlt,
                        order.getDeliveredState().code,
                        order.getStartedTime(),
                        order.getArrivedTime(),
                        order.getFinishedTime(),
                        // -1 marks a missing motive type
                        order.getNotDeliveredMotiveType() == null ? -1 : order.getNotDeliveredMotiveType().id,
                        new Address2(order.address.country,
                                order.address.lat,
                                order.address.lng,
                                order.address.fullAddress,
                                order.address.state,
                                order.address.city,
                                order.address.neighborhood,
                                order.address.postalCode,
                                order.address.streetName,
                                order.address.streetNumber,
                                order.address.streetComplement,
                                order.address.reference
                        ),
                        new CustomerEntity(
                                order.customer.id,
                                order.customer.firstName,
                                order.customer.lastName,
                                order.customer.email,
                                order.customer.phone,
                                order.customer.docType,
                                order.customer.docNumber
                        ),
                        new PackageDetails2(
                                order.store.id,
                                order.store.refId,
                                order.store.name,
                                order.store.state,
                                order.store.city,
                                order.store.postalCode,
                                order.store.streetName,
                                order.store.streetNumber,
                                order.store.lat,
                                order.store.lng
                        ),
                        order.allowUnauthorizedPeople,
                        order.toPaidByClient
                ));
            }

            // An empty orders list still issues this insert with an empty list, and the per-order
            // loop below then does nothing.
            database.orderDao().insertEntries(orderRecords);

            // Issues one DAO call per list per order, even for empty lists: one marker batch, one
            // item batch per basket, then one batch each for standalone items, receivers and
            // payments. An order with two baskets makes six calls.
            for (Order order : orders) {
                List<Marker> markers = new ArrayList<>();
                for (Basket basket : order.baskets) {
                    // Markers carry order.id as their parent, which loadRoute matches through
                    // findByOrderId.
                    markers.add(new Marker(basket.id, basket.refId, order.id));
                }

                database.basketDao().insertAll(markers);

                // Walks the baskets a second time, after their markers are inserted, writing one
                // item batch per basket keyed by basket.id.
                for (Basket basket : order.baskets) {
                    List<ItemWithLabel> items = new ArrayList<>();

                    for (Item item : basket.items) {
                        items.add(new ItemWithLabel(
                                item.id,
                                item.refId,
                                basket.id,
                                item.ean,
                                item.name,
                                item.imageUrl,
                                item.height,
                                item.length,
                                item.width,
                                item.weight,
                                item.freightHeight,
                                item.freightLength,
                                item.freightWidth,
                                item.freightWeight,
                                item.isDelivered(),
                                item.getRejectMotiveType() == null ? -1 : item.getRejectMotiveType().id
                        ));
                    }

                    database.itemDao().insertBasketItems(items);
                }

                // Items attached directly to the order, outside any basket, are keyed by order.id
                // and written with a separate DAO method from basket items.
                List<ItemWithCount> items = new ArrayList<>();
                for (Item item : order.items) {
                    items.add(new ItemWithCount(
                            item.id,
                            item.refId,
                            order.id,
                            item.ean,
                            item.name,
                            item.imageUrl,
                            item.height,
                            item.length,
                            item.width,
                            item.weight,
                            item.freightHeight,
                            item.freightLength,
                            item.freightWidth,
                            item.freightWeight,
                            item.isDelivered(),
                            item.getRejectMotiveType() == null ? -1 : item.getRejectMotiveType().id
                    ));
                }

                // Written after all of this order's basket items, so each order's rows go in the
                // sequence markers, basket items, standalone items, receivers, payments.
                database.itemDao().insertStandaloneItems(items);

                // Each receiver's selected flag is stored with it, so loadRoute can restore it
                // with setSelected.
                List<ShipmentInfo> shipmentInfos = new ArrayList<>();
                for (Receiver receiver : order.receivers) {
                    shipmentInfos.add(new ShipmentInfo(
                            order.id,
                            receiver.firstName,
                            receiver.lastName,
                            receiver.name,
                            receiver.getDocType(),
                            receiver.getDocNumber(),
                            receiver.isSelected()
                    ));
                }

                database.receiverDao().insertAll(shipmentInfos);

                List<ReceiverInfo> shippingInfos = new ArrayList<>();

                // A null payments list throws here, after this order's baskets, items and
                // receivers are already inserted, so a failure can leave a partly written route.
                for (Payments payments : order.payments) {
                    shippingInfos.add(new ReceiverInfo(
                            order.id,
                            payments.getPaymentSystem(),
                            payments.getPaymentSystemName(),
                            payments.getValue(),
                            payments.isCash()));
                }

                database.paymentDao().insertAll(shippingInfos);
            }
        }
    }

    /**
     * Returns null when no route row exists; otherwise rebuilds every order of that route from its
     * child tables and returns a fresh Route object.
     */
    public Route loadRoute() {
        RouteRecord route = database.routeDao().getRoute();
        if (route == null)
            return null;

        // Key used to fetch this route's order rows; saveRoute stamped them with route.id.
        int id = route.routeNumber;
        List<Order> orders = new ArrayList<>();

        // For each order row, record.stopIndex is the key for all child lookups below and the
        // first argument of the rebuilt Order.
        for (DeliveryRecord record : database.orderDao().getEntries(id)) {
            List<Basket> baskets = new ArrayList<>();

            // Per order this costs one basket query, one item query per basket, then one query
            // each for standalone items, receivers and payments, plus one motive lookup per item
            // and per order whose id is not 0. With two baskets and three items in all: six
            // queries plus up to four lookups.
            for (Marker b : database.basketDao().findByOrderId(record.stopIndex)) {
                List<Item> items = new ArrayList<>();
                // b.title is the basket key that basket items were stored under.
                for (BaseItem i : database.itemDao().getBasketItemsByParentId(b.title)) {
                    // Each item's motive type is resolved separately; an id of 0 yields the
                    // default and never reaches the DAO.
                    items.add(EntityMappers.toItem(i, loadMotiveType(i.motiveTypeId)));
                }

                baskets.add(new Basket(
                        b.title,
                        b.subtitle,
                        items
                ));
            }

            List<Item> items = new ArrayList<>();
            for (BaseItem i : database.itemDao().getStandaloneItemsByParentId(record.stopIndex)) {
                items.add(EntityMappers.toItem(i, loadMotiveType(i.motiveTypeId)));
            }

            List<Receiver> receivers = new ArrayList<>();
            for (ShipmentInfo shipmentInfo : database.receiverDao().getByOrder(record.stopIndex)) {
                Receiver r = new Receiver(
                        shipmentInfo.street,
                        shipmentInfo.city,
                        shipmentInfo.country,
                        shipmentInfo.zip,
                        shipmentInfo.reference
                );
                // The selected flag is not a constructor argument, so it is restored after
                // construction.
                r.setSelected(shipmentInfo.active);
                receivers.add(r);
            }

            // record.priority is passed as a motive type id; a 0 here gives the default type
            // rather than null.
            MotiveType priority = loadMotiveType(record.priority);

            List<Payments> payments = new ArrayList<>();
            for (ReceiverInfo info : database.paymentDao().getByOrder(record.stopIndex)) {
                payments.add(new Payments(info.name, info.phone, info.email, info.verified));
            }

            // The store, customer and address objects are rebuilt from record.attachment,
            // record.customer and record.timing, so each of those must be non-null or the field
            // reads throw.
            Order order = new Order(
                    record.stopIndex,
                    record.fromIndex,
                    record.code,
                    record.toIndex,
                    record.recipientName,
                    record.recipientPhone,
                    record.street,
                    record.city,
                    record.postalCode,
                    record.notes,
                    new Store(
                            record.attachment.id,
                            record.attachment.refId,
                            record.attachment.name,
                            record.attachment.state,
                            record.attachment.city,
                            record.attachment.postalCode,
                            record.attachment.streetName,
                            record.attachment.streetNumber,
                            record.attachment.lat,
                            record.attachment.lng
                    ),
                    new Customer(record.customer.id,
                            record.customer.firstName,
                            record.customer.lastName,
                            record.customer.email,
                            record.customer.phone,
                            record.customer.docType,
                            record.customer.docNumber
                    ),
                    receivers,
                    baskets,
                    items,
                    new Address(
                            record.timing.country,
                            record.timing.lat,
                            record.timing.lng,
                            record.timing.fullAddress,
                            record.timing.state,
                            record.timing.city,
                            record.timing.neighborhood,
                            record.timing.postalCode,
                            record.timing.streetName,
                            record.timing.streetNumber,
                            record.timing.streetComplement,
                            record.timing.reference
                    ),
                    record.delivered,
                    payments,
                    record.distanceKm
            );

            // These four values are not taken by the Order constructor used above, so they are set
            // afterwards, before the order joins the list.
            order.setArrivedTime(record.endTime);
            order.setStartedTime(record.startTime);
            order.setFinishedTime(record.durationMillis);
            order.setNotDeliveredMotiveType(priority);

            orders.add(order);
        }

        // route.origin may be null and then yields a null DeliveryMan, while route.address and
        // route.destination must be non-null.
        Route output = new Route(
                id,
                route.driverName,
                route.stopTotal,
                route.completed,
                route.pending,
                route.failed,
                route.total,
                route.sequence,
                route.note,
                new Vehicle(
                        route.address.id,
                        route.address.refId,
                        route.address.name,
                        route.address.plate,
                        route.address.brand,
                        route.address.model,
                        route.address.year
                ),
                route.origin == null ? null : new DeliveryMan(
                        route.origin.id,
                        route.origin.employeeId,
                        route.origin.firstName,
                        route.origin.lastName,
                        route.origin.email
                ),
                new DeliveryMan(
                        route.destination.id,
                        route.destination.employeeId,
                        route.destination.firstName,
                        route.destination.lastName,
                        route.destination.email
                ),
                orders,
                route.totalDistance,
                route.totalDuration
        );

        // Sorts in place instead of relying on the DAO's row order; Collections.sort is stable, so
        // orders the comparator treats as equal keep the sequence getEntries returned.
        Collections.sort(output.orders, DeliveryOrderComparator.INSTANCE);

        return output;
    }
}
