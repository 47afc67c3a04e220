// Stand-in for the foundation rpc service marker and its result callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface twohundredeightwnluyjw {

    interface twohundredeightwvwgvhcjn_2<T> {

        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
