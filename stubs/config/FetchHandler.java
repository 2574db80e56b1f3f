package config;

/**
 * Stand-in for Firebase Remote Config's fetcher (not served here): fetches nothing.
 */
public class FetchHandler {
}
