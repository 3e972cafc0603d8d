/*
 * Login answer fields, filled from JSON; clientData may be null when the login fails.
 */
package com.dalnetia.janis.logistic.service.response;

import com.dalnetia.janis.logistic.datamodel.Client;

/** The client login answer. */
public class ClientLoginResponse {

    public int code;
    public String message;
    public Client clientData;
}
