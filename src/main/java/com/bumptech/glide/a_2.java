package com.bumptech.glide;

/**
 * The transition options of a request: x is the factory of the transition shown when a resource
 * arrives (Glide's GenericTransitionOptions).
 */
public final class a_2 {

    public Object x;
}
