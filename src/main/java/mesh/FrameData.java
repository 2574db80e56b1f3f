package mesh;

/**
 * One frame of a projection mesh: its batches of triangles.
 */
public final class FrameData {

    public final Object[] batches;

    public FrameData(Object[] batches) {
        this.batches = batches;
    }
}
