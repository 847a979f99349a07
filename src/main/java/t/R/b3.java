package t.R;

import app.view.ClassCache;

public interface b3 {

	/**
	 * Called when a ClassCache is bound to the context that holds this renderer.
	 */
	void onBind(ClassCache cache);
}
