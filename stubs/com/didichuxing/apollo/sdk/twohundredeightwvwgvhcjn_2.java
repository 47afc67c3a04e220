// Stand-in for the apollo toggle SDK: the static toggle lookup.
package com.didichuxing.apollo.sdk;

public class twohundredeightwvwgvhcjn_2 {

    public static twohundredeightnryjz twohundredeightwvwgvhcjn(String name) {
        return ApolloClient.getToggle(name);
    }
}
