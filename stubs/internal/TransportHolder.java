/* Stand-in for the data-transport library's transport (which no registry serves here): it only holds the transport context that an upload would be made for. */
package internal;

public class TransportHolder {
    public Object transportContext;
}
