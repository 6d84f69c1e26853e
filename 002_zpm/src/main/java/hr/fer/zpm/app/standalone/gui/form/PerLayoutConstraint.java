/*
 * Describes one component's place in PerLayout's grid: a 1-based cell position, a span in cells,
 * per-axis permission to stretch or shrink, and an alignment code. PerLayout.setConstraint stores
 * a fresh instance filled by copy(), so later edits to the caller's object don't move the
 * component.
 */
package hr.fer.zpm.app.standalone.gui.form;

public class PerLayoutConstraint {
	
	/**
	 * NORTHWEST keeps the component at the top-left corner of its cells; other codes shift it only
	 * when the spanned cells exceed its computed size.
	 */
	public static final short NORTH =0, NORTHWEST =1, WEST =2,
		SOUTH =3, SOUTHWEST =4, NORTHEAST =5,
		EAST =6, SOUTHEAST =7, CENTER =8;

	// Warning: x,y are 1-based
	public int xPos, yPos, xSize, ySize;
	
	public boolean isUpsizableX, isDownsizableX, isUpsizableY, isDownsizableY;
	
	public short alignment;

	public PerLayoutConstraint(int x, int y, int xS, int yS, 
					boolean resUpX, boolean resDownX, boolean resUpY, boolean resDownY, short align) {
	      xPos =x;
	      yPos =y;
	      xSize =xS;
	      ySize =yS;
	      isUpsizableX =resUpX;
	      isDownsizableX =resDownX;
	      isUpsizableY =resUpY;
	      isDownsizableY =resDownY;
	      alignment =align;
	}

	// default constraint: zero position and size, WEST alignment
	public PerLayoutConstraint() {
		// A zero span makes PerLayout scale the preferred size by the ratio of current to
		// preferred cell size instead of spanning cells.
		this(0,0,0,0,false,false,false,false, WEST);
	}
	
	// simple copy etalon function
	public void copy(PerLayoutConstraint p) {
		xPos = p.xPos;
		yPos = p.yPos;
		xSize = p.xSize;
		ySize = p.ySize;
	      isUpsizableX = p.isUpsizableX;
	      isDownsizableX = p.isDownsizableX;
	      isUpsizableY = p.isUpsizableY;
	      isDownsizableY = p.isDownsizableY;
	      alignment = p.alignment;
	}

	public String toString() {
		String str ="";
		return this.getClass().getName()
			+ "[xPos="+ xPos
			+ "[yPos="+ yPos
			+ "[xSize="+ xSize
			+ "[ySize="+ ySize
			+ "[isUpsizableX="+ isUpsizableX
			+ "[isDownsizableX="+ isDownsizableX
			+ "[isUpsizableY="+ isUpsizableY
			+ "[isDownsizableY="+ isDownsizableY
			+ "[alignment="+ alignment
			+ str + "]";
	}
}
