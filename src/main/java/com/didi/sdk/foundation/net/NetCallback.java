package com.didi.sdk.foundation.net;

public interface NetCallback<T> extends NetRequestCallback<T> {
}
