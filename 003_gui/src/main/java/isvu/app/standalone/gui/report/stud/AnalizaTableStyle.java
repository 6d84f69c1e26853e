/*
 * A report table style draws cells with black borders, white background, per-column alignment and
 * padding, and applies fonts chosen from user settings. Both fonts start from the table's cell
 * (0,0) font at 8 points, plain for body cells and bold for header cells. A numeric
 * "print.fontSize" user property resizes both. createStyle supplies the inner CommonTableLens,
 * whose getFont returns these two fonts, so replacing them through the setters changes what it
 * renders.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;

import inetsoft.report.TableLens;
import inetsoft.report.style.TableStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

public class AnalizaTableStyle 
	extends TableStyle
	implements PrintProperties
{

	Font normalFont = null;
	Font headerFont = null;

	public AnalizaTableStyle() 
	{
		this(null);
	}

	public AnalizaTableStyle(TableLens table) 
	{
		super(table);
		// Default fonts are derived from table.getFont(0,0), so they can only be set once a table
		// exists. With the no-argument constructor they stay null until setTable receives a table.
		if (table != null)
		{
			setFonts();
		}
		setRowAutoSize(true);
		setApplyAlignment( true );
		setApplyInsets(true);
		setApplyColWidth(false);
		setLineWrap( true );
		
	}

	
	/* (non-Javadoc)
	 * @see inetsoft.report.style.TableStyle#setTable(inetsoft.report.TableLens)
	 */
	public void setTable(TableLens tableLens) 
	{
		super.setTable(tableLens);
		// Fonts are rebuilt for every new non-null table, which discards fonts set earlier through
		// setNormalFont or setHeaderFont.
		if (tableLens != null)
		{
			setFonts();
		}
	}

	/**
	 * Function which sets the fonts for the style 
	 */
	private void setFonts()
	{
		setDefaultHeaderFont();
		setDefaultNormalFont();
		String stringTableFontSize = UserPropertyManager.getUserProperty("print.fontSize");
		// An empty property keeps the 8-point defaults, and a non-numeric one returns early with
		// them too. For example, "10" makes both fonts 10 points while the header stays bold.
		if ( ! stringTableFontSize.equals(""))
		{
			int tableFontSize;
			try 
			{
				tableFontSize = (new Integer(stringTableFontSize)).intValue();
			} 
			catch (NumberFormatException e) 
			{
				return;
			}
			setHeaderFont(getHeaderFont().deriveFont((float)tableFontSize));
			setNormalFont(getNormalFont().deriveFont((float)tableFontSize));
	
		}
	}

	protected TableLens createStyle(TableLens tbl) {
		return new CommonTableLens();
	}
	
	public void setNormalFont(Font font)
	{
		normalFont = font;
	}

	public void setHeaderFont(Font font)
	{
		headerFont = font;
	}
	
	private void setDefaultNormalFont()
	{
		normalFont = createFont(table.getFont(0,0), Font.PLAIN, 8);	
	}

	private void setDefaultHeaderFont()
	{
		headerFont = createFont(table.getFont(0,0), Font.BOLD, 8);	
	}
	
	public Font getNormalFont()
	{
		return normalFont;
	}

	public Font getHeaderFont()
	{
		return headerFont;
	}
	
	class CommonTableLens extends Transparent {
		CommonTableLens() {
			super(); // create a Transparent wrapper
		}

		public Color getRowBorderColor(int r, int c) {
			return Color.black;
		}
		public Color getColBorderColor(int r, int c) {
			return Color.black;
		}

		public int getRowBorder(int r, int c) {
			// Only the rows at -1, 0 and the last row get a border value; every other row gets 0.
			return (r==-1 || r==0 || r == lastRow())?0x1001:0;
		}

		public int getColBorder(int r, int c) {
			return (c==-1 || c == lastCol())?0x1001:0x1001;
		}

		public int getAlignment(int r, int c) {
			// The first two columns are left-aligned even in header row 0. Only the remaining
			// header cells are centred.
			if(c == 0 || c == 1) {
				return 1; // left
			} else if (r == 0){
				return 2; // center
			}
			return 4; // right
		}

		public Color getBackground(int r,int c) {
			return Color.white;
		}

		public Insets getInsets(int r, int c) {
			// Right padding is 7 for row 0 and column 0, and 22 for every other cell. Row 1 gets 7
			// on top and the last row gets 7 at the bottom. For example, cell (1,2) gives
			// Insets(7,7,0,22). If row 1 is also the last row, the first branch wins and there is
			// no bottom padding.
			int desnoProstor = 7;
			if(c > 0 && r > 0)
				desnoProstor = 22;
			if(r == 1)
				return new Insets(7,7,0,desnoProstor);
			else if(r == this.lastRow())
				return new Insets(0,7,7,desnoProstor);
			else
				return new Insets(0,7,0,desnoProstor);
 }
		public Font getFont(int r, int c) {
			// A cell gets the header font when it lies on a first or last row or column whose
			// formatting flag is set in the style.
			if((isFormatFirstRow() && r == 0) ||
				(isFormatFirstCol() && c == 0) ||
				(isFormatLastRow() && r == lastRow()) ||
				(isFormatLastCol() && c == lastCol())) {
				return getHeaderFont();
			}
			return getNormalFont();
		}
	}

}
