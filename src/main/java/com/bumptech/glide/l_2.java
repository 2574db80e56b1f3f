package com.bumptech.glide;

/**
 * Glide's Registry: the loaders, decoders, encoders and transcoders Glide builds loads from.
 */
public class l_2 extends Registry {
}
