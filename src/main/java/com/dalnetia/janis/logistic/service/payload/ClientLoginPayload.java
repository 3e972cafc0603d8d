/*
 * Login request body carrying the client account's username and password, both set once in the
 * constructor.
 */
package com.dalnetia.janis.logistic.service.payload;

/** The client (store) account's credentials. */
public class ClientLoginPayload {

    public final String username;
    public final String password;

    public ClientLoginPayload(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
