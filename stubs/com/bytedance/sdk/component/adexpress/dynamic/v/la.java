// Stand-in for the ad SDK's dynamic-layout view (com.bytedance.sdk.component.adexpress.dynamic.v.la):
// j() gives its layout node, which has a type.
package com.bytedance.sdk.component.adexpress.dynamic.v;

public class la {
    private final Node node;

    public la(Node node) {
        this.node = node;
    }

    public Node j() {
        return node;
    }

    public static class Node {
        private final String type;

        public Node(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
