/*
 * A text label attached to a graph element through its host, and placed by a LabelModel together
 * with a model value. A mode byte picks one of the built-in models: setMode builds the model, and
 * updateModelType works back from a given model to its mode. Position codes are translated to and
 * from discrete model values, and the resulting code is cached in positionCode whenever the value
 * changes. Changes go through update, which notifies the host, and the model computes bounds that
 * are stored relative to the host. Painter, layout and bounds provider come from a shared static
 * registry, and named configurations such as "CroppingLabel" override some of them.
 */
package app.view;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import app.geom.Rect;
import app.geom.Size;
import app.geom.Xform;
import app.io.UnsupportedVersionException;
import app.layout.DiscreteLabelModel;
import app.layout.EdgeOppositeLabelModel;
import app.layout.FreeLabelModel;
import app.layout.LabelModel;
import app.layout.LabelOffset;
import app.layout.ModelBasedLabel;
import app.reflect.Graph;
import app.reflect.Node;

public class Label extends AbstractLabel implements ModelBasedLabel {

	/**
	 * Position codes
	 */
	public static final byte POS_CENTER = 100;
	public static final byte POS_BOTTOM = 101;
	public static final byte POS_TOP = 102;
	public static final byte POS_TOP_LEFT = 117;
	public static final byte POS_TOP_RIGHT = 118;
	public static final byte POS_BOTTOM_LEFT = 119;
	public static final byte POS_BOTTOM_RIGHT = 120;
	public static final byte POS_LEFT = 115;
	public static final byte POS_RIGHT = 116;
	public static final byte POS_CENTER_X = 103;
	public static final byte POS_NORTH_WEST = 104;
	public static final byte POS_NORTH_EAST = 105;
	public static final byte POS_SOUTH_EAST = 106;
	public static final byte POS_SOUTH_WEST = 107;
	public static final byte POS_NORTH = 108;
	public static final byte POS_SOUTH = 109;
	public static final byte POS_EAST = 110;
	public static final byte POS_WEST = 111;
	public static final byte POS_DYNAMIC = 112;
	public static final byte POS_ANYWHERE = 114;
	public static final byte POS_UNDEFINED = 113;

	// modes are used as indices into POSITIONS_BY_MODE, so the order cannot be changed
	public static final byte MODE_CORNERS = 0;
	public static final byte MODE_INTERNAL = 1;
	public static final byte MODE_SANDWICH = 2;
	public static final byte MODE_SIDES = 3;
	public static final byte MODE_FREE = 4;
	public static final byte MODE_EIGHT_POS = 5;
	public static final byte MODE_EDGE_OPPOSITE = 6;
	public static final byte MODE_NONE = 127;

	public static final byte DEFAULT_MODE =  MODE_INTERNAL;
	public static final byte SIDES_MODE =  MODE_SIDES;
	public static final byte SANDWICH_MODE = MODE_SANDWICH;
	/**
	 * highest valid mode
	 */
	private static final byte MAX_MODE = 6;

	/**
	 * the positions permitted by each mode, indexed by mode
	 */
	private static final byte[][] POSITIONS_BY_MODE = {
		/* MODE_CORNERS */ {POS_NORTH_WEST, POS_NORTH_EAST, POS_SOUTH_EAST, POS_SOUTH_WEST}, 
		/* MODE_INTERNAL */{POS_CENTER, POS_TOP, POS_BOTTOM, POS_LEFT, POS_RIGHT, POS_TOP_LEFT, POS_TOP_RIGHT, POS_BOTTOM_LEFT, POS_BOTTOM_RIGHT},
		/* MODE_SANDWICH */{POS_NORTH, POS_SOUTH}, 
		/* MODE_SIDES */   {POS_NORTH, POS_SOUTH, POS_WEST, POS_EAST},
		/* MODE_FREE */{POS_ANYWHERE},
		/* MODE_EIGHT_POS */ { POS_NORTH, POS_SOUTH, POS_EAST, POS_WEST, POS_NORTH_WEST, POS_NORTH_EAST, POS_SOUTH_WEST, POS_SOUTH_EAST},
		/* MODE_EDGE_OPPOSITE  */      { POS_DYNAMIC} 
	};

