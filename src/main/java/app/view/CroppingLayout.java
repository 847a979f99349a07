package app.view;

import app.geom.Size;

/**
 * Sizes a label to its text, but no wider than its host.
 */
class CroppingLayout extends DefaultLayout {

	public Size getSize(AbstractLabel label) {
		Size size = super.getSize(label);
		RoutingFlags host = ((Label) label).getHost();
		if (host != null && size.getWidth() > host.getWidth())
			return new Size(host.getWidth(), size.getHeight());
		return size;
	}
}
