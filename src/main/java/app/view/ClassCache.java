package app.view;

/**
 * The object a routing context is bound to. Its static fields cache the slot Class objects that
 * ContextRegistry looks up by name, and it creates the one shared registry.
 */
public class ClassCache {
	static Class nodeIdentifierClass;
	static Class edgeCostModelClass;
	static Class obstacleMapClass;
	static Class pathFinderClass;
	static Class routeBuilderClass;
	static Class pathCalculatorClass;
	static Class nodeExpanderClass;
	static Class pathListenerClass;
	static Class pathSmootherClass;
	static Class shapeRendererClass;
	static Class bendHandlerClass;
	static Class gridSourceClass;
	static Class routeValidatorClass;
	static Class routeRendererClass;
	static Class costFunctionClass;
	static Class pathSinkClass;

	private static final ContextRegistry registry = new ContextRegistry(null);

	private RoutingContext routingContext;

	/**
	 * A new instance starts bound to the registry's default context.
	 */
	public ClassCache() {
		routingContext = registry.getDefaultContext();
	}
	public static ContextRegistry getRegistry() {
		return registry;
	}
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	static RoutingContext getRoutingContext(ClassCache cache) {
		return cache.routingContext;
	}
	static void setRoutingContext(ClassCache cache, RoutingContext context) {
		cache.routingContext = context;
	}
	/**
	 * Called after each new binding. Nothing is derived from the bound context yet, so there is
	 * nothing to clear.
	 */
	public void reset() {
	}
}
