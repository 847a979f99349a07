/*
 * Empty painter and content renderer, shared through one static instance.
 */
package app.view;

class DefaultPainter implements Painter, ContentRenderer {
	static final DefaultPainter INSTANCE = new DefaultPainter();
}
