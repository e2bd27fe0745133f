// Stand-in for the mediation SDK's config item (com.bytedance.msdk.yp.a_2): holds one item value.
package com.bytedance.msdk.yp;

public class a_2 {
    private final String value;

    public a_2(String value) {
        this.value = value;
    }

    public String ol() {
        return value;
    }
}
