/*
 * Keyboard navigation for an Overview, active only while its client property
 * "Overview.AllowKeyboardNavigation" is Boolean.TRUE. The arrow keys move the main view's center
 * by half of the canvas size, and the keypad plus and minus keys zoom; all other keys are ignored.
 */
package app.view;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyListener implements KeyListener {

	private final Overview owner;

	OverviewKeyListener( Overview owner) {
		this.owner = owner;
	}

	public void keyTyped(KeyEvent e) {
	}
	public void keyReleased(KeyEvent e) {
	}
	public void keyPressed(KeyEvent e) {
		if(!Boolean.TRUE.equals(owner.getClientProperty("Overview.AllowKeyboardNavigation")))
			return;
		
		// arrow keys move the view by half its size, plus and minus zoom
		switch( e.getKeyCode()) {
			case KeyEvent.VK_LEFT:
				
				Point2D location = owner.view.getCenter();
				// Dividing half the canvas width in pixels by the zoom gives world units; for
				// example, 800 pixels at zoom 2 moves the center 200 units to the left.
				owner.focusView( location.getX() - 0.5 * owner.view.getCanvasComponent().getWidth() / owner.view.getZoom(), location.getY(), 0.5);
				return; 
			case KeyEvent.VK_RIGHT:
				location = owner.view.getCenter();
				owner.focusView( location.getX() + 0.5 * owner.view.getCanvasComponent().getWidth() / owner.view.getZoom(), location.getY(), 0.5);
				return;
				
			case KeyEvent.VK_UP:
				location = owner.view.getCenter();
				owner.focusView( location.getX(), location.getY() - 0.5 * owner.view.getCanvasComponent().getHeight() / owner.view.getZoom(), 0.5);
				return;
				
				
			case KeyEvent.VK_DOWN:
				location = owner.view.getCenter();
				owner.focusView( location.getX(), location.getY() + 0.5 * owner.view.getCanvasComponent().getHeight() / owner.view.getZoom(), 0.5);
				return;
				
				
			case KeyEvent.VK_ADD:
				// Each press multiplies or divides the zoom by 1.25, so a plus press followed by a
				// minus press restores the zoom; updateView is called after the change.
				owner.view.setZoom( owner.view.getZoom() * 1.25);
				owner.view.updateView();
			
				return;
			case KeyEvent.VK_SUBTRACT:
				owner.view.setZoom( owner.view.getZoom() / 1.25);
				owner.view.updateView();
				return;
				
		}
	}
}
