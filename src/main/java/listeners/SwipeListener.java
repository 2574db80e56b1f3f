package listeners;

/**
 * Set on a drag layer to have a swipe down from its top edge bring back the action bar of the
 * screen the listener belongs to (the drag layer does that itself).
 */
public interface SwipeListener {
}
