/*
 * Declares the map service's value types; a Destination is a fixed latitude, longitude and name.
 */
package com.didi.sdk.business.api;

public interface MapServiceProvider {

    /**
     * A place to navigate to.
     */
    final class Destination {
        public final double lat;
        public final double lng;
        public final String name;

        public Destination(double lat, double lng, String name) {
            this.lat = lat;
            this.lng = lng;
            this.name = name;
        }
    }
}
