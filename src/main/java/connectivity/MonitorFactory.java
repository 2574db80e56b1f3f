package connectivity;

import com.bumptech.glide.manager.ConnectivityMonitorFactory;

/**
 * Glide's ConnectivityMonitorFactory: builds the monitor that restarts failed loads once the
 * network is back.
 */
public interface MonitorFactory extends ConnectivityMonitorFactory {
}
