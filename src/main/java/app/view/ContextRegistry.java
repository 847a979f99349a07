/*
 * Keeps named routing contexts, each a RoutingContext whose component fields are filled from a
 * caller's map keyed by Class objects. register reads sixteen component slots out of that map,
 * requires the path-calculator and bend-handler slots to be non-null, and stores the context under
 * its name. get turns a name and a Class back into one of those fields, and bind attaches a
 * registered context to a ClassCache. Each slot's Class comes from a static field on ClassCache,
 * loaded by name through ClassCache.loadClass when the field is still null and written back for
 * later calls. createHandlerMap builds a map holding exactly the two entries register demands, and
 * a separate DEFAULT context with the same two default components is held apart from the
 * registered ones.
 */
package app.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import t.R.*;

/**
 * A registry for routing context, basically a map of strings to context definitions, which are
 * basically a map from class objects to instances
 */
public final class ContextRegistry {
    private static final long seed = KeyDerivation.create(-6370857439535479303L, 3032582710490536710L, null).derive(250739768524938L);
    /**
     * Named DEFAULT and never put into contexts, so it is absent from getContextNames and cannot
     * be fetched through get or passed to bind; only getDefaultContext exposes it.
     */
    private final RoutingContext defaultContext;
    /**
     * Raw map from context name to RoutingContext; register overwrites an entry with the same name
     * and unregister removes it.
     */
    Map contexts;
    /**
     * Read-only view over the key set of contexts, created once in the constructor, so it reflects
     * later register and unregister calls without being rebuilt.
     */
    Set contextNames;

    /**
     * Private; instances come through the Marker constructor, which delegates here.
     */
    private ContextRegistry() {
        defaultContext = new RoutingContext("DEFAULT");
        // Only the two components register requires are set here; every other slot of the default
        // context stays null.
        defaultContext.bendHandler = new DefaultBendHandler();
        defaultContext.pathCalculator = new DefaultPathCalculator();
        contexts = new HashMap();
        // Wrapping keySet instead of copying it lets callers see current names while blocking add
        // and remove through the set; iterating it while register or unregister runs hits
        // HashMap's fail-fast iterator check.
        contextNames = Collections.unmodifiableSet(contexts.keySet());
    }

    /**
     * Returns a fresh mutable map with a DefaultBendHandler under the bend-handler class and a
     * DefaultPathCalculator under the path-calculator class, the two entries register insists on.
     * New instances are made on every call, so separate maps never share components, and callers
     * can add more entries before passing the map to register.
     */
    public Map createHandlerMap() {
        Map map = new HashMap();
        Class class1;
        try {
            // A cached Class is reused when present; otherwise it is loaded by name and stored in
            // the static field, so the by-name lookup normally happens only on first use, shared
            // by createHandlerMap, register and get.
            class1 = ClassCache.bendHandlerClass;
            if (class1 == null) {
                class1 = ClassCache.bendHandlerClass = ClassCache.loadClass("t.R.Yc");
            }
        } catch (IllegalArgumentException illegalargumentexception) {
            throw illegalargumentexception;
        }
        map.put(class1, new DefaultBendHandler());
        try {
            class1 = ClassCache.pathCalculatorClass;
            if (class1 == null) {
                class1 = ClassCache.pathCalculatorClass = ClassCache.loadClass("t.R.KN");
            }
        } catch (IllegalArgumentException illegalargumentexception1) {
            throw illegalargumentexception1;
        }
        map.put(class1, new DefaultPathCalculator());
        return map;
    }

