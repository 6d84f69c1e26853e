/*
 * A panel placed on a grid by a constraint with a 1-based cell position and size. A press selects
 * it (Ctrl toggles it), and a drag moves every selected sibling in the container by whole cells.
 * Eight SelectionMark children, built with direction codes 0-7, are placed on its edges and
 * corners while it is selected. Each move or reshape rereads the constraint from the container's
 * PerLayout, checks it against the grid size and stores it back there. The permitter must be set
 * before any mouse event, or before painting while selected, because those paths call it without a
 * null check.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.form.PerLayout;
import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class RasporedComponent extends JPanel {
	
	/**
	 * Starts as the constructor's values and is later replaced by the object the layout returns.
	 */
	protected PerLayoutConstraint plc;
	protected RasporedComponentContainer rasporedComponentContainer;
	protected RasporedActionPermitter permitter;
	
	private boolean selected;
	private boolean selectionMarksAdded;
	protected SelectionMark smN;
	protected SelectionMark smNW;
	protected SelectionMark smW;
	protected SelectionMark smSW;
	protected SelectionMark smS;
	protected SelectionMark smSE;
	protected SelectionMark smE;
	protected SelectionMark smNE;
	
	/**
	 * Static, so all instances share one drag origin, recorded in the pressed component's own
	 * coordinates.
	 */
	private static int lastX = 0;
	private static int lastY = 0;
	
	public RasporedComponent(int x, int y, int xSize, int ySize) {
		super();
		plc = new PerLayoutConstraint();
		plc.xPos = x;
		plc.yPos = y;
		plc.xSize = xSize;
		plc.ySize = ySize;
		plc.isUpsizableX = true;
		plc.isDownsizableX = true;
		plc.isUpsizableY = true;
		plc.isDownsizableY = true;
		plc.alignment = 8;
		selected = false;
		selectionMarksAdded = false;
		
		// Obrada klikova miša na površini komponente.
		MouseListener componentML = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {

				// The second press of a double click has a count of 2 and opens details, while the
				// first press has already selected the component. Counts of 3 or more are ignored.
				if(e.getClickCount() == 1) {
					if(SwingUtilities.isRightMouseButton(e)) {
						mouseRightClickedEvent(e);
					}
					else {
						mousePressedEvent(e);
					}
				}
				else if(e.getClickCount() == 2) {
					mouseDoubleClickedEvent(e);
				}
			} 
			
			public void mouseReleased(MouseEvent e) {
				mouseReleasedEvent(e);
			}
		};
		this.addMouseListener(componentML);
		
		// Obrada povlačenja miša po komponenti.
		MouseMotionListener componentMML = new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				mouseDraggedEvent(e);
			}
		};
		this.addMouseMotionListener(componentMML);
		
		// Smjerovi: 0 sjever, 1 sjeverozapad, 2 zapad, 3 jug,
		// 4 jugozapad, 5 sjeveroistok, 6 istok, 7 jugoistok.
		smNW = new SelectionMark((short) 1, this);
		smN = new SelectionMark((short) 0, this);
		smNE = new SelectionMark((short) 5, this);
		smE = new SelectionMark((short) 6, this);
		smSE = new SelectionMark((short) 7, this);
		smS = new SelectionMark((short) 3, this);
		smSW = new SelectionMark((short) 4, this);
		smW = new SelectionMark((short) 2, this);
		
		this.add(smN);
		this.add(smNW);
		this.add(smW);
		this.add(smSW);
		this.add(smS);
		this.add(smSE);
		this.add(smE);
		this.add(smNE);
	}
	
	public RasporedComponent() {
		// Places the component at cell (1,1), one cell wide and tall.
		this(1, 1, 1, 1); // Default konstruktor
	}

	public void setRasporedComponentContainer(RasporedComponentContainer rcc) {
		this.rasporedComponentContainer = rcc;
	}
	
	public RasporedComponentContainer getRasporedComponentContainer() {
		return rasporedComponentContainer;
	}
	
	/**
	 * Only sets the flag, so the caller must repaint, as deselectAllComponents does.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public boolean isSelected() {
		return selected;
	}	
	
	public PerLayoutConstraint getLayoutConstraint() {
		return plc;
	}
	
	public void drawSelectionMarks(Rectangle drawArea) {
		
		// Ako nije dozvoljeno mišem selektirati događaje, ne treba ni
		// crtati znakove za mijenjanje dimenzija događaja.
		if(!permitter.isActionPermitted(RasporedActionPermitter.ACTION_SELECT)) {
			return;
		}
		
		// For a 100x40 area, N sits at x = 50 - markWidth/2, y = 0, and SE sits at x = 100 -
		// markWidth, y = 40 - markHeight.
		smNW.reposition(drawArea.x, drawArea.y);
		smN.reposition(drawArea.x + drawArea.width / 2 - RasporedConstants.markWidth / 2, drawArea.y);
		smNE.reposition(drawArea.x + drawArea.width - RasporedConstants.markWidth, drawArea.y);
		smE.reposition(drawArea.x + drawArea.width - RasporedConstants.markWidth, drawArea.y + drawArea.height / 2 - RasporedConstants.markHeight / 2);
		smSE.reposition(drawArea.x + drawArea.width - RasporedConstants.markWidth, drawArea.y + drawArea.height - RasporedConstants.markHeight);
		smS.reposition(drawArea.x + drawArea.width / 2 - RasporedConstants.markWidth / 2, drawArea.y + drawArea.height - RasporedConstants.markHeight);
		smSW.reposition(drawArea.x, drawArea.y + drawArea.height - RasporedConstants.markHeight);
		smW.reposition(drawArea.x, drawArea.y + drawArea.height / 2 - RasporedConstants.markHeight / 2);
	}
	
	/** Pomiče sve selektirane komponente spremnika za zadani pomak u pikselima. */
	public void changePositionInPixels(int xPixel, int yPixel) {
		if(rasporedComponentContainer == null) {
			return;
		}
			
		// getXCellsForPixel returns pixels / (int) cellSizeX + 1, so subtracting 1 gives the whole
		// cells moved. With 30 px cells, 65 px gives 2 and anything from -29 to 29 px gives 0,
		// because integer division truncates toward zero. Y also counts vgap per row.
		int x = rasporedComponentContainer.getXCellsForPixel(xPixel) - 1;
		int y = rasporedComponentContainer.getYCellsForPixel(yPixel) - 1;
		
		// Prolazim kroz sve RasporedComponent-ove koji su selektirani.
		RasporedComponent c;
		// Each selected component checks its own bounds, so at a grid edge some may move while
		// others stay.
		for(int i = 0; i < rasporedComponentContainer.getComponentCount(); i++) {
			if(rasporedComponentContainer.getComponent(i) instanceof RasporedComponent) {
				c = (RasporedComponent) rasporedComponentContainer.getComponent(i);
				if(c.selected) {
					c.changePositionInCells(x, y);
				}
			}
		}
	}
	
	/** Pomiče komponentu za zadani broj ćelija ako je pomicanje dozvoljeno
	 * i ako komponenta ostaje unutar mreže. */
	public void changePositionInCells(int x, int y) {
		// Checked per component, so a component without move permission stays put even when it is
		// selected with others.
		if(!permitter.isActionPermitted(RasporedActionPermitter.ACTION_MOVE)) {
			return;
		}
		
		if(rasporedComponentContainer == null) {
			return;
		}
		
		if(x == 0 && y == 0) {
			return;
		}
		
		// Rereads the constraint the layout actually holds before changing it.
		plc = ((PerLayout) rasporedComponentContainer.getLayout()).getConstraint(this);
		
		// Positions are 1-based, so a move that would start before cell 1 is rejected.
		if(plc.xPos + x < 1 || plc.yPos + y < 1) {
			return;
		}
		
		int gridWidth = ((PerLayout) rasporedComponentContainer.getLayout()).getGridSizeX(); 
		int gridHeight = ((PerLayout) rasporedComponentContainer.getLayout()).getGridSizeY();
		
		// The last occupied cell is xPos + xSize - 1. With a grid width of 5, xPos 4, xSize 2 and
		// x = +1, the sum is 7 > 6, so the move is rejected whole rather than clamped.
		if(plc.xPos + plc.xSize + x > gridWidth + 1 ||
				plc.yPos + plc.ySize + y > gridHeight + 1) {
			return;
		}
		
		// The layout entry is then removed and set again with the shifted constraint.
		plc.xPos += x;
		plc.yPos += y;
		
		((PerLayout) rasporedComponentContainer.getLayout()).removeConstraint(this);
		((PerLayout) rasporedComponentContainer.getLayout()).setConstraint(this, plc);
		
		this.repaint();
	}
	
	public void changeShapeInPixels(short direction, int xPixel, int yPixel) {
		if(rasporedComponentContainer == null) {
			return;
		}
			
		// Same pixel-to-cell conversion as in changePositionInPixels.
		int x = rasporedComponentContainer.getXCellsForPixel(xPixel) - 1;
		int y = rasporedComponentContainer.getYCellsForPixel(yPixel) - 1;
		
		changeShapeInCells(direction, x, y);
	}
	
	protected void changeShapeInCells(short direction, int x, int y) {
		if(rasporedComponentContainer == null) {
			return;
		}
		
		// Nema smisla primati 0 0, zato što bi to značilo
		// da se komponenta ne mijenja ni za jednu ćeliju.
		if(x == 0 && y == 0) {
			return;
		}

		plc = ((PerLayout) rasporedComponentContainer.getLayout()).getConstraint(this);
		
		// Širina ili visina komponente ne smije pasti na 0 ili manje.
		// Zapad, sjeverozapad, jugozapad.
		if(direction == 2 ||
				direction == 1 ||
				direction == 4) {
			// West-side handles move the left edge, so a positive x shrinks the width: a width of
			// 3 with x = 3 would reach 0 and is rejected.
			if(plc.xSize - x <= 0) {
				return;
			}
		}
		
		// Sjever, sjeverozapad, sjeveroistok.
		if(direction == 0 ||
				direction == 1 ||
				direction == 5) {
			// North-side handles move the top edge, so a positive y shrinks the height.
			if(plc.ySize - y <= 0) {
				return;
			}
		}
		
		// Jug, jugozapad, jugoistok.
		if(direction == 3 ||
				direction == 4 ||
				direction == 7) {
			// South-side handles move the bottom edge, so a negative y that eats the whole height
			// is rejected.
			if(plc.ySize + y <= 0) {
				return;
			}
		}
		
		// Istok, sjeveroistok, jugoistok.
		if(direction == 6 ||
				direction == 5 ||
				direction == 7) {
			// East-side handles move the right edge, so a negative x that eats the whole width is
			// rejected.
			if(plc.xSize + x <= 0) {
				return;
			}
		}
		
		// Codes that move the top or left edge shift the position and change the size by the
		// opposite amount, so the far edge stays fixed. For example, yPos 3, ySize 4 and y = -1
		// give yPos 2, ySize 5, and the bottom stays at row 6.
		switch(direction) {
		case 0: // sjever
			plc.yPos += y;
			plc.ySize -= y;
			break;
		case 5: // sjeveroistok
			plc.yPos += y;
			plc.ySize -= y;
			plc.xSize += x;
			break;
		case 6: // istok
			plc.xSize += x;
			break;
		case 7: // jugoistok
			plc.ySize += y;
			plc.xSize += x;
			break;
		case 3: // jug
			plc.ySize += y;
			break;
		case 4: // jugozapad
			plc.ySize += y;
			plc.xPos += x;
			plc.xSize -= x;
			break;
		case 2: // zapad
			plc.xPos += x;
			plc.xSize -= x;
			break;
		case 1: // sjeverozapad
			plc.yPos += y;
			plc.ySize -= y;
			plc.xPos += x;
			plc.xSize -= x;
			break;
		default:
			break;
		}
		
		// Komponenta ne smije izaći izvan mreže, pa se pozicija
		// i dimenzije ispravljaju na granice mreže.
		int d = 0;
		// Unlike a move, a resize past the grid is clamped. A west drag of -3 from xPos 2, xSize 3
		// gives xPos -1, xSize 6, then d = 2, xPos 1, xSize 4, keeping the right edge at column 4.
		if(plc.xPos < 1) {
			d = 1 - plc.xPos;
			plc.xPos = 1;
			plc.xSize -= d;
		}
		if(plc.yPos < 1) {
			d = 1 - plc.yPos;
			plc.yPos = 1;
			plc.ySize -= d;
		}
		
		int gridWidth = ((PerLayout) rasporedComponentContainer.getLayout()).getGridSizeX(); 
		int gridHeight = ((PerLayout) rasporedComponentContainer.getLayout()).getGridSizeY();
		
		// Trims the far edge to the grid: with width 10, xPos 8 and xSize 5, d = 2 and xSize
		// becomes 3, ending at column 10.
		if(plc.xPos + plc.xSize > gridWidth + 1) {
			d = plc.xPos + plc.xSize - (gridWidth + 1);
			plc.xSize -= d;
		}
		if(plc.yPos + plc.ySize > gridHeight + 1) {
			d = plc.yPos + plc.ySize - (gridHeight + 1);
			plc.ySize -= d;
		}

		((PerLayout) rasporedComponentContainer.getLayout()).setConstraint(this, plc);
		this.repaint();
	}
	
	public void setRasporedActionPermitter(RasporedActionPermitter rap) {
		this.permitter = rap;
	}
	
	public RasporedActionPermitter getRasporedActionPermitter() {
		return permitter;
	}

	public void paint(Graphics g) {
		super.paint(g);
		
		// The marks are placed on the full component bounds only while it is selected, then the
		// children are painted again over the panel.
		if(selected) {
			drawSelectionMarks(new Rectangle(0, 0, this.getWidth(), this.getHeight()));
			super.paintChildren(g);
		}
	}
	
	/** Lijevi klik selektira komponentu i poništava selekciju ostalih;
	 * lijevi klik uz CTRL mijenja selekciju samo ove komponente. */
	protected void mousePressedEvent(MouseEvent e) {
		if(!permitter.isActionPermitted(RasporedActionPermitter.ACTION_SELECT)) {
			return;
		}
		
		if(e.getClickCount() == 1) {
			// Ctrl toggles only this component and leaves the others as they are.
			if(e.isControlDown()) {
				selected = !selected;
			}
			else if(selected) {
				// Već selektirana komponenta ostaje selektirana.
			}
			else {
				// Going through the container also refreshes the toolbar of an enclosing
				// RasporedFrame. The fallback clears the parent's selected siblings directly and
				// does not refresh it.
				if(rasporedComponentContainer != null) {
					rasporedComponentContainer.deselectAllComponents();
				}
				else {
					Container container;
					if((container = this.getParent()) != null) {
						Component c;
						for(int i = 0; i < container.getComponentCount(); i++) {
							if((c = container.getComponent(i)) instanceof RasporedComponent) {
								if(((RasporedComponent) c).isSelected()) {
									((RasporedComponent) c).setSelected(false);
									c.repaint();
								}
							}
						}
					}
				}
				// Set after clearing the others, so this component ends up as the only selection.
				selected = true;
			}
			
			this.repaint();
			// Records the drag origin in this component's coordinates.
			lastX = e.getX();
			lastY = e.getY();
		}
	}
	
	/** Otpuštanje tipke miša. */
	protected void mouseReleasedEvent(MouseEvent e) {
		// Bez obzira na akciju, zapamćena pozicija se poništava.
		lastX = 0;
		lastY = 0;
	}
	
	/** Povlačenje mišem pomiče selektirane komponente. */
	public void mouseDraggedEvent(MouseEvent e) {
		// The offset is measured from the point recorded on press, not from the previous drag
		// event.
		if(permitter.isActionPermitted(RasporedActionPermitter.ACTION_MOVE)) {
			if(rasporedComponentContainer != null) {
				changePositionInPixels(e.getX() - lastX, e.getY() - lastY);
			}
		}
	}
	
	/** dvostruki klik. */
	public void mouseDoubleClickedEvent(MouseEvent e) {
		// Passes the move permission to the dialog's show call.
		RasporedComponentDetailsDialog rcdd = new RasporedComponentDetailsDialog(null, "Neki naslov");
		
		rcdd.show(this, permitter.isActionPermitted(RasporedActionPermitter.ACTION_MOVE));
	}
	
	/** desni klik; ova implementacija ne radi ništa. */
	public void mouseRightClickedEvent(MouseEvent e) {
	}
}