	/**
	 * Element the label is attached to. Its x/y is the origin for the stored box: updateBounds
	 * subtracts it and getScreenBounds adds it back, so those methods need a non-null host, while
	 * getOwner, getOwnerItem and computeValueAt return null without one.
	 */
	RoutingFlags host;

	/**
	 * the model that places this label
	 */
	private LabelModel model;

	/**
	 * the model parameter describing the current placement
	 */
	private Object value = new Integer( 1);
	
	/**
	 * Passed to every discrete model that the constructor or setMode creates; setScale also pushes
	 * it into the current discrete model.
	 */
	private double scale = 4;

	/**
	 * Shared by all labels and returned by getRegistry; the manager applies named configurations
	 * on top of the same default map.
	 */
	private final static TypeRegistry typeRegistry;
	private final static ConfigurationManager manager;
	static {
		
		// One map backs both the type registry and the manager's defaults, so every label shares
		// these single instances; DefaultPainter.INSTANCE serves as both Painter and
		// ContentRenderer.
		Map registry = new HashMap();

		registry.put( (Painter.class), DefaultPainter.INSTANCE);
		registry.put( (ContentRenderer.class), DefaultPainter.INSTANCE );

		registry.put((Layout.class), new  DefaultLayout() );
		registry.put((BoundsProvider.class), new DefaultBoundsProvider((byte) 0));

		typeRegistry = new TypeRegistry(registry, registry, null);
		manager = new ConfigurationManager(registry);

		// overrides for the cropping configuration
		Map croppingRegistry = new HashMap();
		croppingRegistry.put((Layout.class), new CroppingLayout());
		croppingRegistry.put((Painter.class), new CroppingPainter());
		// Chosen by name through setName, which applies it to a single label.
		manager.addConfiguration("CroppingLabel", croppingRegistry);
	} 

	public void setAnchor(byte pos) {
		super.setAnchor( pos);
	}
	/**
	 * No name is stored; the string only selects a configuration in the shared manager, e.g.
	 * "CroppingLabel" switches this label to the cropping layout and painter.
	 */
	public void setName(String name) {
		Label.getManager().applyConfiguration(this,name);
	}
	public static ConfigurationManager getManager() {
		return manager;
	}

	/**
	 * The internal discrete model and its default value are set first, so getPositionCode works
	 * even when setMode ignores an out-of-range mode and keeps this model; setText runs last.
	 */
	public Label(String txt, byte mode) {
		super( );
		model = new DiscreteLabelModel(130816,scale);
		value = model.getDefaultValue(); // do now to make getPositionCode a function.

		setMode( mode);
		setText( txt);
	}
	public Label(String txt) {
		this( txt, DEFAULT_MODE);
	}
	@Override
	void refreshOwner() {
		if(( host == null)|| host.getNode() == null)
			{
			return;
			}
		Graph graph = host.getNode().getGraph();
		if( graph instanceof ViewGraph)
			((ViewGraph)graph).labelAttached( this);
	}
	public Label() {
		this( "");
	}
	@Override
	public Object clone() {
		Label result = new Label();
		result.copyFrom( this);
		return result;
	}
	// copy all from it
	public void copyFrom(AbstractLabel o) {
		super.copyFrom( o);

		// If this label already has a mode and a model, it keeps its own model instance and takes
		// only the value; otherwise it adopts the source's model object itself along with the
		// value.
		if( o instanceof Label) {
			final Label l = (Label)o;
			setScale( l.getScale());

			if( getMode() != MODE_NONE && getModel() != null)
				setValue( l.getValue());
			else setModelAndValue( l.getModel(), l.getValue());
		}
	}
	@Override
	public void setRelativePosition( double x, double y) {
		super.setRelativePosition( x, y);
		
		// a freely positioned label keeps its offset as the model value
		if( model instanceof FreeLabelModel)
			value = new LabelOffset( x,y);
	}
	@Override
	public void update() {
		if( (state == 2) || (state == 1) || ( state == 3)) 
			notifyChanged();

		super.update();
	}