    /**
     * Builds a new RoutingContext called name and copies each known component out of map, keyed by
     * the exact Class object held in ClassCache. Keys of any other Class are ignored and a missing
     * key leaves that slot null. Each value is cast to its slot's type, so a non-null value of the
     * wrong type throws ClassCastException before anything is stored.
     */
    public void register(String name, Map map) {
        RoutingContext routingcontext = new RoutingContext(name);
        Class class1;
        try {
            class1 = ClassCache.nodeIdentifierClass;
            if (class1 == null) {
                class1 = ClassCache.nodeIdentifierClass = ClassCache.loadClass("t.R.Id");
            }
        } catch (IllegalArgumentException illegalargumentexception) {
            throw illegalargumentexception;
        }
        // Class equality is identity, so a value stored under a subclass or interface Class other
        // than this exact one is not found and the slot stays null.
        routingcontext.nodeIdentifier = (Id) map.get(class1);
        try {
            class1 = ClassCache.edgeCostModelClass;
            if (class1 == null) {
                class1 = ClassCache.edgeCostModelClass = ClassCache.loadClass("t.R.Gh");
            }
        } catch (IllegalArgumentException illegalargumentexception1) {
            throw illegalargumentexception1;
        }
        routingcontext.edgeCostModel = (Gh) map.get(class1);
        try {
            class1 = ClassCache.obstacleMapClass;
            if (class1 == null) {
                class1 = ClassCache.obstacleMapClass = ClassCache.loadClass("t.R.U6");
            }
        } catch (IllegalArgumentException illegalargumentexception2) {
            throw illegalargumentexception2;
        }
        routingcontext.obstacleMap = (U6) map.get(class1);
        try {
            class1 = ClassCache.pathFinderClass;
            if (class1 == null) {
                class1 = ClassCache.pathFinderClass = ClassCache.loadClass("t.R.wV");
            }
        } catch (IllegalArgumentException illegalargumentexception3) {
            throw illegalargumentexception3;
        }
        routingcontext.pathFinder = (wV) map.get(class1);
        try {
            class1 = ClassCache.routeBuilderClass;
            if (class1 == null) {
                class1 = ClassCache.routeBuilderClass = ClassCache.loadClass("t.R.SX");
            }
        } catch (IllegalArgumentException illegalargumentexception4) {
            throw illegalargumentexception4;
        }
        routingcontext.routeBuilder = (SX) map.get(class1);
        try {
            class1 = ClassCache.pathCalculatorClass;
            if (class1 == null) {
                class1 = ClassCache.pathCalculatorClass = ClassCache.loadClass("t.R.KN");
            }
        } catch (IllegalArgumentException illegalargumentexception5) {
            throw illegalargumentexception5;
        }
        // This slot and bendHandler are the two checked below; leaving either out of map makes the
        // whole registration fail.
        routingcontext.pathCalculator = (KN) map.get(class1);
        try {
            class1 = ClassCache.nodeExpanderClass;
            if (class1 == null) {
                class1 = ClassCache.nodeExpanderClass = ClassCache.loadClass("t.R.YB");
            }
        } catch (IllegalArgumentException illegalargumentexception6) {
            throw illegalargumentexception6;
        }
        routingcontext.nodeExpander = (YB) map.get(class1);
        try {
            class1 = ClassCache.pathListenerClass;
            if (class1 == null) {
                class1 = ClassCache.pathListenerClass = ClassCache.loadClass("t.R.Y3");
            }
        } catch (IllegalArgumentException illegalargumentexception7) {
            throw illegalargumentexception7;
        }
        routingcontext.pathListener = (Y3) map.get(class1);
        try {
            class1 = ClassCache.pathSmootherClass;
            if (class1 == null) {
                class1 = ClassCache.pathSmootherClass = ClassCache.loadClass("t.R.Si");
            }
        } catch (IllegalArgumentException illegalargumentexception8) {
            throw illegalargumentexception8;
        }
        routingcontext.pathSmoother = (Si) map.get(class1);
        try {
            class1 = ClassCache.shapeRendererClass;
            if (class1 == null) {
                class1 = ClassCache.shapeRendererClass = ClassCache.loadClass("t.R.dN");
            }
        } catch (IllegalArgumentException illegalargumentexception9) {
            throw illegalargumentexception9;
        }
        routingcontext.shapeRenderer = (dN) map.get(class1);
        try {
            class1 = ClassCache.bendHandlerClass;
            if (class1 == null) {
                class1 = ClassCache.bendHandlerClass = ClassCache.loadClass("t.R.Yc");
            }
        } catch (IllegalArgumentException illegalargumentexception10) {
            throw illegalargumentexception10;
        }
        routingcontext.bendHandler = (Yc) map.get(class1);
        try {
            class1 = ClassCache.gridSourceClass;
            if (class1 == null) {
                class1 = ClassCache.gridSourceClass = ClassCache.loadClass("t.R.dm");
            }
        } catch (IllegalArgumentException illegalargumentexception11) {
            throw illegalargumentexception11;
        }
        routingcontext.gridSource = (dm) map.get(class1);
        try {
            class1 = ClassCache.routeValidatorClass;
            if (class1 == null) {
                class1 = ClassCache.routeValidatorClass = ClassCache.loadClass("t.R.Gw");
            }
        } catch (IllegalArgumentException illegalargumentexception12) {
            throw illegalargumentexception12;
        }
        routingcontext.routeValidator = (Gw) map.get(class1);
        try {
            class1 = ClassCache.routeRendererClass;
            if (class1 == null) {
                class1 = ClassCache.routeRendererClass = ClassCache.loadClass("t.R.b3");
            }
        } catch (IllegalArgumentException illegalargumentexception13) {
            throw illegalargumentexception13;
        }
        routingcontext.routeRenderer = (b3) map.get(class1);
        try {
            class1 = ClassCache.costFunctionClass;
            if (class1 == null) {
                class1 = ClassCache.costFunctionClass = ClassCache.loadClass("t.R.Ce");
            }
        } catch (IllegalArgumentException illegalargumentexception14) {
            throw illegalargumentexception14;
        }
        routingcontext.costFunction = (Ce) map.get(class1);
        try {
            class1 = ClassCache.pathSinkClass;
            if (class1 == null) {
                class1 = ClassCache.pathSinkClass = ClassCache.loadClass("t.R.GL");
            }
        } catch (IllegalArgumentException illegalargumentexception15) {
            throw illegalargumentexception15;
        }
        routingcontext.pathSink = (GL) map.get(class1);
        try {
            // Checks run only after every slot has been read, so a map missing either required
            // entry throws IllegalArgumentException and contexts is left untouched; a context
            // already registered under the same name stays in place.
            if (routingcontext.pathCalculator == null)
                throw new IllegalArgumentException("Need PathCalculator instance!");
        } catch (IllegalArgumentException illegalargumentexception16) {
            throw illegalargumentexception16;
        }
        try {
            if (routingcontext.bendHandler == null)
                throw new IllegalArgumentException("Need BendHandler instance!");
        } catch (IllegalArgumentException illegalargumentexception17) {
            throw illegalargumentexception17;
        }
        // Replaces any context already stored under name; a null name is accepted too, since
        // HashMap allows a null key.
        contexts.put(name, routingcontext);
    }

