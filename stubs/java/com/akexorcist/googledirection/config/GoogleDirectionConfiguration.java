/* Stand-in for com.akexorcist:google-direction-library 1.2.1 (not served by any registry): only what this app calls. */
package com.akexorcist.googledirection.config;

/** The library's settings singleton; the app only makes sure it exists. */
public class GoogleDirectionConfiguration {
    public static GoogleDirectionConfiguration instance;
}
