package hr.fer.zpm.app.standalone.gui.form;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * PerLayout LayoutManager.
 */
public class PerLayout implements LayoutManager {
	
	private static Logger logger = Logger.getLogger(PerLayout.class);
	
	// pairs a component with its constraint
	class ComponentConstraint {
		Component component;
		PerLayoutConstraint constraint;
		ComponentConstraint(Component comp, PerLayoutConstraint con) {
			component =comp;
			constraint =con;
		}
	}

	// internal storage system
	private Map constraints;

	private Collection constraintsCollection;
	
	private List removedConstraints;
	
	private static final int initialCapacity =25;
	
	// the 2 grid sizes (x,y)
	private int xGridSize, yGridSize;
	// the bounding box factors to pre-scale original components
	private double preferredCellSizeX, preferredCellSizeY;
	// the bounding box of resized cells
	private double cellSizeX, cellSizeY;
	// the vgap, margins
	private int vgap, topMargin, bottomMargin, leftMargin, rightMargin;
	// minimum size iff any preferred sizes provided
	private int minWidth =0;
	private int minHeight =0;

	private boolean preferredCellSizesAreSet =false;

	// default grid 80x17, margins 2, vgap 3. No hgap available.
	public PerLayout() {
		this(80, 17, 2, 2, 2, 2, 3);
	}
	
	public PerLayout(int xg, int yg, int topMarg, int bottomMarg, int leftMarg, int rightMarg , int v ){
		vgap=v;
		setGridSize(xg,yg);

		topMargin =topMarg;
		bottomMargin =bottomMarg;
		leftMargin =leftMarg;
		rightMargin =rightMarg;
		
		constraints =new HashMap(initialCapacity);
		// A live view: additions and removals in the map show up here without refreshing it.
		constraintsCollection =constraints.values();
		
		removedConstraints =new ArrayList();
	}

	private void setPreferredSizes() {
		setPreferredCellSize();
		// calculate (min[Width/Height]) for real containers only
		minWidth = (int)Math.ceil(preferredCellSizeX*xGridSize);
		// Rows are separated by yGridSize-1 gaps. Margins and insets are added later in
		// preferredLayoutSize.
		minHeight = (int)Math.ceil(preferredCellSizeY*yGridSize + vgap *(yGridSize-1));
	}
	
	// no-argument version
	private void setPreferredCellSize() {
		if (preferredCellSizesAreSet) {
			return;
		}
		// Only logs. preferredCellSizeX/Y keep their last values (0.0 if never set), and a 0.0
		// divisor makes layoutContainer produce infinite or NaN sizes for components with a 0
		// span.
		logger.error("preferredCellSizes are not set: won't work !!!");
	}
	
	/**
	 * Width of one preferred cell, inferred from a component and its column span. Skipped when the
	 * span is 0, to avoid division by zero.
	 */
	private void setPreferredCellSizeX(Component c, PerLayoutConstraint p) {
		int bordersX =0;
		if (p.xSize!=0) {
			preferredCellSizeX =
				((double)c.getPreferredSize().width)/p.xSize;
		}
	}
	
	private void setPreferredCellSizeY(Component c, PerLayoutConstraint p) {
		if (p.ySize!=0) {
			preferredCellSizeY =
				((double)c.getPreferredSize().height)/p.ySize;
		}
	}
	
	private void setCellSize(Container parent) {
		Insets insets =parent.getInsets();
		// Available width after insets and both margins, split evenly over xGridSize columns.
		// There is no horizontal gap.
		cellSizeX =
			((double)parent.getSize().width - (insets.left+insets.right) -
			(leftMargin+rightMargin)) / xGridSize ;
		// Available height after insets, margins and the yGridSize-1 vertical gaps, split over the
		// rows.
		cellSizeY =
			((double)parent.getSize().height 
				- (insets.top+insets.bottom) 
				- (yGridSize-1)*vgap
				- (topMargin+bottomMargin)) / yGridSize ;
	}
	
