/* Stand-in for a Play services API key of the ads SDK's internals (obfuscated, no served name to map to): it only identifies a connection. */
package r9;

public class a_2 {
}
