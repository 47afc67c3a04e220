/*
 * Serializable input for the place-picking page, so it can travel in an Intent or Bundle.
 */
package com.sdk.poibase;

import java.io.Serializable;

/**
 * 选点页入参
 */
public class PoiSelectParam implements Serializable {
    public String entrancePageId;
    public String callerId;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
}
