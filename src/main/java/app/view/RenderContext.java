/*
 * Declares an empty interface that adds no methods of its own.
 */
package app.view;

public interface RenderContext {
}
