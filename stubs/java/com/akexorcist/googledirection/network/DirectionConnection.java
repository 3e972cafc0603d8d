/* Stand-in for com.akexorcist:google-direction-library 1.2.1 (not served by any registry): only what this app calls. */
package com.akexorcist.googledirection.network;

/** Holds the one Retrofit DirectionService the app builds on first use. */
public class DirectionConnection {
    public static DirectionConnection connection;
    public DirectionService service;
}
