/*
 * Stores a fixed copy of a Rect's four edges, so later changes to the source Rect do not affect
 * it, and compares those edges by value.
 */
package app.window

import android.graphics.Rect

internal class Bounds(bounds: Rect) {

    @JvmField
    val left: Int = bounds.left

    @JvmField
    val top: Int = bounds.top

    @JvmField
    val right: Int = bounds.right

    @JvmField
    val bottom: Int = bounds.bottom

    /**
     * The order of the edges is not enforced, so inverted bounds give negative sizes; for example,
     * left 10 and right 110 give a width of 100.
     */
    fun height(): Int = bottom - top

    fun width(): Int = right - left

    fun toRect(): Rect = Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Bounds::class.java) return false
        other as Bounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        // Renders, for example, as Bounds { [0,0,100,50] }.
        return Bounds::class.java.simpleName +
            " { [$left,$top,$right," +
            "$bottom] }"
    }
}
