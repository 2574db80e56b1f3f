// Stands in for the player library's listener that is told the network type.
package app.network.callbacks;

public interface NetworkTypeListener {
    void onNetworkTypeChanged(int networkType);
}
