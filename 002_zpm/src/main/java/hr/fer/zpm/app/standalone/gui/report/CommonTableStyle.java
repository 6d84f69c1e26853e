package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;

import inetsoft.report.TableLens;
import inetsoft.report.style.TableStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.font.FontRenderContext;

/**
 * Vlastiti stil tabličnih podataka.<p>
 * 
 * Određuje fontove, rubove, poravnanje i margine tabličnih ćelija.
 */
public class CommonTableStyle extends TableStyle implements PrintProperties{
	
	Font normalFont = null;
	Font headerFont = null;
	
	/**
	* Kreira stil.
	*/
	public CommonTableStyle(){
		this(null);
	}
	
	/**
	* Kreira stil sa defaultnim atributima za zadanu tabličnu komponentu.
	*
	* @param table tablična komponenta za koji vrijede ovi atributi.
	*/
	public CommonTableStyle(TableLens table) {
		super(table);
		
		// Default fonts are read from cell (0,0), so they can be set only once a table exists.
		if (table != null) {
			this.setFonts();		
		}
		
		setRowAutoSize(true);
		setColAutoSize(true);

		setApplyAlignment(true);
		setApplyInsets(true);

		setLineWrap(true);
	}

	/**
	 * Postavlja tablicu.
	 */
	public void setTable(TableLens tableLens) {
		super.setTable(tableLens);

		if (tableLens != null) {
			this.setFonts();
		}
	}
	
	/**
	 * Postavlja fontove za tablicu:
	 * 1. Postavlja default-ne fontove
	 * 2. Prema korisničkim postavkama postavlja novu veličinu fontova
	 */
	protected void setFonts() {
		
		setDefaultHeaderFont();
		setDefaultNormalFont();
		
		String stringTableFontSize = UserPropertyManager.getUserProperty("print.fontSize");  // u grafičkim točkama
		// An empty setting keeps the default 8-point fonts.
		if (!stringTableFontSize.equals("")) {			
			// Ako je broj neispravno zapisan, ostaju default-ni fontovi
			int tableFontSize;
			try {
				tableFontSize = new Integer(stringTableFontSize).intValue();
			} catch (NumberFormatException e) {
				// An invalid number returns early, leaving the defaults set just above.
				return;
			}

			// promjeni velicine fontova
			setHeaderFont(this.getHeaderFont().deriveFont((float) tableFontSize));
			setNormalFont(this.getNormalFont().deriveFont((float) tableFontSize));
		}
	}

	/**
	 * Stvara omotač tablice kojim svojstva ovog stila utječu na tablične ćelije.
	 */
	protected TableLens createStyle(TableLens tbl){
		return new CommonTableLens();
	}
	
	/**
	 * Postavlja font za obične ćelije.
	 */
	public void setNormalFont(Font font){
		this.normalFont = font;
	}

	/**
	 * Postavlja font za zaglavne ćelije.
	 */
	public void setHeaderFont(Font font){
		this.headerFont = font;
	}
	
	private void setDefaultNormalFont() {
		normalFont = createFont(table.getFont(0, 0), Font.PLAIN, 8);
	}

	private void setDefaultHeaderFont() {
		headerFont = createFont(table.getFont(0, 0), Font.BOLD, 8);
	}
	
	/**
	 * Dohvaca font za standardne ćelije.
	 */
	public Font getNormalFont(){
		return normalFont;
	}

	/**
	 * Dohvaća font za zaglavne ćelije.
	 */
	public Font getHeaderFont(){
		return headerFont;
	}

