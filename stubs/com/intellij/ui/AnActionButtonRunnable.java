/*
 * A plain stand-in for the host IDE's interface of the same name, whose API cannot be had here:
 * what a toolbar AnActionButton runs when it is pressed.
 */
package com.intellij.ui;

public interface AnActionButtonRunnable {

	void run(AnActionButton button);
}
