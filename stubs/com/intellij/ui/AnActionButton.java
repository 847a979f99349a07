/*
 * A plain stand-in for the host IDE's toolbar button of the same name, whose API cannot be had
 * here: a Swing button that, when pressed, runs its AnActionButtonRunnable with itself.
 */
package com.intellij.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class AnActionButton extends JButton {

	public AnActionButton(String text, final AnActionButtonRunnable runnable) {
		super(text);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				runnable.run(AnActionButton.this);
			}
		});
	}
}
