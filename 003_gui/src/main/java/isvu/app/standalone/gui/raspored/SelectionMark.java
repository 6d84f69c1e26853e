/*
 * Draws a small solid marker of fixed size (RasporedConstants.markWidth by markHeight) at given
 * pixel coordinates for a RasporedComponent. reposition only moves it, and only a mark built with
 * position CENTER reacts to dragging, by passing mouse coordinates to the component.
 */
package isvu.app.standalone.gui.raspored;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

public class SelectionMark extends JPanel {
	public static final short NORTH = 0;
	public static final short NORTHWEST = 1;
	public static final short WEST = 2;
	public static final short SOUTH = 3;
	public static final short SOUTHWEST = 4;
	public static final short NORTHEAST = 5;
	public static final short EAST = 6;
	public static final short SOUTHEAST = 7;
	/**
	 * The position codes run 0 to 8, and only CENTER changes behaviour in this class.
	 */
	public static final short CENTER = 8;

	private RasporedComponent component;
	private short markPosition;

	public SelectionMark(short position, RasporedComponent c) {
		this(0,0,position,c);
	}

	public SelectionMark(int xPos, int yPos, short position, RasporedComponent c) {
		component = c;
		reshape(xPos,yPos,RasporedConstants.markWidth,RasporedConstants.markHeight);
		markPosition = position;
		MouseMotionListener smMML=new MouseMotionAdapter(){
			public void mouseDragged(MouseEvent e) {
				// Drag coordinates are relative to this mark, not to the component's container,
				// and are passed on unchanged.
				if(markPosition==CENTER)
				{
					/* Srednja oznaka pomice komponentu prema polozaju misa. */
					component.changePositionInPixels(e.getX(),e.getY());
				}
			}
		};
		this.addMouseMotionListener(smMML);
	}

	public void reposition(int xPos, int yPos) {
		reshape(xPos,yPos,RasporedConstants.markWidth,RasporedConstants.markHeight);
	}

	public void paint(Graphics g) {
		super.paint(g);
		Color origColor = g.getColor();
		g.setColor(RasporedConstants.markColor);
		// Fills the whole mark, then restores the original colour so later painting with g is
		// unaffected.
		g.fillRect(0,0,this.getWidth(),this.getHeight());
		g.setColor(origColor);
	}
}
