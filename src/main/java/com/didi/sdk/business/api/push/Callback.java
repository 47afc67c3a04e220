package com.didi.sdk.business.api.push;

/**
 * Names, by its type argument T, the type a pushed message body is parsed into.
 */
public interface Callback<T> {
}
