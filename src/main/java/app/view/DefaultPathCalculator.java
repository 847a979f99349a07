/*
 * Empty package-private class that only declares that it implements t.R.KN.
 */
package app.view;

class DefaultPathCalculator implements t.R.KN {
}