	public Dimension preferredLayoutSize (Container parent) {
		// used for display containers by awt/swing and from component resizing
		setPreferredSizes();
		// instanciate & fill width and height
		Dimension dim =new Dimension(0,0);
		Insets insets =parent.getInsets();
		dim.width =minWidth
			// margins
			+ insets.left + insets.right + leftMargin + rightMargin;
		dim.height =minHeight
		// margins
			+ insets.top + insets.bottom + topMargin + bottomMargin;
		return dim;
	}
	
	/**
	 * The minimum equals the preferred size, so the container never lays out smaller than the full
	 * grid at the preferred cell size.
	 */
	public Dimension minimumLayoutSize (Container parent) {
		setPreferredSizes();
		// same as preferred !
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		setPreferredSizes();
		setCellSize(parent);
		Insets insets =parent.getInsets();
		// Iterates the live values view of the map, so the order of placement is that of the
		// HashMap.
		Iterator i =constraintsCollection.iterator();
		while (i.hasNext()) {
			ComponentConstraint cc =(ComponentConstraint) i.next();
			Component comp =cc.component;
			PerLayoutConstraint constr =cc.constraint;
			// for readability and code brevity
			int x, y, xSize, ySize, xPossibleSize, yPossibleSize;
			// Cell columns are 1-based, so xPos 1 starts right after the left inset and margin.
			// With cellSizeX 10.5 and xPos 3, x = insets.left + leftMargin + 21.
			x = (int)(insets.left+leftMargin+(constr.xPos-1)*cellSizeX);
			// Each row above this one adds its cell height plus one vgap. With cellSizeY 20, vgap
			// 3 and yPos 3, y = insets.top + topMargin + 46.
			y = (int)(insets.top+topMargin+(constr.yPos-1)*cellSizeY+(constr.yPos-1)*vgap);
			int componentPreferredWidth = comp.getPreferredSize().width;
			int componentPreferredHeight = comp.getPreferredSize().height;
			if (constr.xSize!=0) {
				xPossibleSize =(int)(cellSizeX*constr.xSize);
			} else {
				// With xSize 0 the component gets no cell span. Its preferred width is scaled by
				// the ratio of actual to preferred cell width, so the width follows the container
				// as it resizes.
				xPossibleSize = (int)(componentPreferredWidth*cellSizeX/preferredCellSizeX);
			}
			// An upsizable component always fills its computed span. Otherwise it keeps its
			// preferred width, capped at the span.
			if (constr.isUpsizableX) {
				// always upsize on explicit canall
				xSize =xPossibleSize;
			} else if (componentPreferredWidth >xPossibleSize) {
				xSize =xPossibleSize;
			} else {
				xSize =componentPreferredWidth;
			}
			// Downsizing only clamps a preferred width that exceeds the span. The non-upsizable
			// branch above already applies the same cap.
			if (constr.isDownsizableX) {
				if (constr.xSize!=0) {
					// shrink to the available cells if the component is too wide
					if (componentPreferredWidth >cellSizeX*constr.xSize) {
						xSize = (int)(cellSizeX*constr.xSize);
					}
				} else if (componentPreferredWidth > componentPreferredWidth*cellSizeX/preferredCellSizeX) {
					xSize = (int)(componentPreferredWidth*cellSizeX/preferredCellSizeX);
				}
			}
			if (constr.ySize!=0) {
				// A span of n rows also covers the n-1 vgaps between them. For 2 rows of 20 with
				// vgap 3, the height is 43.
				yPossibleSize =(int)(cellSizeY*constr.ySize)+(constr.ySize-1)*vgap;
			} else {
				// With ySize 0 the preferred height is scaled by cellSizeY/preferredCellSizeY, the
				// same way widths are scaled when xSize is 0.
				yPossibleSize = (int)(componentPreferredHeight*cellSizeY/preferredCellSizeY);
			}
			if (constr.isUpsizableY) {
				ySize =yPossibleSize;
			} else if (componentPreferredHeight>yPossibleSize) {
				ySize =yPossibleSize;
			} else {
				ySize =componentPreferredHeight;
			}
			if (constr.isDownsizableY) {
				if (constr.ySize!=0) {
					// shrink to the available cells if the component is too high
					if (componentPreferredHeight >cellSizeY*constr.ySize) {
						ySize = (int)(cellSizeY*constr.ySize)+(constr.ySize-1)*vgap;
					}
				} else if (componentPreferredHeight > componentPreferredHeight*cellSizeY/preferredCellSizeY) {
					ySize = (int)(componentPreferredHeight*cellSizeY/preferredCellSizeY);
				}
			}
			if (constr.alignment==PerLayoutConstraint.NORTHWEST) {
				// do nothing: left top corner alignment
			} else {
				// don't try alignment if cannall > realsize
				if ((cellSizeY*constr.ySize)>ySize) {
					// vertical part of the alignment
					switch (constr.alignment) {
						case PerLayoutConstraint.WEST :
						case PerLayoutConstraint.EAST :
						case PerLayoutConstraint.CENTER :
							// WEST, EAST and CENTER center vertically in the free space. The
							// NORTH* alignments keep the top edge.
							y =(int)(y+((cellSizeY*constr.ySize)-ySize)/2d);
							break;
						case PerLayoutConstraint.SOUTH :
						case PerLayoutConstraint.SOUTHWEST :
						case PerLayoutConstraint.SOUTHEAST :
							y =(int)(y+((cellSizeY*constr.ySize)-ySize));
							break;
					} // switch
				} // if cannall > realsize
				// When xSize is 0 this product is 0, so components without a cell span are never
				// shifted horizontally.
				if ((cellSizeX*constr.xSize)>xSize) {
					// horizontal part of the alignment
					switch (constr.alignment) {
						case PerLayoutConstraint.NORTH :
						case PerLayoutConstraint.SOUTH :
						case PerLayoutConstraint.CENTER :
							// uses double to perform division but rendering set to integer
							x = (int)(x+((cellSizeX*constr.xSize)-xSize)/2d);
							break;
						case PerLayoutConstraint.NORTHEAST :
						case PerLayoutConstraint.EAST :
						case PerLayoutConstraint.SOUTHEAST :
							x = (int)(x+((cellSizeX*constr.xSize)-xSize));
							break;
					} // switch
				} // if cannal x > realsize x
			} // if !NORTHWEST alignment
			comp.setBounds (x, y, xSize, ySize);
		}
	}

