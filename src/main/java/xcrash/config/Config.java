/*
 * Declares an empty final class whose private constructor prevents creating instances.
 */
package xcrash.config;

public final class Config {

    private Config() {
    }
}
