package app.view;

import t.R.*;

/**
 * One named set of routing handlers. ContextRegistry fills and reads its slots.
 */
class RoutingContext {
	final String name;
	Id nodeIdentifier;
	Gh edgeCostModel;
	U6 obstacleMap;
	wV pathFinder;
	SX routeBuilder;
	KN pathCalculator;
	YB nodeExpander;
	Y3 pathListener;
	Si pathSmoother;
	dN shapeRenderer;
	Yc bendHandler;
	dm gridSource;
	Gw routeValidator;
	b3 routeRenderer;
	Ce costFunction;
	GL pathSink;

	RoutingContext(String name) {
		this.name = name;
	}
}
