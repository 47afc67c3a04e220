// Stand-in for the foundation rpc SDK: the thread a response is delivered on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN
}