	// not used: constraints are set through setConstraint
	public void addLayoutComponent(String name, Component comp) {	}
	public void removeLayoutComponent(Component comp) {	}
	
	// those 3 following methods are used to handle Components <-> Constraints association
	
	public void setConstraint(Component c, PerLayoutConstraint p) {
		// store a copy so that later changes to p don't affect the layout
		PerLayoutConstraint pCopy = new PerLayoutConstraint();
		pCopy.copy(p);
		ComponentConstraint cc =new ComponentConstraint(c, pCopy);
		constraints.put(c,cc);
	}
	
	public void setConstraint(Component c, PerLayoutConstraint p, boolean isEtalon){
		setConstraint(c,p);
	}
	
	public PerLayoutConstraint getConstraint(Component c) {
		// Throws NullPointerException for a component that has no stored constraint.
		return ((ComponentConstraint)constraints.get(c)).constraint;
	}
	
	/**
	* used to suppress gridSize y rows after widget destruction
	*/
	public void removeConstraint(Component c) {
		if (c!=null && constraints.get(c)!=null) {
			// The removed entry is kept until shrinkLayout runs, which compacts the rows it
			// occupied.
			removedConstraints.add(constraints.get(c));
		}
		constraints.remove(c);
	}

	/**
	 * Search for empty rows after removed widgets. Shrink if y original row > y removed component
	 * No horizontal compact.
	 */
	public void shrinkLayout() {
		for (int i=0; i<removedConstraints.size(); i++) {
			ComponentConstraint removedcc =
				(ComponentConstraint) removedConstraints.get(i);
			PerLayoutConstraint removedplc =removedcc.constraint;
			// Only the starting row of the removed component is checked. Other rows of a multi-row
			// span are not compacted.
			if (isRowEmpty(removedplc.yPos)) {
				Iterator iter =constraintsCollection.iterator();
				while (iter.hasNext()) {
					PerLayoutConstraint plc
						=((ComponentConstraint) iter.next()).constraint;
					if (plc.yPos >removedplc.yPos) {
						// Moves every later row up by one so no empty row is left behind. The grid
						// then loses one row.
						plc.yPos--;
					}
				}
				setGridSizeY(getGridSizeY()-1);
			}
		}
		// Cleared afterwards, so each removal is compacted only once.
		removedConstraints.clear();
	}
	
