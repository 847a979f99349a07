/*
 * Package-private marker interface with no methods; CroppingPainter and DefaultPainter implement
 * it.
 */
package app.view;

interface Painter {
}
