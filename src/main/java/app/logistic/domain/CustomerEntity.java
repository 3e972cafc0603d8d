/*
 * Holds a customer; the constructor sets the fields in the order that OrderDaoImpl binds columns
 * 30 to 36.
 */
package app.logistic.domain;

/**
 * An order's customer, stored in the customer_ columns of the Order table.
 */
public class CustomerEntity {

    /**
     * id is a primitive int, so a stored customer always has a non-NULL customer_id and always
     * reads back as an object.
     */
    public int id;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String docType;
    public String docNumber;

    public CustomerEntity(int id, String firstName, String lastName, String email,
                          String phone, String docType, String docNumber) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.docType = docType;
        this.docNumber = docNumber;
    }
}
