package com.bumptech.glide;

/**
 * The experimental Glide features switched on while Glide is built; none by default. kind tells
 * the app's holders apart.
 */
public final class i_2 {

    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
