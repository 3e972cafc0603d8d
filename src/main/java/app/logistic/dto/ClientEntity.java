/*
 * Holds a client's name, store name and two image URLs; the constructor takes no id.
 */
package app.logistic.dto;

/**
 * Row of the Client table: the logged-in client. id stays 0 until read back, so an insert lets the
 * table assign it.
 */
public class ClientEntity {

    public int id;
    public String name;
    public String storeName;
    public String imageUrl;
    /**
     * A second image URL kept beside imageUrl; this class stores both and does not choose between
     * them.
     */
    public String fallbackImageUrl;

    public ClientEntity(String name, String storeName, String imageUrl, String fallbackImageUrl) {
        this.name = name;
        this.storeName = storeName;
        this.imageUrl = imageUrl;
        this.fallbackImageUrl = fallbackImageUrl;
    }
}
