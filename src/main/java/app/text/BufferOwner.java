package app.text;

/**
 * A decoder that hands out subtitle output buffers and takes them back when they are released.
 */
public interface BufferOwner {
}
