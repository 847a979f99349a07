package app.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * A small component that steers a GraphView; with the client property
 * "Overview.AllowKeyboardNavigation" set to Boolean.TRUE its keys move and zoom the view.
 */
public class Overview extends JComponent {
	final GraphView view;
	private Timer timer;

	public Overview(GraphView view) {
		this.view = view;
		setFocusable(true);
		addKeyListener(new OverviewKeyListener(this));
	}
	/**
	 * Moves the view's center to (x, y) over the given time.
	 */
	void focusView(final double x, final double y, double seconds) {
		if (timer != null)
			timer.stop();
		final Point2D from = view.getCenter();
		final long start = System.currentTimeMillis();
		final double duration = seconds * 1000;
		timer = new Timer(20, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				double t = Math.min(1, (System.currentTimeMillis() - start) / duration);
				view.setCenter(from.getX() + t * (x - from.getX()), from.getY() + t * (y - from.getY()));
				view.updateView();
				if (t >= 1)
					((Timer) e.getSource()).stop();
			}
		});
		timer.start();
	}
}
