/*
 * Carries one refresh string, fixed at construction and read through getRefresh.
 */
package com.ln.lnzw.event;

public class SubscribeChangeEvent {
    private String refresh;

    public SubscribeChangeEvent(String refresh) {
        this.refresh = refresh;
    }

    public String getRefresh() {
        return refresh;
    }
}
