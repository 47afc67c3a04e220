/*
 * Serializable saved place with its address, place id and coordinates.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * 家、公司等常用地址
 */
public class RpcCommonPoi implements Serializable {
    public String address;
    public String poi_id;
    public double longitude;
    public double latitude;
}
