/*
 * Checks that RouteStore saves and reloads a route through a Room JanisDatabase under Robolectric.
 * setUp saves a motive tree (motive 1 with type 11 and its child type 12); each test saves one or
 * two copies of the two-order route built by route() and compares what loads back. The round-trip
 * test compares the Gson JSON of the saved and loaded routes, so every field, nested list and list
 * order must survive the save.
 */
package app.janis.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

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
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteStoreTest {

    private JanisDatabase db;
    private RouteStore store;

    @Before
    public void setUp() {
        // Main-thread queries are allowed because the tests call the store directly on the test
        // thread.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), JanisDatabase.class, "janis-logistics")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        store = new RouteStore(db);
        // Type 12 names 11 as its parent and is saved only inside 11's child list, so loading it
        // by id shows that nested types are stored too.
        MotiveType closed = new MotiveType(12, "Cerrado", 1, 11, null, true, false);
        store.saveMotives(Arrays.asList(new Motive(1, "Ausente", "Nadie en casa", true, true, true,
                Arrays.asList(new MotiveType(11, "Domicilio", 1, null, Arrays.asList(closed), true, false)))));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void savedRouteLoadsBackFieldByField() {
        Route route = route();
        // The not-delivered motive is taken from the store, so the saved order refers to a stored
        // type.
        route.orders.get(0).setNotDeliveredMotiveType(store.loadMotiveType(12));
        store.saveRoute(route);

        Route loaded = store.loadRoute();

        assertEquals("Cerrado", loaded.orders.get(0).getNotDeliveredMotiveType().name);
        assertEquals(new Gson().toJson(route), new Gson().toJson(loaded));
    }

    /**
     * Order 2 still has its two receivers and one payment after the second save, so a save
     * replaces these rows rather than adding to them.
     */
    @Test
    public void savingAgainDoesNotDuplicateReceiversOrPayments() {
        store.saveRoute(route());
        store.saveRoute(route());

        Order order = store.loadRoute().orders.get(1);
        assertEquals(2, order.receivers.size());
        assertEquals(1, order.payments.size());
    }

    @Test
    public void clearTablesEmptiesRouteTablesAndMotives() {
        store.saveRoute(route());

        store.clearTables();

        assertNull(store.loadRoute());
        // The DAO lookups use the ids route() builds: route 7, order 1 and basket B1.
        assertTrue(db.orderDao().getEntries(7).isEmpty());
        assertTrue(db.receiverDao().getByOrder(1).isEmpty());
        assertTrue(db.itemDao().getBasketItemsByParentId("B1").isEmpty());
        assertNull(store.loadMotiveType(12));
    }

    private static Route route() {
        return new Route(7, "R7", 2, 6, 2, 1, 0, 1, "token",
                new Vehicle(3, "T3", "Camión", "AB123", "Ford", "F100", 2019),
                new DeliveryMan(4, "E4", "Ana", "Gil", "ana@example.com"),
                new DeliveryMan(5, "E5", "Luis", "Paz", "luis@example.com"),
                new ArrayList<>(Arrays.asList(order(1), order(2))), -34.6, -58.4);
    }

    /**
     * Ids derive from n so the two orders differ: items n*100+1 to n*100+3 (101 to 103 for order
     * 1), store 20+n, customer 30+n and basket B plus n. The loose item is marked undelivered, and
     * the second receiver is the selected one.
     */
    private static Order order(int n) {
        Item loose = item(n * 100 + 1);
        loose.setDelivered(false);
        Receiver selected = new Receiver("Juan", "Ruiz", "Juan Ruiz", "CI", "22" + n);
        selected.setSelected(true);
        Order order = new Order(n, 5, 1, n, "9-12", "09:00", "12:00", "10:30", "E" + n, "EA" + n,
                new Store(20 + n, "S" + n, "Central", "BA", "CABA", "1000", "Florida", "100", -34.6f, -58.37f),
                new Customer(30 + n, "Eva", "Sosa", "eva@example.com", "555", "DNI", "11" + n),
                new ArrayList<>(Arrays.asList(new Receiver("Eva", "Sosa", "Eva Sosa", "DNI", "11" + n), selected)),
                Arrays.asList(new Basket("B" + n, "RB" + n, Arrays.asList(item(n * 100 + 2), item(n * 100 + 3)))),
                Arrays.asList(loose),
                new Address("AR", -34.61f, -58.38f, "Corrientes 1234", "BA", "CABA", "Centro", "1043",
                        "Corrientes", "1234", "2B", "Portón verde"),
                true, Arrays.asList(new Payments("cash", "Efectivo", "150.50", true)), 150.5f);
        // Distinct times per order, so a swap between orders shows in the JSON compare.
        order.setStartedTime(1000L + n);
        order.setArrivedTime(2000L + n);
        order.setFinishedTime(3000L + n);
        return order;
    }

    /**
     * Every numeric field gets a different value, so two swapped columns would change the JSON.
     */
    private static Item item(int id) {
        return new Item(id, "I" + id, "Lavarropas " + id, "http://img/" + id, "779" + id,
                1.5f, 2.5f, 3.5f, 40.25f, 1.6f, 2.6f, 3.6f, 41.5f);
    }
}
