package config;

/**
 * Stand-in for Firebase Remote Config's cached values (not served here): holds none.
 */
public class CacheClient {
}