	private boolean isRowEmpty(int row) {
		// look for a filled row
		Iterator i =constraintsCollection.iterator();
		while (i.hasNext()) {
			PerLayoutConstraint plc
				=((ComponentConstraint) i.next()).constraint;
			if (plc.yPos ==row) {
				return false;
			}
		}
		return true;
	}
	
	// (re)compute grid sizes from the current constraints
	public void setDefaultGridSizes() {
		PerLayoutConstraint plc =null;
		int x =0;
		int y =0;
		Iterator i =constraintsCollection.iterator();
		while(i.hasNext()) {
			plc =((ComponentConstraint) i.next()).constraint;
			// The last column used is xPos+xSize-1, since positions are 1-based. The grid width
			// gets one spare column.
			x =Math.max(x,plc.xPos+plc.xSize-1);
			y =Math.max(y,plc.yPos+plc.ySize-1);
		}
		setGridSize((x+1),y);
	}
	
	public void dispConstraint() {
		ComponentConstraint cc =null;
		Iterator i =constraintsCollection.iterator();
		while(i.hasNext()) {
			cc =((ComponentConstraint) i.next());
		}
	}
	
	public String toString() {
		String str ="";
		return this.getClass().getName()
			+ "[xGridSize="+ xGridSize
			+ "[yGridSize="+ yGridSize
			+ "[topMargin="+ topMargin
			+ "[bottomMargin="+ bottomMargin
			+ "[leftMargin="+ leftMargin
			+ "[rightMargin="+ rightMargin
			+ "[vgap="+ vgap
			+ "[cellSizeX="+ cellSizeX
			+ "[cellSizeY="+ cellSizeY
			+ "[preferredCellSizeX="+ preferredCellSizeX
			+ "[preferredCellSizeY="+ preferredCellSizeY;
	}
	
	public void setGridSize(int x, int y) {
		xGridSize = x;
		yGridSize = y;
	}
	
	public void setGridSizeX(int x){
		xGridSize = x;
	}

	public void setGridSizeY(int y){
		yGridSize = y;
	}

	public int getGridSizeX(){
		return xGridSize;
	}
	
	public int getGridSizeY(){
		return yGridSize;
	}
	
	public double getCellSizeX(){
		return cellSizeX;
	}
	
	public double getCellSizeY(){
		return cellSizeY;
	}
	
	public double getPreferredCellSizeX(){
		return preferredCellSizeX;
	}
	
	public double getPreferredCellSizeY(){
		return preferredCellSizeY;
	}
	
	public void setPreferredCellSizes(double width, double height) {
		preferredCellSizeX = width;
		preferredCellSizeY = height;
		preferredCellSizesAreSet = true;
	}
	
	public int getVGap(){
		return vgap;
	}
	
	public int getTopMargin(){
		return topMargin;
	}
	
	public int getBottomMargin(){
		return bottomMargin;
	}
	
	public int getLeftMargin(){
		return leftMargin;
	}
	
	public int getRightMargin(){
		return rightMargin;
	}
	
}