    /**
     * Looks up the context for name and returns the component whose slot Class is identical to
     * class1, testing slots in the order register fills them. Returns null when the name is
     * unknown, when class1 matches no slot, or when that slot was absent from the registration
     * map. Example: after register("a", createHandlerMap()), get("a",
     * ClassCache.pathCalculatorClass) returns that map's DefaultPathCalculator, while get("a",
     * ClassCache.pathSinkClass) returns null.
     */
    public Object get(String name, Class class1) {
        RoutingContext routingcontext = (RoutingContext) contexts.get(name);
        if (routingcontext == null)
            return null;
        Class class2;
        try {
            class2 = ClassCache.nodeIdentifierClass;
            if (class2 == null) {
                class2 = ClassCache.nodeIdentifierClass = ClassCache.loadClass("t.R.Id");
            }
        } catch (IllegalArgumentException illegalargumentexception) {
            throw illegalargumentexception;
        }
        // Reference comparison, so passing a subclass or superclass of the slot type matches
        // nothing and falls through to the next slot.
        if (class1 == class2)
            return routingcontext.nodeIdentifier;
        try {
            class2 = ClassCache.edgeCostModelClass;
            if (class2 == null) {
                class2 = ClassCache.edgeCostModelClass = ClassCache.loadClass("t.R.Gh");
            }
        } catch (IllegalArgumentException illegalargumentexception1) {
            throw illegalargumentexception1;
        }
        if (class1 == class2)
            return routingcontext.edgeCostModel;
        try {
            class2 = ClassCache.obstacleMapClass;
            if (class2 == null) {
                class2 = ClassCache.obstacleMapClass = ClassCache.loadClass("t.R.U6");
            }
        } catch (IllegalArgumentException illegalargumentexception2) {
            throw illegalargumentexception2;
        }
        if (class1 == class2)
            return routingcontext.obstacleMap;
        try {
            class2 = ClassCache.pathFinderClass;
            if (class2 == null) {
                class2 = ClassCache.pathFinderClass = ClassCache.loadClass("t.R.wV");
            }
        } catch (IllegalArgumentException illegalargumentexception3) {
            throw illegalargumentexception3;
        }
        if (class1 == class2)
            return routingcontext.pathFinder;
        try {
            class2 = ClassCache.routeBuilderClass;
            if (class2 == null) {
                class2 = ClassCache.routeBuilderClass = ClassCache.loadClass("t.R.SX");
            }
        } catch (IllegalArgumentException illegalargumentexception4) {
            throw illegalargumentexception4;
        }
        if (class1 == class2)
            return routingcontext.routeBuilder;
        try {
            class2 = ClassCache.pathCalculatorClass;
            if (class2 == null) {
                class2 = ClassCache.pathCalculatorClass = ClassCache.loadClass("t.R.KN");
            }
        } catch (IllegalArgumentException illegalargumentexception5) {
            throw illegalargumentexception5;
        }
        if (class1 == class2)
            return routingcontext.pathCalculator;
        try {
            class2 = ClassCache.nodeExpanderClass;
            if (class2 == null) {
                class2 = ClassCache.nodeExpanderClass = ClassCache.loadClass("t.R.YB");
            }
        } catch (IllegalArgumentException illegalargumentexception6) {
            throw illegalargumentexception6;
        }
        if (class1 == class2)
            return routingcontext.nodeExpander;
        try {
            class2 = ClassCache.pathListenerClass;
            if (class2 == null) {
                class2 = ClassCache.pathListenerClass = ClassCache.loadClass("t.R.Y3");
            }
        } catch (IllegalArgumentException illegalargumentexception7) {
            throw illegalargumentexception7;
        }
        if (class1 == class2)
            return routingcontext.pathListener;
        try {
            class2 = ClassCache.pathSmootherClass;
            if (class2 == null) {
                class2 = ClassCache.pathSmootherClass = ClassCache.loadClass("t.R.Si");
            }
        } catch (IllegalArgumentException illegalargumentexception8) {
            throw illegalargumentexception8;
        }
        if (class1 == class2)
            return routingcontext.pathSmoother;
        try {
            class2 = ClassCache.shapeRendererClass;
            if (class2 == null) {
                class2 = ClassCache.shapeRendererClass = ClassCache.loadClass("t.R.dN");
            }
        } catch (IllegalArgumentException illegalargumentexception9) {
            throw illegalargumentexception9;
        }
        if (class1 == class2)
            return routingcontext.shapeRenderer;
        try {
            class2 = ClassCache.bendHandlerClass;
            if (class2 == null) {
                class2 = ClassCache.bendHandlerClass = ClassCache.loadClass("t.R.Yc");
            }
        } catch (IllegalArgumentException illegalargumentexception10) {
            throw illegalargumentexception10;
        }
        if (class1 == class2)
            return routingcontext.bendHandler;
        try {
            class2 = ClassCache.gridSourceClass;
            if (class2 == null) {
                class2 = ClassCache.gridSourceClass = ClassCache.loadClass("t.R.dm");
            }
        } catch (IllegalArgumentException illegalargumentexception11) {
            throw illegalargumentexception11;
        }
        if (class1 == class2)
            return routingcontext.gridSource;
        try {
            class2 = ClassCache.routeValidatorClass;
            if (class2 == null) {
                class2 = ClassCache.routeValidatorClass = ClassCache.loadClass("t.R.Gw");
            }
        } catch (IllegalArgumentException illegalargumentexception12) {
            throw illegalargumentexception12;
        }
        if (class1 == class2)
            return routingcontext.routeValidator;
        try {
            class2 = ClassCache.routeRendererClass;
            if (class2 == null) {
                class2 = ClassCache.routeRendererClass = ClassCache.loadClass("t.R.b3");
            }
        } catch (IllegalArgumentException illegalargumentexception13) {
            throw illegalargumentexception13;
        }
        if (class1 == class2)
            return routingcontext.routeRenderer;
        try {
            class2 = ClassCache.costFunctionClass;
            if (class2 == null) {
                class2 = ClassCache.costFunctionClass = ClassCache.loadClass("t.R.Ce");
            }
        } catch (IllegalArgumentException illegalargumentexception14) {
            throw illegalargumentexception14;
        }
        if (class1 == class2)
            return routingcontext.costFunction;
        try {
            class2 = ClassCache.pathSinkClass;
            if (class2 == null) {
                class2 = ClassCache.pathSinkClass = ClassCache.loadClass("t.R.GL");
            }
        } catch (IllegalArgumentException illegalargumentexception15) {
            throw illegalargumentexception15;
        }
        // Last slot; falling through all sixteen comparisons yields null rather than an exception.
        if (class1 == class2)
            return routingcontext.pathSink;
        else
            return null;
    }

