/*
 * Tests Label placed around a host box that ViewGraph creates for a node: the modes and the
 * positions each allows, bounds derived from the host, offsets of free labels, state written, read
 * and cloned across format versions, and text events with width cropping. Each test starts with a
 * host at x 100, y 50, 80 wide and 40 high.
 */
package app.view;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import app.geom.Rect;
import app.io.UnsupportedVersionException;
import app.reflect.Node;

public class LabelTest {
	private ViewGraph graph;
	private Node node;
	private RoutingFlags host;
	private Label label;

	@Before
	public void setUp() {
		graph = new ViewGraph();
		node = graph.createNode(null, "node");
		host = graph.createHost(node, 100, 50, 80, 40);
		label = new Label("Label");
		label.setHost(host);
	}

	// runs the action and returns what it wrote to standard error
	private static String errorOutput(Runnable action) {
		PrintStream old = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true));
		try {
			action.run();
		}
		finally {
			// Restores the original stream even if the action throws, so later tests still print
			// to the console.
			System.setErr(old);
		}
		return err.toString();
	}

	/**
	 * Checks the box's corner against the expected point within 1e-9, and its size against the
	 * label's own width and height.
	 */
	private void assertBounds(double x, double y) {
		Rect bounds = label.getBoundingBox();
		assertEquals(x, bounds.x, 1e-9);
		assertEquals(y, bounds.y, 1e-9);
		assertEquals(label.getWidth(), bounds.width, 1e-9);
		assertEquals(label.getHeight(), bounds.height, 1e-9);
	}

	@Test
	public void modesGiveTheirPositions() {
		assertEquals("Internal", Label.modeNames().values().iterator().next());
		assertEquals(7, Label.modeNames().size());
		assertEquals("Anywhere", Label.positionNames().get(new Byte(Label.POS_ANYWHERE)));
		assertEquals(1, Label.allowedPositions(null).size());
		assertEquals(new Byte(Label.POS_UNDEFINED), Label.allowedPositions(null).get(0));
		byte[] modes = {Label.MODE_CORNERS, Label.MODE_INTERNAL, Label.MODE_SANDWICH, Label.MODE_SIDES, Label.MODE_EIGHT_POS};
		// For each discrete mode, every allowed position must be accepted and read back unchanged,
		// and the list's length must match positionsFor.
		for (int m = 0; m < modes.length; m++) {
			label.setMode(modes[m]);
			assertEquals(modes[m], label.getMode());
			List positions = Label.allowedPositions(new Byte(modes[m]));
			assertEquals(Label.positionsFor(modes[m]).length, positions.size());
			for (int p = 0; p < positions.size(); p++) {
				label.setPosition(((Byte) positions.get(p)).byteValue());
				assertEquals(positions.get(p), new Byte(label.getPositionCode()));
			}
		}
		// Leaving the discrete modes for free mode turns the position code into POS_ANYWHERE.
		label.setMode(Label.MODE_FREE);
		assertEquals(Label.POS_ANYWHERE, label.getPositionCode());

		// a value the new discrete mode accepts survives the switch, any other is reset
		label.setMode(Label.MODE_SIDES);
		label.setPosition(Label.POS_EAST);
		label.setMode(Label.MODE_EIGHT_POS);
		assertEquals(Label.POS_EAST, label.getPositionCode());
		// East is no corner, so the switch drops it and the position falls back to north-west.
		label.setMode(Label.MODE_CORNERS);
		assertEquals(Label.POS_NORTH_WEST, label.getPositionCode());

		String err = errorOutput(new Runnable() {
			public void run() {
				label.setPosition(Label.POS_CENTER);
			}
		});
		// The refused position is reported on standard error rather than thrown, and the label
		// keeps its old position.
		assertTrue(err.contains("not valid for model 0"));
		assertEquals(Label.POS_NORTH_WEST, label.getPositionCode());
	}

	@Test
	public void boundsLieAroundTheHost() {
		label.setMode(Label.MODE_CORNERS);
		label.setPosition(Label.POS_SOUTH_EAST);
		// South-east in corner mode puts the box's corner 4 past the host's far corner: x is 100
		// plus 80 plus 4, y is 50 plus 40 plus 4.
		assertBounds(100 + 80 + 4, 50 + 40 + 4);
		assertEquals(new Integer(128), label.computeValueAt(label.getScreenBounds()));

		label.setMode(Label.MODE_INTERNAL);
		label.setPosition(Label.POS_TOP_LEFT);
		label.setScale(6);
		// With scale 6 at top-left inside the host, the corner lands 6 in from the host's corner
		// at 100, 50.
		assertBounds(106, 56);
		// A 2 by 2 square at 105, 55 overlaps the label's corner at 106, 56, while the square at
		// the origin ends at 50 and misses it.
		assertTrue(label.intersects(105, 55, 2, 2));
		assertFalse(label.intersects(0, 0, 50, 50));

		// A frame with negative width counts as empty, so getFrame replaces it with the bounding
		// box instead of adding to it.
		Rectangle2D frame = new Rectangle2D.Double(0, 0, -1, 0);
		label.getFrame(frame);
		assertEquals(label.getBoundingBox(), frame);
		// A frame that is not empty is grown to take in the label, reaching from 0, 0 to the
		// label's far corner.
		frame.setFrame(0, 0, 10, 10);
		label.getFrame(frame);
		assertEquals(new Rectangle2D.Double(0, 0, 106 + label.getWidth(), 56 + label.getHeight()), frame);

		final List synced = new ArrayList();
		// Records each box handed to the host's listener, to check that a position change pushes
		// the label's new bounds.
		host.setBoundsListener(new BoundsListener() {
			public void boundsChanged(double x, double y, double w, double h) {
				synced.add(new Rect(x, y, w, h));
			}
		});
		label.setPosition(Label.POS_CENTER);
		assertEquals(label.getBoundingBox(), synced.get(synced.size() - 1));
		// Center puts the label's middle at the host's middle, 100 plus 40 across and 50 plus 20
		// down.
		assertBounds(140 - label.getWidth() / 2, 70 - label.getHeight() / 2);

		// edges to the right put an edge-opposite label on the left, none put it below
		label.setMode(Label.MODE_EDGE_OPPOSITE);
		assertTrue(label.isEdgeOpposite());
		// Centered under the host, the top edge lies at 50 plus 40.
		assertBounds(140 - label.getWidth() / 2, 90);
		Node other = graph.createNode(null, "other");
		graph.createHost(other, 300, 50, 80, 40);
		graph.createEdge(node, other);
		// Creating the edge alone moves the label, with no call on it: its right edge now sits at
		// the host's left edge 100, centered at height 70.
		assertTrue(label.intersects(100 - label.getWidth(), 70, 1, 1));
		assertBounds(100 - label.getWidth(), 70 - label.getHeight() / 2);
	}

	@Test
	public void freeLabelsTakeOffsets() {
		label.setMode(Label.MODE_SIDES);
		label.setPosition(Label.POS_EAST);
		label.setMode(Label.MODE_FREE);
		assertTrue(label.isFreePositionable());
		// Switching to free mode keeps the east placement: x 184 is the host's right edge at 180
		// plus 4.
		assertBounds(184, 70 - label.getHeight() / 2);

		label.setOffset(10, 5);
		// The offset is measured from the host's corner, so 10, 5 gives 110, 55.
		assertBounds(110, 55);

		label.setMode(Label.MODE_INTERNAL);
		String err = errorOutput(new Runnable() {
			public void run() {
				label.setOffset(1, 1);
			}
		});
		// Outside free mode setOffset only writes to standard error; the switch to internal mode
		// had already reset the position to center, and it stays there.
		assertTrue(err.contains("not freely positionable"));
		assertEquals(Label.POS_CENTER, label.getPositionCode());
	}

	@Test
	public void stateIsWrittenReadAndCloned() throws Exception {
		label.setMode(Label.MODE_SIDES);
		label.setPosition(Label.POS_SOUTH);
		label.setScale(7);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		label.writeState(out);
		out.close();
		Label read = new Label();
		read.readState(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals("Label", read.getText());
		assertEquals(Label.MODE_SIDES, read.getMode());
		assertEquals(Label.POS_SOUTH, read.getPositionCode());
		assertEquals(7, read.getScale(), 0);

		// Version 0 data yields scale 4 although the stream holds 2, while version 1 reads the 2
		// back; a stream at version 3 is refused.
		Label v0 = new Label();
		v0.readState(stream(0));
		assertEquals("old", v0.getText());
		assertEquals(Label.POS_NORTH, v0.getPositionCode());
		assertEquals(4, v0.getScale(), 0);
		Label v1 = new Label();
		v1.readState(stream(1));
		assertEquals(Label.POS_NORTH, v1.getPositionCode());
		assertEquals(2, v1.getScale(), 0);
		try {
			new Label().readState(stream(3));
			fail();
		}
		catch (UnsupportedVersionException expected) {
		}

		// The clone carries text, mode, position and scale, yet moving it leaves the original at
		// south.
		Label copy = (Label) label.clone();
		assertNotSame(label, copy);
		assertEquals("Label", copy.getText());
		assertEquals(Label.MODE_SIDES, copy.getMode());
		assertEquals(Label.POS_SOUTH, copy.getPositionCode());
		assertEquals(7, copy.getScale(), 0);
		copy.setPosition(Label.POS_NORTH);
		assertEquals(Label.POS_SOUTH, label.getPositionCode());

		// a free label's copy moves without its original
		label.setMode(Label.MODE_FREE);
		label.setOffset(10, 5);
		Label free = (Label) label.clone();
		free.setOffset(20, 30);
		assertEquals(new Point2D.Double(10, 5), label.getValue());
		assertEquals(new Point2D.Double(20, 30), free.getValue());
	}

	// a stored label "old" in sides mode at north, in the given format version
	private static ObjectInputStream stream(int version) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeByte(version);
		out.writeUTF("old");
		out.writeByte(Label.MODE_SIDES);
		out.writeByte(Label.POS_NORTH);
		out.writeDouble(2);
		out.writeByte(1);
		out.close();
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	@Test
	public void textChangesAreToldAndCroppingLimitsTheWidth() {
		final List events = new ArrayList();
		graph.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				events.add(e);
			}
		});
		// Setting the same text twice fires one event, so an unchanged text is not reported.
		label.setText("A text much wider than its host");
		label.setText("A text much wider than its host");
		assertEquals(1, events.size());
		PropertyChangeEvent event = (PropertyChangeEvent) events.get(0);
		assertSame(label, event.getSource());
		assertEquals("text", event.getPropertyName());
		assertEquals("Label", event.getOldValue());

		// With an ordinary name the recalculated width exceeds the host's 80; the name
		// CroppingLabel crops it to exactly 80, and any other name lifts that limit again.
		label.recalculate();
		assertTrue(label.getWidth() > 80);
		label.setName("CroppingLabel");
		label.recalculate();
		assertEquals(80, label.getWidth(), 0);
		label.setName("unknown");
		label.recalculate();
		assertTrue(label.getWidth() > 80);
	}
}
