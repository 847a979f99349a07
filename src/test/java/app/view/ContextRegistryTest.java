/*
 * Tests the ContextRegistry reached through ClassCache: registering handler maps under names,
 * reading handlers by interface, binding a cache so that a renderer's onBind runs, unregistering,
 * and refusing maps that lack a required handler or names never registered.
 */
package app.view;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import t.R.KN;
import t.R.Yc;
import t.R.b3;

public class ContextRegistryTest {
	private final ContextRegistry registry = ClassCache.getRegistry();

	@Test
	public void registersReadsBindsAndUnregistersContexts() {
		final ClassCache cache = new ClassCache();
		// A cache that was never bound reports the registry's default context.
		assertSame(registry.getDefaultContext(), ClassCache.getRoutingContext(cache));

		final int[] binds = new int[1];
		// The map from createHandlerMap already holds the required handlers; the test only adds a
		// renderer that counts its binds.
		Map map = registry.createHandlerMap();
		map.put(b3.class, new b3() {
			public void onBind(ClassCache bound) {
				assertSame(cache, bound);
				binds[0]++;
			}
		});
		registry.register("route", map);
		assertSame(map.get(KN.class), registry.get("route", KN.class));
		assertSame(map.get(b3.class), registry.get("route", b3.class));
		// A type with no slot in the context gives null, not an error.
		assertNull(registry.get("route", String.class));
		assertTrue(registry.getContextNames().contains("route"));

		registry.bind(cache, "route");
		// Binding the same cache to the same name again must not call onBind a second time, so the
		// count stays at 1.
		registry.bind(cache, "route");
		assertEquals(1, binds[0]);

		Map own = new HashMap();
		own.put(KN.class, new KN() {});
		own.put(Yc.class, new Yc() {});
		registry.register("own", own);
		assertSame(own.get(Yc.class), registry.get("own", Yc.class));

		registry.unregister("route");
		registry.unregister("own");
		assertFalse(registry.getContextNames().contains("route"));
		assertNull(registry.get("route", KN.class));
	}

	@Test
	public void refusesIncompleteMapsAndUnknownNames() {
		Map kept = registry.createHandlerMap();
		registry.register("kept", kept);
		Map noCalculator = registry.createHandlerMap();
		noCalculator.remove(KN.class);
		Map noBendHandler = registry.createHandlerMap();
		noBendHandler.remove(Yc.class);
		try {
			registry.register("kept", noCalculator);
			fail();
		}
		catch (IllegalArgumentException e) {
			assertEquals("Need PathCalculator instance!", e.getMessage());
		}
		try {
			registry.register("kept", noBendHandler);
			fail();
		}
		catch (IllegalArgumentException e) {
			assertEquals("Need BendHandler instance!", e.getMessage());
		}
		// The failed registrations left the map already registered under kept in place.
		assertSame(kept.get(KN.class), registry.get("kept", KN.class));
		assertSame(kept.get(Yc.class), registry.get("kept", Yc.class));
		registry.unregister("kept");
		try {
			registry.bind(new ClassCache(), "unknown");
			fail();
		}
		catch (IllegalArgumentException expected) {
		}
	}
}
