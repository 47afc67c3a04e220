// Stand-in for the apollo toggle SDK: one toggle, allowed or not, with its parameters.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class twohundredeightnryjz implements IToggle {
    private final String mName;
    private final boolean mAllow;
    private final twohundredeightcgxpmo mParams;

    public twohundredeightnryjz(String name, boolean allow, Map<String, Object> params, String group) {
        mName = name;
        mAllow = allow;
        mParams = new twohundredeightcgxpmo(params, group);
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean twohundredeightusyscuqhs() {
        return mAllow;
    }

    @Override
    public twohundredeightcgxpmo twohundredeightjzpjvdu() {
        return mParams;
    }

    @Override
    public twohundredeightcgxpmo config() {
        return mParams;
    }
}
