package com.google.android.gms.internal.ads;

/**
 * One batch of triangles of a projection mesh: its texture id, its vertex positions (x, y, z per
 * vertex), its texture coordinates (u, v per vertex) and how the vertices are drawn.
 */
public final class MeshBatch {

    public final int textureId;
    public final float[] vertices;
    public final float[] textureCoords;
    public final int mode;

    public MeshBatch(int textureId, float[] vertices, float[] textureCoords, int mode) {
        this.textureId = textureId;
        this.vertices = vertices;
        this.textureCoords = textureCoords;
        this.mode = mode;
    }
}
