/*
 * Records in a volatile flag whether a pooled object is currently back in its pool.
 */
package com.bumptech.glide.s.l;

/**
 * Verifier of a pooled object: b(true) when the object goes back to its pool, b(false) when it is
 * handed out again.
 */
public class c {
    private volatile boolean recycled;

    public void b(boolean recycled) {
        this.recycled = recycled;
    }
}
