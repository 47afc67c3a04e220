/*
 * Immutable holder for a country code string supplied by the host.
 */
package com.didichuxing.tracklib;

public class Country {

    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
