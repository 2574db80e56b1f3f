package requests;

/**
 * A place in the tree of Glide's request managers, as its fragments and activities form it.
 */
public interface TreeNode {
}
