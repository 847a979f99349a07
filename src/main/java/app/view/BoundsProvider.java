/*
 * Package-private marker interface with no methods, implemented by DefaultBoundsProvider.
 */
package app.view;

interface BoundsProvider {
}