	/**
	 * Na mjestima gdje je to moguće smanjuje širinu naslova.<p>
	 * 
	 * Ako je naslov stupca znatno širi od vrijednosti u stupcu, naslov se
	 * lomi na razmaku najbližem sredini i ispisuje u dva reda.
	 */
	public void setHalfSizeTitleWherePossible() {
		FontRenderContext frc = new FontRenderContext(null, false, false);
		
		// konstIznos is the width of two characters in the wider of the two fonts and serves as
		// padding.
		int konstIznos = Math.max(StringWrapping.getStringWidth("aa", getHeaderFont()),
				StringWrapping.getStringWidth("aa", getNormalFont()));

		for (int j = 0; j < table.getColCount(); j++) {
			// Row 0 is taken to be the header; every cell is cast to String, so other cell types
			// throw.
			String title = (String) table.getObject(0, j);
			int titleLength = title.length();
			int titleWidth = StringWrapping.getStringWidth(title, getFont(0, j));
			
			int maxFieldWidth = 0;
			for (int i = 1; i < table.getRowCount(); i++) {
				int w = StringWrapping.getStringWidth((String) table.getObject(i, j), getFont(i, j));
				if (maxFieldWidth < w) {
					maxFieldWidth = w;
				}
			}

			// A title is split only when it is over 1.35 times the widest value, wider than 20,
			// and longer than 2 characters.
			if (titleWidth > 1.35 * maxFieldWidth && titleWidth > 20 && titleLength > 2) {

				int indexRezi = -1;

				// For length 11 the first half ends at index 5 and the second half starts at 6;
				// the space closer to the middle wins, and a tie goes to the first half.
				int firstHalfIndexEnd = (titleLength - 1) / 2;
				int secondHalfIndexStart = (titleLength - 1) / 2 + 1;

				int lastIndexInFirstHalf = title.lastIndexOf(' ', firstHalfIndexEnd);

				int firstIndexInSecondHalf = title.substring(secondHalfIndexStart, titleLength).indexOf(' ');

				if (lastIndexInFirstHalf != -1
						&& (firstIndexInSecondHalf == -1 || firstHalfIndexEnd - lastIndexInFirstHalf <= firstIndexInSecondHalf)) {
					// The cut falls just after the space, so the second line starts with the next
					// word.
					indexRezi = lastIndexInFirstHalf + 1;
				} else if (firstIndexInSecondHalf != -1
						&& (lastIndexInFirstHalf == -1 || firstIndexInSecondHalf < firstHalfIndexEnd - lastIndexInFirstHalf)) {
					// The index from the substring is shifted back into the full title.
					indexRezi = (titleLength - 1) / 2 + 1 + firstIndexInSecondHalf;
				}

				if (indexRezi != -1) {

					int newTitleWidth = Math.max(maxFieldWidth, StringWrapping.getStringWidth(title.substring(0, indexRezi), getFont(0, j)));
					newTitleWidth = Math.max(newTitleWidth,	StringWrapping.getStringWidth(title.substring(indexRezi, titleLength), getFont(0, j)));

					// 4 matches the extra 2 + 2 points that CommonTableLens adds to each cell
					// inset.
					newTitleWidth += 4;

					// margine ćelija zaglavlja i podataka
					Insets headerInset = getInsets(0, j);
					Insets cellInset = getInsets(1, j);

					int headerLeft = 0;
					int headerRight = 0;

					int cellLeft = 0;
					int cellRight = 0;

					if (headerInset != null) {
						headerLeft = headerInset.left;
						headerRight = headerInset.right;
					}

					if (cellInset != null) {
						cellLeft = cellInset.left;
						cellRight = cellInset.right;
					}

					newTitleWidth += Math.max(headerLeft + headerRight, cellLeft + cellRight);

					// Padding is added only when the column stays close to the widest value, so a
					// wide split title is not widened again.
					if (newTitleWidth <= maxFieldWidth + konstIznos) {
						newTitleWidth += konstIznos;
					}

					setColWidth(j, newTitleWidth);

				} else {

					// dodatno mjesto za razmake
					int newWidth = Math.max(maxFieldWidth, titleWidth) + konstIznos;
					setColWidth(j, newWidth);
				}
			} else {

				// dodatno mjesto za razmake
				int newWidth = Math.max(maxFieldWidth, titleWidth) + konstIznos;
				setColWidth(j, newWidth);
			}
		}
	}
	
	class CommonTableLens extends Transparent {
		CommonTableLens() {
			super(CommonTableStyle.this);
		}

		public Color getRowBorderColor(int r, int c) {
			return Color.black;
		}

		public Color getColBorderColor(int r, int c) {
			return Color.black;
		}

		public int getRowBorder(int r, int c) {
			// Rows at the edges get style 4098 and inner rows get 4097; getColBorder uses the same
			// rule for columns.
			return (r == -1 || r == lastRow()) ?
				4098 : 4097;
		}

		public int getColBorder(int r, int c) {
			return (c == -1 || c == lastCol()) ?
				4098 : 4097;
		}

		public int getAlignment(int r, int c) {
			// zaglavlje ima fiksno poravnanje
			if (r == 0)	return 1;

			// inače, prema poravnanju tablice
			return CommonTableStyle.this.getTable().getAlignment(r, c);
		}

		public Color getBackground(int r, int c) {
			if (r == 0) {
				return super.getBackground(r, c);
			}

			return Color.white;
		}

		public Insets getInsets(int r, int c){
			// lijeva i desna margina ćelija se povećavaju za 2px
			Insets s = CommonTableStyle.this.getTable().getInsets(r, c);

			if (s != null) {
				// A new Insets is returned so the underlying table's object is never changed.
				return new Insets(s.top, s.left + 2, s.bottom, s.right + 2);
			}
			else {
				return new Insets(0, 2, 0, 2);
			}
		}
		
		// font zaglavlja za formatirane prve/zadnje redove i stupce
		public Font getFont(int r, int c){
			if ((CommonTableStyle.this.isFormatFirstRow() && r == 0) || 
					(CommonTableStyle.this.isFormatFirstCol() && c == 0) ||
					(CommonTableStyle.this.isFormatLastRow() && r == lastRow()) || 
					(CommonTableStyle.this.isFormatLastCol() && c == lastCol())) {
				return CommonTableStyle.this.getHeaderFont();
			}
			
			return CommonTableStyle.this.getNormalFont();
		}
	}
	
}
