package protos;

/**
 * Stand-in for a Firebase Performance metric message (not served here); it is never sent.
 */
public class PerfMetric {
}
