// Stand-in for the map renderer's marker.
package com.didi.common.map.model;

import com.didi.common.map.Map;

public class Marker {
    private final Map map;
    private LatLng position;
    private float rotation;

    public Marker(Map map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        map.remove(this);
    }
}
