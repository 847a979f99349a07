/*
 * Package-private marker interface with no methods; DefaultPainter implements it.
 */
package app.view;

interface ContentRenderer {
}
