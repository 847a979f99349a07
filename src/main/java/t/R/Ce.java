/*
 * Declares an empty interface; RoutingContext keeps one slot of this type.
 */
package t.R;

public interface Ce {
}
