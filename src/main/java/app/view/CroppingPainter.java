/*
 * Empty package-private class that implements the member-less Painter interface.
 */
package app.view;

class CroppingPainter implements Painter {
}