	@Override
	public void notifyChanged() {
		super.notifyChanged();
		if( host != null) {
			host.labelChanged( this);

		}
	}
	TypeRegistry getRegistry() {
		return typeRegistry;
	}
	@Override
	public void setText(String text) {
		String oldText = getText();

		if( text.equals( oldText))
			return;

		super.setText( text);

		ViewGraph graph = getOwnerItem();
		if( graph != null)
			graph.firePropertyChange( this,  "text", oldText, getText());
	}
	/**
	 * The scale is stored even for non-discrete models, so a later setMode builds its discrete
	 * model with it; update runs every time.
	 */
	public void setScale( double scale) {
		this.scale = scale;
		
		if(model instanceof DiscreteLabelModel)
			((DiscreteLabelModel)model).setScale( this.scale);
		
		update();
	}
	public double getScale() {
		return scale;
	}
	public LabelModel getModel() {
		return model;
	}
	/**
	 * Value and cached positionCode stay as they were even if the new model would not accept them;
	 * setModelAndValue replaces both.
	 */
	public void setModel(LabelModel model) {
		updateModelType( model);
		update();
	}
	public void setModelAndValue( LabelModel model, Object value)
	{
		updateModelType( model);
		storeValue( value);
		update();
	}
	/**
	 * Stores the model and derives the mode from its class and candidate set.
	 */
	private void updateModelType(LabelModel model) {
		this.model = model;

		if( model == null) {
			modelType = MODE_NONE;
			return;
		}

		// This is an exact class comparison, so a subclass of a known model gets MODE_NONE.
		if( model.getClass() == DiscreteLabelModel.class) {
			// These candidate values are the ones setMode passes for each discrete mode, so a
			// model built by setMode maps back to the same mode; any other candidate set gives
			// MODE_NONE.
			switch(((DiscreteLabelModel)model).getCandidates()) {
				case 198:
					modelType = MODE_CORNERS;
					break;
				case 130816:
					modelType = MODE_INTERNAL;
					break;
				case 33:
					modelType = MODE_SANDWICH;
					break;
				case 57:
					modelType = MODE_SIDES;
					break;
				case 255:
					modelType = MODE_EIGHT_POS;
					break;
				default:
					modelType = MODE_NONE;
					break;
			}
		}
		else if( model.getClass() == FreeLabelModel.class) {
			modelType = MODE_FREE;
		}
		else if(model.getClass() == EdgeOppositeLabelModel.class) {
			modelType = MODE_EDGE_OPPOSITE;
		}
		else modelType = MODE_NONE;
	}
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		storeValue( value);
		update();
	}
	/**
	 * Only stores the value and caches the position code, with no update; each caller runs update
	 * afterwards. setModelAndValue sets the model first so that the cached code matches the new
	 * model.
	 */
	private void storeValue(Object value) {
		this.value = value;
		// cached position code
		positionCode = getPositionCode();
	}
	/**
	 * Computes the model value for the given box, or null without model or host.
	 */
	public Object computeValueAt(Xform xf) {
		if(( model == null))
			return null;

		final RoutingFlags currentHost = getHost();
		if( currentHost == null)
			return null;
		
		return model.createValue( xf, currentHost);
	}
	/**
	 * @param mode
	 */
	public void setMode(byte mode) {
		// Other out-of-range modes are ignored. MODE_NONE drops the model but leaves value as it was.
		if( mode < 0 || mode > MAX_MODE) {
			if( MODE_NONE == mode) {
				modelType = MODE_NONE;
				model = null;
			}
			
			return;
		}

		// host is read once here and used to decide on recalculation and on taking over the free
		// placement below.
		RoutingFlags currentHost = host;

		this.modelType  = mode;

		// The previous model is kept so its type and scale can decide below whether the current
		// value survives.
		LabelModel m = model;
		// The free model below takes over the current placement, so that must be up to date.
		if( mode == MODE_FREE && currentHost != null && isDirty())
			recalculate();
		// modelType is now between 0 and MAX_MODE, and each of those modes has a case, so the
		// model is always replaced here.
		switch( modelType) {
			case MODE_CORNERS:
				model =  new DiscreteLabelModel(198,scale);
				break;
			case MODE_INTERNAL:
				model =  new DiscreteLabelModel(130816,scale);
				break;
			case MODE_SANDWICH:
				model =  new DiscreteLabelModel(33,scale);
				break;
			case MODE_SIDES:
				model =  new DiscreteLabelModel(57,scale);
				break;
			case MODE_FREE:
				model =  new FreeLabelModel();
				break;
			case MODE_EIGHT_POS:
				model =  new DiscreteLabelModel(255,scale);
				break;
			case MODE_EDGE_OPPOSITE:
				model =  new EdgeOppositeLabelModel(getOwnerItem(), getOwner());
				break;
		}

		// keep the current value if the new discrete model accepts it
		if((m instanceof DiscreteLabelModel) && ( model instanceof DiscreteLabelModel))
			if(( (DiscreteLabelModel)model).isValidValue( value)) {
			// This path returns before the default value, positionCode and the unconditional
			// update, because the value is unchanged; update still runs when the old model's scale
			// differs from the current scale used by the new model.
			if((scale != ((DiscreteLabelModel)m).getScale()))
				update();
			return;
		}
		
		// Any other model switch resets the value to the new model's default.
		value = model.getDefaultValue();
		
		// a free model takes over the label's current placement
		if(( model instanceof FreeLabelModel) && ( currentHost != null)) {
			// Worked example: box anchor (10, 40) with box height 20 and up vector (0, -1) gives
			// top (10, 20); a label height of 20 moves back down to (10, 40), and a host at (100,
			// 200) makes the placement origin (110, 240).
			double boxHeight = box.getHeight();
			double upX = box.getUpX();
			double upY = box.getUpY();
			double topX = box.getAnchorX() + boxHeight * upX;
			double topY = box.getAnchorY() + boxHeight * upY;
			Xform placement = new Xform(topX - height * upX + host.getX(), topY - height * upY + host.getY(), width, height, upX,upY);
			value = model.createValue(placement, currentHost);
		}
		
		// Recomputed because the value was replaced above.
		positionCode = getPositionCode();

		update();
	}
	public boolean isFreePositionable() {
		return modelType == MODE_FREE;
	}
	/**
	 * Sets the position of a label placed by a discrete model.
	 */
	public void setPosition(byte pos) {
		// Labels without a discrete model ignore the call silently.
		if(!( model instanceof DiscreteLabelModel)) {
			return;
		}

		// candidate bit of the discrete model for each position code
		Integer newv = new Integer( 0);

		// Codes with no case, such as POS_CENTER_X or POS_ANYWHERE, keep 0 and are then tested by
		// isValidValue.
		switch(pos) {
			case POS_CENTER: newv = new Integer( 256); break;
			case POS_BOTTOM: newv = new Integer( 512); break;
			case POS_TOP: newv = new Integer( 1024); break;

			case POS_TOP_LEFT: newv = new Integer( 8192); break;
			case POS_TOP_RIGHT: newv = new Integer( 16384); break;
			case POS_BOTTOM_LEFT: newv = new Integer( 32768); break;
			case POS_BOTTOM_RIGHT: newv = new Integer( 65536); break;
			case POS_LEFT: newv =new Integer( 2048); break;
			case POS_RIGHT: newv = new Integer( 4096); break;
			case POS_NORTH_WEST: newv = new Integer( 2); break;
			case POS_NORTH_EAST: newv = new Integer( 4); break;
			case POS_SOUTH_EAST: newv = new Integer( 128); break;
			case POS_SOUTH_WEST: newv = new Integer( 64); break;
			case POS_NORTH: newv = new Integer( 1); break;
			case POS_SOUTH: newv = new Integer( 32); break;
			case POS_EAST: newv = new Integer( 8); break;
			case POS_WEST: newv = new Integer( 16); break;

		}

		// A value the model rejects leaves value and positionCode untouched and is only reported
		// on stderr.
		if(( ( (DiscreteLabelModel)model).isValidValue( newv))) {
			storeValue( newv);
			update();
		}
		else {
			System.err.println("NLabel::setPos: ERROR: pos " + pos + " not valid for model " +
												 modelType);
		}
	}
	/**
	 * Inverse of the setPosition table. With a discrete model the value must be an Integer,
	 * because it is unboxed for the switch, and an unmatched integer falls through to
	 * POS_UNDEFINED; a null model also gives POS_UNDEFINED.
	 */
	public byte getPositionCode() {
		if( model instanceof DiscreteLabelModel) switch(((Integer)value)) {
			case 256: return POS_CENTER;
			case 512: return POS_BOTTOM;
			case 1024: return POS_TOP;

			case 8192: return POS_TOP_LEFT;
			case 16384: return POS_TOP_RIGHT;
			case 32768: return POS_BOTTOM_LEFT;
			case 65536: return POS_BOTTOM_RIGHT;
			case 2048: return POS_LEFT;
			case 4096: return POS_RIGHT;

			case 2: return POS_NORTH_WEST;
			case 4: return POS_NORTH_EAST;
			case 128: return POS_SOUTH_EAST;
			case 64: return POS_SOUTH_WEST;
			case 1: return POS_NORTH;
			case 32: return POS_SOUTH;
			case 8: return POS_EAST;
			case 16: return POS_WEST;

		}
		else if( model instanceof FreeLabelModel) return POS_ANYWHERE;
		else if( model instanceof EdgeOppositeLabelModel)return POS_DYNAMIC;

		return POS_UNDEFINED;
	}
	public void setOffset( double x, double y) {
		// Only a free model holds a LabelOffset. A new one is stored, as a copy may share the old.
		if( modelType != MODE_FREE) {
			System.err.println("WARNING: cannot set label offset directly. Label is not freely positionable.");
			return;
		}

		value = new LabelOffset( x,y);
		update();
	}
	/**
	 * Display names of the modes.
	 */
	public static Map modeNames() {

		// LinkedHashMap keeps insertion order, so iteration lists Internal first rather than in
		// numeric mode order; MODE_NONE has no entry.
		Map result = new LinkedHashMap( 11);
		result.put(new Byte( MODE_INTERNAL), "Internal");
		result.put(new Byte( MODE_CORNERS), "Corners");
		result.put(new Byte( MODE_SANDWICH), "Sandwich");
		result.put(new Byte( MODE_SIDES), "Sides");
		result.put(new Byte( MODE_FREE), "Free");
		result.put(new Byte( MODE_EIGHT_POS), "8-Pos");
		result.put(new Byte( MODE_EDGE_OPPOSITE), "Edge Opposite");
		return result;
	}
	/**
	 * Display names of the positions.
	 */
	public static Map positionNames() {
		// Includes POS_CENTER_X and POS_UNDEFINED, although no mode in POSITIONS_BY_MODE permits
		// them.
		Map result = new LinkedHashMap( 21);
		result.put(new Byte( POS_CENTER), "Center");
		result.put(new Byte( POS_BOTTOM), "Bottom");
		result.put(new Byte( POS_TOP), "Top");
		result.put(new Byte( POS_TOP_LEFT), "Topleft");
		result.put(new Byte( POS_TOP_RIGHT), "Topright");
		result.put(new Byte( POS_BOTTOM_LEFT), "Bottomleft");
		result.put(new Byte( POS_BOTTOM_RIGHT), "Bottomright");
		result.put(new Byte( POS_LEFT), "Left");
		result.put(new Byte( POS_RIGHT), "Right");
		result.put(new Byte( POS_CENTER_X), "Center X");
		result.put(new Byte( POS_NORTH_WEST), "NorthWest");
		result.put(new Byte( POS_NORTH_EAST), "NorthEast");
		result.put(new Byte( POS_SOUTH_EAST), "SouthEast");
		result.put(new Byte( POS_SOUTH_WEST), "SouthWest");
		result.put(new Byte( POS_NORTH), "North");
		result.put(new Byte( POS_SOUTH), "South");
		result.put(new Byte( POS_EAST), "East");
		result.put(new Byte( POS_WEST), "West");

		result.put(new Byte( POS_UNDEFINED), "Undefined");
		result.put(new Byte( POS_DYNAMIC), "Dynamic");
		result.put(new Byte( POS_ANYWHERE), "Anywhere");
		return result;
	}
	/**
	 * Returns the array of the positions permitted by
	 * the specified mode
	 */
	public static byte[] positionsFor(byte mode) {
		// mode must be between 0 and MAX_MODE, since it indexes the table directly. The shared
		// array itself is returned, so callers must not modify it.
		return POSITIONS_BY_MODE[mode];
	}
	/**
	 * Returns a new vector of the positions permitted by
	 * the specified mode
	 */
	public static Vector allowedPositions(Byte modeObj) {
		// A null mode gives the single entry POS_UNDEFINED; for example MODE_SANDWICH gives
		// POS_NORTH and POS_SOUTH.
		Vector result = new Vector( 10);
		if( modeObj != null) {
			byte mode = modeObj.byteValue();
			byte[] list = positionsFor( mode);
			for( int i = 0,         l = list.length; i < l; i++)
				result.add(new Byte( list[i]));
		}
		else {
			result.add(new Byte( POS_UNDEFINED));
		}

		return result;
	}
	public boolean isEdgeOpposite() {
		// True either through the edge-opposite mode or through the base class.
		return (modelType == MODE_EDGE_OPPOSITE) || super.isEdgeOpposite();
	}

	/**
	 * Retrieve real bounds by letting the model figure it
	 */
	@Override
	public void updateBounds() {
		// The model returns the box in the host's coordinate space plus the host position;
		// translating by the negative host position stores it relative to the host, and
		// getScreenBounds adds that position back.
		Xform b = getModel().getLabelBox( new Size( getWidth(), getHeight()), host,
			getValue());

		b.translate( -host.getX(), -host.getY());

		super.setOrientedBox(  b);
	}

	public Node getOwner() {
		return host != null ? host.getNode() : null;
	}
	public RoutingFlags getHost() {
		return host;
	}
	public ViewGraph getOwnerItem() {
		Node owner = getOwner();
		// The cast requires the owner node's graph to be a ViewGraph; refreshOwner checks for this
		// with instanceof instead.
		return owner != null ? (ViewGraph)owner.getGraph() : null;
	}
	public void setHost( RoutingFlags newFlags) {
		// Only update runs here; refreshOwner is not called when the host changes.
		host = newFlags;
		update();
	}
	public Xform getScreenBounds() {
		return getOrientedBox().translated( host.getX(), host.getY());
	}
	public void syncHost() {
		// Sends the current bounding box to the host's bounds listener, if there is one.
		if( host != null && host.getBoundsListener() != null) {
			Rect bounds = getBoundingBox();
			host.getBoundsListener().boundsChanged( bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
		}
	}
	public boolean intersects(double hx, double hy, double hw, double hh) {
		// A dirty label is recalculated first, and an edge-opposite label always recomputes its
		// bounds before the test, even when not dirty.
		if( isDirty()) recalculate();
		if( isEdgeOpposite()) updateBounds();
		return Xform.intersects( getScreenBounds(), new Rect( hx, hy, hw, hh), 0);
	}
	/**
	 * Sets the rectangle to the label bounds if it is empty (negative width),
	 * otherwise enlarges it to include them.
	 */
	public void getFrame(Rectangle2D includeRect) {
		if( isDirty()) recalculate();
		if( isEdgeOpposite()) updateBounds();

		// Example: a rectangle (0, 0, -1, -1) becomes the label bounds; a rectangle (0, 0, 10, 10)
		// with bounds (5, 5, 10, 10) grows to (0, 0, 15, 15).
		if(includeRect.getWidth() < 0) {
			Rect bounds = getBoundingBox();
			includeRect.setFrame(bounds.x, bounds.y,
													 bounds.width, bounds.height);
			return;
		}

		Rect bounds = getBoundingBox();
		includeRect.setFrameFromDiagonal(
		Math.min( bounds.x, includeRect.getX()),
		Math.min( bounds.y, includeRect.getY()),
		Math.max( bounds.x + bounds.width, includeRect.getX() + includeRect.getWidth()),
		Math.max( bounds.y + bounds.height, includeRect.getY() + includeRect.getHeight()));
	}
	public void writeState(ObjectOutputStream out) throws IOException {
		// Format version 2 is the base state followed by the scale; readState reads the fields
		// back in this order.
		out.writeByte( 2);
		super.writeState( out);
		out.writeDouble(getScale());
	}
	public void readState(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// the leading byte is the format version
		switch(in.readByte()) {
			// Version 0 carries no scale, version 1 adds the scale and an anchor byte, and version
			// 2 has only the scale; any other version byte throws UnsupportedVersionException.
			case 0:
				super.readState(in);
				return;
			case 1:
				super.readState(in);
				setScale( in.readDouble());
				setAnchor( in.readByte());
				return;
			case 2:
				super.readState(in);
				
				setScale( in.readDouble());
				return;
		}
		throw new UnsupportedVersionException();
	}
}
