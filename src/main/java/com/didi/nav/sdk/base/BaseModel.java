package com.didi.nav.sdk.base;

/**
 * Base of the navigation MVP models handed to a presenter.
 */
public abstract class BaseModel {
}