    /**
     * Package-private access to the DEFAULT context built in the constructor, holding only the
     * default bend handler and path calculator.
     */
    RoutingContext getDefaultContext() {
        return defaultContext;
    }

    /**
     * Attaches the named context to classcache. An unknown name throws IllegalArgumentException.
     * Binding the context that is already attached returns at once, with no renderer notification
     * and no reset. Otherwise the context is stored, its routeRenderer (when present) gets onBind
     * with the cache, and classcache.reset() runs after that notification.
     */
    public void bind(ClassCache classcache, String name) {
        RoutingContext routingcontext = (RoutingContext) contexts.get(name);
        if (routingcontext == null)
            throw new IllegalArgumentException();
        try {
            // Identity check: registering the same name again creates a new RoutingContext object,
            // which does not match here and so triggers a full rebind.
            if (ClassCache.getRoutingContext(classcache) == routingcontext)
                return;
            ClassCache.setRoutingContext(classcache, routingcontext);
            // The renderer is read back through getRoutingContext after the set, so onBind runs
            // only once the new context is in place; a null routeRenderer skips the call.
            if (ClassCache.getRoutingContext(classcache).routeRenderer != null)
                ClassCache.getRoutingContext(classcache).routeRenderer.onBind(classcache);
            classcache.reset();
            // With RoutingFlags.enabled true, IllegalArgumentException is thrown after the context
            // has been stored and reset has run, so the new binding remains in effect when the
            // caller sees the exception.
            if (RoutingFlags.enabled)
                throw new IllegalArgumentException();
        } catch (IllegalArgumentException illegalargumentexception) {
            throw illegalargumentexception;
        }
    }

    /**
     * Returns the same unmodifiable view on every call; register and unregister changes show up in
     * it directly.
     */
    public Set getContextNames() {
        return contextNames;
    }

    /**
     * Removes name from contexts and ignores unknown names; this method does not touch any
     * ClassCache bindings.
     */
    public void unregister(String name) {
        contexts.remove(name);
    }

    /**
     * Package-private entry point; the Marker argument is ignored and construction goes to the
     * private constructor.
     */
    ContextRegistry(Marker marker) {
        this();
    }
}
