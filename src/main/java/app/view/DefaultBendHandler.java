/*
 * Empty package-private class that only declares that it implements t.R.Yc.
 */
package app.view;

class DefaultBendHandler implements t.R.Yc {
}
