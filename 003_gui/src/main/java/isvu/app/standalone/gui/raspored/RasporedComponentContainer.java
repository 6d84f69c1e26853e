package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.form.PerLayout;
import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RasporedComponentContainer extends JPanel {
	
	protected boolean displayGrid;
	protected PerLayoutConstraint tablePanelC;
	protected PerLayout tablePanelL;
	
	/**
	 * The layout is always PerLayout; the other methods cast getLayout() to it and would fail if
	 * it were replaced.
	 */
	public RasporedComponentContainer(int xGridSize, int yGridSize, int topMargin, int bottomMargin, int leftMargin, int rightMargin, int vGap, double prefCellSizeX, double prefCellSizeY) {
		super();
		tablePanelL = new PerLayout(xGridSize, yGridSize, topMargin, bottomMargin, leftMargin, rightMargin, vGap);
		tablePanelL.setPreferredCellSizes(prefCellSizeX, prefCellSizeY);
		tablePanelC = new PerLayoutConstraint();
		displayGrid = true;
		
		// Nema smisla nemati layout.
		this.setLayout(tablePanelL);
	}
	
	public RasporedComponentContainer() {
		super();
		tablePanelL = new PerLayout();
		tablePanelL.setPreferredCellSizes(30.0, 20.0);
		tablePanelC = new PerLayoutConstraint();
		displayGrid = true;
		
		// Nema smisla nemati layout.
		this.setLayout(tablePanelL);
	}

	public void setDisplayGrid(boolean display) {
		this.displayGrid = display;
	}
	
	/** Dimenzije komponente određuju se na osnovu veličine ćelija mreže. */
	public void addFormComponent(JComponent component, PerLayoutConstraint plc) {
		// The component is given its pixel size from the constraint before it is added and its
		// constraint is registered.
		component.setSize(new Dimension(getRectForComponent(component, plc).width, getRectForComponent(component, plc).height));
		this.add(component);
		((PerLayout) this.getLayout()).setConstraint(component, plc);
	}
	
	/** Vraća pravokutnik u pikselima koji zauzima komponenta sa zadanim ograničenjem. */
	public Rectangle getRectForComponent(Component c, PerLayoutConstraint plc) {

		double cellSizeX = ((PerLayout) this.getLayout()).getCellSizeX();
		double cellSizeY = ((PerLayout) this.getLayout()).getCellSizeY();
		int vgap = ((PerLayout) this.getLayout()).getVGap();
		int topMargin = ((PerLayout) this.getLayout()).getTopMargin();
		int leftMargin = ((PerLayout) this.getLayout()).getLeftMargin();
		
		// Prilagođavam relativnoj lijevoj i gornjoj točki
		int x = (int)((plc.xPos - 1) * cellSizeX) + leftMargin;
		// Each row before yPos adds vgap. For example, with cells of 20, vgap 5 and topMargin 10,
		// yPos 3 gives y = 40+10+10 = 60.
		int y = (int)((plc.yPos - 1) * cellSizeY) + topMargin + vgap * (plc.yPos - 1);

		int xSize = (int) (plc.xSize * cellSizeX);
		// A span of n rows includes the n-1 gaps between them, but not a trailing gap.
		int ySize = (int) (plc.ySize * cellSizeY) + vgap * (plc.ySize - 1);
		
		return new Rectangle(x, y, xSize, ySize);
	}
	
	/** Vraća pravokutnik u pikselima koji zauzima komponenta prema ograničenju iz layouta. */
	public Rectangle getRectForComponent(Component c) {

		PerLayoutConstraint plc = ((PerLayout) this.getLayout()).getConstraint(c);
		// Dohvaćam informacije o layoutu.
		double cellSizeX = ((PerLayout) this.getLayout()).getCellSizeX();
		double cellSizeY = ((PerLayout) this.getLayout()).getCellSizeY();
		int vgap = ((PerLayout) this.getLayout()).getVGap();
		int topMargin = ((PerLayout) this.getLayout()).getTopMargin();
		int leftMargin = ((PerLayout) this.getLayout()).getLeftMargin();
		
		// Prilagođavam relativnoj lijevoj i gornjoj točki
		int x = (int)((plc.xPos - 1) * cellSizeX) + leftMargin;
		int y = (int)((plc.yPos - 1) * cellSizeY) + topMargin + vgap * (plc.yPos - 1);

		int xSize = (int) (plc.xSize * cellSizeX);
		int ySize = (int) (plc.ySize * cellSizeY) + vgap * (plc.ySize - 1);
		
		return new Rectangle(x, y, xSize, ySize);
	}
	
	/** Vraća broj ćelija po širini koje pokriva zadani broj piksela, uvećan za 1. */
	public int getXCellsForPixel(int x) {
		double cellSizeX = ((PerLayout) this.getLayout()).getCellSizeX();
		int leftMargin = ((PerLayout) this.getLayout()).getLeftMargin();
		
		// The cell size is truncated to int, and the margin is not subtracted because x is a pixel
		// delta. The quotient rounds toward zero, so small negative deltas become 0 cells.
		return x / (int)cellSizeX + 1;
	}
	
	/** Vraća broj ćelija po visini (uključujući vgap) koje pokriva zadani broj piksela, uvećan za 1. */
	public int getYCellsForPixel(int y) {
		double cellSizeY = ((PerLayout) this.getLayout()).getCellSizeY();
		int vgap = ((PerLayout) this.getLayout()).getVGap();
		int topMargin = ((PerLayout) this.getLayout()).getTopMargin();
		
		// A row step is the cell height plus vgap, matching the row layout used in
		// getRectForComponent.
		return y / (int)(cellSizeY + vgap) + 1;
	}
	
	public void deselectAllComponents() {
		for(int i = 0; i < this.getComponentCount(); i++) {
			if(this.getComponent(i) instanceof RasporedComponent) {
				RasporedComponent c = (RasporedComponent) this.getComponent(i);
				if(c.isSelected()) {
					c.setSelected(false);
					c.repaint();
				}
			}
		}
		// A change in selection can change which toolbar actions are available.
		refreshParentToolbarButtons();
	}
	
	public double getCellSizeX() {
		return ((PerLayout) this.getLayout()).getCellSizeX();
	}

	public double getCellSizeY() {
		return ((PerLayout) this.getLayout()).getCellSizeY();
	}
	
	/** Crta sive površine ispod komponenti i mrežu, a zatim komponente. */
	public void paint(Graphics g) {
		// The children are drawn by super.paint, then again after the grid so that they appear
		// above the gray fill and the grid lines.
		super.paint(g);
		
		// Crtam samo ako je potrebno.
		if(!displayGrid) {
			return;
		}
		
		double cellSizeX = tablePanelL.getCellSizeX();
		double cellSizeY = tablePanelL.getCellSizeY();
		int xGridSize = tablePanelL.getGridSizeX();
		int yGridSize = tablePanelL.getGridSizeY();
		int vgap = tablePanelL.getVGap();
		int topMargin = tablePanelL.getTopMargin();
		int leftMargin = tablePanelL.getLeftMargin();
		int bottomMargin = tablePanelL.getBottomMargin();
		int rightMargin = tablePanelL.getRightMargin();
		int x = 0;
		int y = 0;
		
		// Pamtim originalnu boju graphicsa.
		Color origColor = g.getColor();
		
		// Površinu ispod svake komponente bojam sivo.
		g.setColor(Color.gray);
		Component c;
		PerLayoutConstraint plc;
		for(int i = 0; i < this.getComponentCount(); i++) {
			c = this.getComponent(i);
			if(c != null) {
				plc = tablePanelL.getConstraint(c);
				// Prilagođavam relativnoj lijevoj i gornjoj točki
				x = (int)((plc.xPos - 1) * cellSizeX) + leftMargin;
				y = (int)((plc.yPos - 1) * cellSizeY) + topMargin + vgap * (plc.yPos - 1);
				int horSize = (int) (plc.xSize * cellSizeX);
				int vertSize = (int) (plc.ySize * cellSizeY) + vgap * (plc.ySize - 1);
				g.fillRect(x, y, horSize, vertSize);
			}
		}
		
		// Sad treba mreža.
		g.setColor(getHorizontalGridLineColor(0));
		// Desni kraj horizontalnih linija.
		x = (int)(xGridSize * cellSizeX) + 1;
		// Ovo mi je prva linija
		g.drawLine(leftMargin, topMargin, x, topMargin);
		
		// Za svaki redak crtam donju liniju i liniju nakon vgap razmaka.
		for(int i = 1; i <= yGridSize; i++) {
			g.setColor(getHorizontalGridLineColor(i));
			// Each row has two lines, one at its bottom edge and one vgap lower, where the next
			// row starts.
			y = (int)(cellSizeY * i) + vgap * (i - 1) + topMargin;
			g.drawLine(leftMargin, y, x, y);
			y += vgap;
			g.drawLine(leftMargin, y, x, y);
		}
		
		// Sad izračunavam donji kraj vertikalnih linija.
		y = (int)(yGridSize * cellSizeY) + (yGridSize - 1) * vgap + 1;
		// Crtam lijevu vertikalnu liniju.
		g.drawLine(leftMargin, topMargin, leftMargin, y);
		
		// Vertikalne linije za svaki stupac.
		for(int i = 0; i <= xGridSize; i++) {
			x = (int)(cellSizeX * i) + leftMargin;
			g.setColor(getVerticalGridLineColor(i));
			g.drawLine(x, topMargin, x, y);
		}
		
		// Povrat originalne boje.
		g.setColor(origColor);
		// Iscrtavanje komponenti preko mreže.
		super.paintChildren(g);
	}
	
	/** Boja i-te horizontalne linije mreže; podrazredi je mogu promijeniti. */
	protected Color getHorizontalGridLineColor(int i) {
		return Color.gray;
	}
	
	/** Boja i-te vertikalne linije mreže; podrazredi je mogu promijeniti. */
	protected Color getVerticalGridLineColor(int i) {
		return Color.gray;
	}
	
	/** Osvježava gumbe alatne trake roditeljskog RasporedFrame-a, ako postoji. */
	private void refreshParentToolbarButtons() {
		RasporedFrame rf;
		if((rf = (RasporedFrame) this.getParentOfClass(RasporedFrame.class)) != null) {
			rf.refreshToolbarButtons();
		}
	}
	
	/**
	 * Walks up the parent chain and returns null if no ancestor is an instance of parentClass.
	 */
	public Object getParentOfClass(Class parentClass) {
		Container c = this.getParent();
		while(!(parentClass.isInstance(c)) ) {
			if(c == null) {
				return null;
			}
			c = c.getParent();
		}
		
		return c;
	}
}
