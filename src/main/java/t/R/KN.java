/*
 * Declares an empty interface; registering a handler map without an instance fails.
 */
package t.R;

public interface KN {
}
