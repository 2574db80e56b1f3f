// Neighbour of circle.CircleIndicator, which is the page-indicator library's (com.rd) own circle
// drawer: the configuration slot it keeps, just enough for that code to compile.
package indicator;

public final class IndicatorConfig {
}
