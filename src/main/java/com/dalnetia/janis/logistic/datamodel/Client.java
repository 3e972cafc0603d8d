/*
 * An immutable record of the logged-in client whose four fields are set once in the constructor.
 * Any of them may be null if the answer leaves it out.
 */
package com.dalnetia.janis.logistic.datamodel;

/**
 * The logged-in client (store), as the login answer's clientData describes it. Its storeName goes
 * out as the "Janis-Client" header.
 */
public class Client {

    public final String name;
    public final String storeName;
    public final String imageUrl;
    public final String fallbackImageUrl;

    public Client(String name, String storeName, String imageUrl, String fallbackImageUrl) {
        this.name = name;
        this.storeName = storeName;
        this.imageUrl = imageUrl;
        this.fallbackImageUrl = fallbackImageUrl;
    }
}
