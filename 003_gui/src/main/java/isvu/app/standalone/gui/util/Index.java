/*
 * Lays out and paints one grid-shaped index page in Swing from per-type layout settings held in
 * static fields that every instance shares. loadProperties fills those fields. Row height, row
 * count and column widths come from the database for the current type code; margins, gaps and
 * fonts come from user properties, with the database as fallback. saveMutableProperties writes the
 * margins, gaps and fonts back to user properties. Each instance holds its rows and a name, and
 * derives its preferred pixel size from the static geometry and the shared zoom factor. drawShapes
 * draws the grid, then each row's holder names, wrapped subject text and the per-type value
 * columns, so loadProperties must run before any instance is built or painted.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.db.wrapper.DbCursor;

import isvu.db.wrapper.basic.TipIndeksStupacWrapper;
import isvu.db.wrapper.basic.TipIndeksWrapper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Predstavlja grafički objekt indeksa.
 */
public class Index extends JPanel {
	/** Širine kolona ispisa (u mm). */
	public static double[] COLUMN_WIDTHS;
	/** Visina retka ispisa (u mm). */
	public static double ROW_HEIGHT;
	/** Broj redaka ispisa. */
	public static int NUM_ROWS;
	
	/**
	 * Type code that drives every load and save and the column layout chosen in drawShapes;
	 * drawShapes compares it with "B" to "E", and loadMutableProperties compares it with "A".
	 */
	public static String currentOznTipIndeks;
	
	/**
	 * Scope values for loadMutablePropertiesFromDatabase: this one reloads both groups, the next
	 * reloads only page margins and gaps, and the third reloads only cell margins and fonts.
	 */
	public static final int SVI_PARAMETRI = 1;
	public static final int PAGE_PARAMETRI = 2;
	public static final int INDEKS_PARAMETRI = 3;
	
	/** Gornja margina ispisa. */
	public static double topMargin;
	/** Lijeva margina ispisa. */
	public static double leftMargin;
	/** Horizontalni razmak ispisa. */
	public static double hgap;
	/** Vertikalni razmak ispisa. */
	public static double vgap;
	/** Unutarnji horizontalni razmak ispisa. */
	public static int cellXMargin;
	/** Unutarnji vertikalni razmak ispisa. */
	public static int cellYMargin;
	/** Unutarnji razmak ispisa imena nositelja. */
	public static int nositeljCellXMargin;
	/** Font imena nositelja. */
	public static Font nosFont;
	/** Font naziva i šifre predmeta. */
	public static Font predFont;
	/** Font opterećenja i ECTS bodova. */
	public static Font optFont;
	/** Font imena studenta. */
	public static Font studFont;
	/** Font naslova. */
	public static Font naslFont;
	/** Vanjska margina ispisa. */
	public static int outerMargin;
	
	/** Određuje treba li crtati linije (samo za ispis). */
	public static boolean ispisLinija;
	
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String TOP_MARGIN = "top_margin";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String LEFT_MARGIN = "left_margin";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String HGAP = "hgap";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String VGAP = "vgap";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String OUTER_MARGIN = "outer_margin";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String CELLXMARGIN = "cell_x_margin";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String CELLYMARGIN = "cell_y_margin";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String MARGIN_L_NOS = "nositelj_cell_x_margin";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String NOS_FONTNAME = "nositelj_font_name";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String NOS_FONTSTYLE = "nositelj_font_style";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String NOS_FONTSIZE = "nositelj_font_size";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String PRED_FONTNAME = "predmet_font_name";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String PRED_FONTSTYLE = "predmet_font_style";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String PRED_FONTSIZE = "predmet_font_size";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String OPT_FONTNAME = "opterecenje_font_name";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String OPT_FONTSTYLE = "opterecenje_font_style";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String OPT_FONTSIZE = "opterecenje_font_size";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String STUD_FONTNAME = "student_font_name";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String STUD_FONTSTYLE = "student_font_style";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String STUD_FONTSIZE = "student_font_size";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String NASL_FONTNAME = "naslov_font_name";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String NASL_FONTSTYLE = "naslov_font_style";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String NASL_FONTSIZE = "naslov_font_size";
	/** Ključ u hash mapi <code>UserPropertyManager</code>-a. */
	public static final String ISPIS_LINIJA = "ispis_linija";
	
	
	
	/**
	 * Multiplies every millimetre length (column widths, row height) into the unscaled pixel units
	 * used for layout, before the zoom factor is applied; for example a 10 mm row gives 10 *
	 * 2.857142857142857 = 28.57, truncated to 28 where the code casts.
	 */
	public static double pointPerMm = 2.857142857142857;
	
	/** Faktor skaliranja. */
	public static double factor = 1;
	/** Širina objekta indeksa u pikselima. */
	private int width;
	/** Visina objekta indeksa u pikselima. */
	private int height;
	/** Označava je li posljednja kolona izostavljena. */
	private boolean lastColumnOmitted = false;
	/** Preferirani dimenzioni objekta indeksa u pikselima. */
	private Dimension prefDim;
	/** Boja rešetke. */
	private Color gridColor = Color.black;
	/** Određuje izostavlja li se rešetka uvijek. */
	public static boolean alwaysOmitGrid = false;
	
	/** Polje redaka ispisa. */
	private IndexRow[] data;
	
	/** Ime indeksa. */
	private String name;
	
	/**
	 * Message of the SQLException thrown when no row describes currentOznTipIndeks.
	 */
	public static final String TIP_INDEKSA_NIJE_OPISAN = "Navedeni tip indeksa nije opisan u bazi podataka.";
	
	/**
	 * These static setters change geometry shared by all instances, but an existing instance keeps
	 * its old width, height and preferred size until calculateDimensions runs again.
	 */
	public static void setColumnWidths(double[] columnWidths) {
		COLUMN_WIDTHS = columnWidths;
	}
	
	public static void setCurrentOznTipIndeks(String oznTipIndeks) {
		currentOznTipIndeks = oznTipIndeks;
	}
	
	public static void setRowHeight(double rowHeight) {
		ROW_HEIGHT = rowHeight;
	}
	
	public static void setNumRows(int numRows) {
		NUM_ROWS = numRows;
	}
	
	/**
	 * Both one-argument constructors delegate with an empty name, which drawShapes still draws as
	 * the student name.
	 */
	public Index(List data) {
		this(data, "");
	}
	
	public Index(IndexRow[] data) {
		this(data, "");
	}
	
	public Index(List data, String name) {
		super();
		this.name = name;
		setOpaque(false);
		// Each list element is cast to IndexRow, so any other element type throws
		// ClassCastException here; unlike the array constructor, this path leaves prefDim null
		// until calculateDimensions, setFactor or setLastColumnOmitted runs.
		IndexRow[] rows = new IndexRow[data.size()];
		for (int i = 0; i < data.size(); i++) {
			rows[i] = (IndexRow) data.get(i);
		}
		setData(rows);
	}
	
	
	/**
	 * Konstruira novi <code>Index</code>
	 * @param data Redci ispisa.
	 * @param name Ime indeksa.
	 */
	public Index(IndexRow[] data, String name) {
		// calculateDimensions reads COLUMN_WIDTHS, so the static layout must already be loaded, or
		// construction fails with a NullPointerException.
		super();
		this.name = name;
		setOpaque(false);
		setData(data);
		calculateDimensions();
	}
	
	/**
	 * Postavlja ime indeksa.
	 * @param name Dodjeljuje ime indeksu.
	 */
	@Override
	public void setName(String name) {
		// Overrides Component.setName without calling super, so the value stored here is only the
		// text drawn at the bottom of the grid by drawShapes.
		this.name = name;
	}
	
	/**
	 * Izračunava širinu i visinu objekta indeksa (u pikselima).
	 */
	public void calculateDimensions() {
		// Width is the sum of each column width truncated to whole pixels separately; for example
		// widths {10, 20} mm give 28 + 57 = 85, not (int) 85.71.
		width = 0;
		int countCol = COLUMN_WIDTHS.length;
		// An omitted last column narrows both the preferred size and the grid drawn by drawShapes.
		if (lastColumnOmitted) countCol--;
		for (int i = 0; i < countCol; i++) {
			width += (int) (COLUMN_WIDTHS[i]*pointPerMm);
		}
		// Height truncates only once, over the product of all rows; for example a 10 mm row height
		// and 5 rows give (int) 142.86 = 142.
		height = (int) (ROW_HEIGHT*pointPerMm*NUM_ROWS);
		// The zoom factor is applied to the unscaled pixel size and 1 is added before truncation
		// so that the bottom and right grid lines fit inside; for example 85 x 142 at factor 1.5
		// gives 128 x 214.
		prefDim = new Dimension((int)(width*factor+1), (int)(height*factor+1));
	}
	
	/**
	 * Postavlja parametar <code>data</code>
	 * @param data Novi parametar <code>data</code>
	 */
	public void setData(IndexRow[] data) {
		this.data = data;
	}
	
	/**
	 * Parametar <code>data</code>
	 * @return Trenutačni parametar <code>data</code>
	 */
	public IndexRow[] getData() {
		return data;
	}
	
	/**
	 * Parametar <code>factor</code>
	 * @param factor Novi parametar <code>factor</code>
	 */
	public void setFactor(double factor) {
		// The factor is static, so this call rescales every instance at the next paint, but only
		// this instance's preferred size is recomputed here.
		Index.factor = factor;
		calculateDimensions();
	}
	
	/**
	 * Parametar <code>factor</code>
	 * @return Vrijednost par. <code>factor</code>
	 */
	public double getFactor() {
		return factor;
	}

	public static void setCellYMargin(int cellYMarg) {
		Index.cellYMargin = cellYMarg;
	}
	
	public static int getCellYMargin() {
		return cellYMargin;
	}

	public static void setCellXMargin(int cellXMarg) {
		Index.cellXMargin = cellXMarg;
	}

	public static int getCellXMargin() {
		return Index.cellXMargin;
	}

	/**
	 * @param nositeljCellXMarg The nositeljCellXMarg to set.
	 */
	public static void setNositeljCellXMargin(int nositeljCellXMarg) {
		Index.nositeljCellXMargin = nositeljCellXMarg;
	}

	/**
	 * @return Returns the nositeljCellXMarg.
	 */
	public static int getNositeljCellXMargin() {
		return Index.nositeljCellXMargin;
	}
	
	/**
	 * Učitava parametre ostvarenja objekta indeksa iz baze podataka i korisničkih postavki.
	 * @throws SQLException
	 */
	public static void loadProperties(String pOznTipIndeks) throws SQLException {
		// The type code must be set first, because both loaders read it; fixed geometry is loaded
		// before margins and fonts.
		currentOznTipIndeks = pOznTipIndeks;
		loadFixedProperties();
		loadMutableProperties();
	}
	
	public static void loadFixedProperties() throws SQLException {
		TipIndeksWrapper tipIndeks = new TipIndeksWrapper();
		// The izgledTipIndeks column is excluded from the fetch; only the key value set on the
		// next line is used to find the row.
		tipIndeks.izgledTipIndeks.setFetchSuppressed(true);
		tipIndeks.oznTipIndeks.setValue(currentOznTipIndeks);		
		// fetchRest returning false means no row exists for the type code, which is reported as an
		// SQLException with vendor code -746.
		if (!tipIndeks.fetchRest()) throw new SQLException(TIP_INDEKSA_NIJE_OPISAN, null, -746);
		setRowHeight(tipIndeks.cellHeight.getDoubleValue());
		setNumRows(tipIndeks.numRows.getIntValue());
		TipIndeksStupacWrapper tipIndeksStupac = new TipIndeksStupacWrapper();
		DbCursor dbc = new DbCursor();
		// Columns are read in rbrStupac order, so position i in the resulting array is the i-th
		// column from the left that drawShapes addresses by index.
		dbc.openAndRelease("SELECT * FROM tipIndeksStupac WHERE oznTipIndeks = "+tipIndeks.oznTipIndeks.getQuotedFormatted()+" ORDER BY rbrStupac", new Object[] {tipIndeksStupac});
		double[] colWidths = new double[dbc.getRowCount()];
		// Cursor positions are 1-based while the array is 0-based, hence the i-1 index; if there
		// are no column rows, the result is an empty array.
		for (int i = 1; i <= dbc.getRowCount(); i++) {
			dbc.fetchAbsolute(i);
			colWidths[i-1] = tipIndeksStupac.colWidth.getDoubleValue();
		}
		setColumnWidths(colWidths);
	}
	
	public static void loadMutableProperties() throws SQLException {
		// Lookup order: keys prefixed with the current type code, then (for type "A" only)
		// unprefixed keys, and finally every mutable value from the database.
		if (loadMutablePropertiesFromUserPropertyManager(currentOznTipIndeks)) return;
		if (currentOznTipIndeks.equals("A")) {
			if (loadMutablePropertiesFromUserPropertyManager("")) return;
		}
		loadMutablePropertiesFromDatabase(SVI_PARAMETRI);
	}
	
	public static void loadMutablePropertiesFromDatabase(int opseg) throws SQLException {
		TipIndeksWrapper tipIndeks = new TipIndeksWrapper();
		tipIndeks.izgledTipIndeks.setFetchSuppressed(true);
		tipIndeks.oznTipIndeks.setValue(currentOznTipIndeks);		
		if (!tipIndeks.fetchRest()) throw new SQLException(TIP_INDEKSA_NIJE_OPISAN, null, -746);
		// Any scope value other than the three constants still fetches the row, and can still
		// throw, but assigns nothing.
		if (opseg == SVI_PARAMETRI || opseg == PAGE_PARAMETRI) {
			topMargin = tipIndeks.pageTopMarg.getIntValue();
			leftMargin = tipIndeks.pageLeftMarg.getIntValue();
			hgap = tipIndeks.pageHgap.getIntValue();
			vgap = tipIndeks.pageVgap.getIntValue();
			Index.outerMargin = tipIndeks.pageOuterMarg.getIntValue();
		}
		if (opseg == SVI_PARAMETRI || opseg == INDEKS_PARAMETRI) {
			cellXMargin = tipIndeks.cellXmarg.getIntValue();
			cellYMargin = tipIndeks.cellYmarg.getIntValue();
			nositeljCellXMargin = tipIndeks.nositeljXmarg.getIntValue();
			// Fonts built from the database are always plain style; only user properties can carry
			// a stored style.
			nosFont = new Font(tipIndeks.nositeljFontName.getString(), Font.PLAIN, tipIndeks.nositeljFontSize.getIntValue());
			predFont = new Font(tipIndeks.predFontName.getString(), Font.PLAIN, tipIndeks.predFontSize.getIntValue());
			optFont = new Font(tipIndeks.optEctsFontName.getString(), Font.PLAIN, tipIndeks.optEctsFontSize.getIntValue());
			studFont = new Font(tipIndeks.studFontName.getString(), Font.PLAIN, tipIndeks.studFontSize.getIntValue());
			naslFont = new Font(tipIndeks.naslovFontName.getString(), Font.PLAIN, tipIndeks.naslovFontSize.getIntValue());
		}
	}
	
	public static boolean loadMutablePropertiesFromUserPropertyManager(String oznTipIndeks) {
		String loadOznTipIndeks;
		// A non-blank type code makes keys like "D_top_margin"; a blank code reads the bare keys,
		// which is the fallback used for type "A".
		if (oznTipIndeks.trim().length() > 0) {
			loadOznTipIndeks = oznTipIndeks+"_";
		} else {
			loadOznTipIndeks = "";
		}
		// The grid-printing flag uses one unprefixed key shared by all types, and it is set even
		// when this method later returns false.
		String ispisLinijaStr = UserPropertyManager.getUserProperty(ISPIS_LINIJA);
		if (!ispisLinijaStr.equals("")) {
			ispisLinija = Boolean.valueOf(ispisLinijaStr);
		} else {
			ispisLinija = false;
		}
		String topMargStr = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.TOP_MARGIN);
		// Each value is assigned as soon as it is read, so a missing key returns false with
		// earlier fields already overwritten; the database fallback in loadMutableProperties then
		// replaces them. Non-numeric text throws NumberFormatException.
		if (topMargStr.equals("")) return false;
		topMargin = Double.valueOf(topMargStr);
		String leftMargStr = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.LEFT_MARGIN);
		if (leftMargStr.equals("")) return false;
		leftMargin = Double.valueOf(leftMargStr);
		String hgapStr = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.HGAP);
		if (hgapStr.equals("")) return false;
		hgap = Double.valueOf(hgapStr);
		String vgapStr = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.VGAP);
		if (vgapStr.equals("")) return false;
		vgap = Double.valueOf(vgapStr);
		String outerMargStr = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.OUTER_MARGIN);
		if (outerMargStr.equals("")) return false;
		outerMargin = Integer.valueOf(outerMargStr);
		String cellXMargStr = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.CELLXMARGIN);
		if (cellXMargStr.equals("")) return false;
		cellXMargin = Integer.valueOf(cellXMargStr);
		String cellYMargStr = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.CELLYMARGIN);
		if (cellYMargStr.equals("")) return false;
		cellYMargin = Integer.valueOf(cellYMargStr);
		String nositeljCellXMargStr = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.MARGIN_L_NOS);
		if (nositeljCellXMargStr.equals("")) return false;
		nositeljCellXMargin = Integer.valueOf(nositeljCellXMargStr);
		String fontName = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.NOS_FONTNAME);
		String fontStyle = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.NOS_FONTSTYLE);
		String fontSize = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.NOS_FONTSIZE);
		if (fontName.equals("") || fontStyle.equals("") ||  fontSize.equals("")) return false;
		// Name, style and size must all be present for a font; the style string is parsed as the
		// integer style value that saveMutableProperties stored.
		nosFont = new Font(fontName, Integer.valueOf(fontStyle).intValue(), Integer.valueOf(fontSize).intValue());
		fontName = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.PRED_FONTNAME);
		fontStyle = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.PRED_FONTSTYLE);
		fontSize = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.PRED_FONTSIZE);
		if (fontName.equals("") || fontStyle.equals("") ||  fontSize.equals("")) return false;
		predFont = new Font(fontName, Integer.valueOf(fontStyle).intValue(), Integer.valueOf(fontSize).intValue());
		fontName = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.OPT_FONTNAME);
		fontStyle = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.OPT_FONTSTYLE);
		fontSize = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.OPT_FONTSIZE);
		if (fontName.equals("") || fontStyle.equals("") ||  fontSize.equals("")) return false;
		optFont = new Font(fontName, Integer.valueOf(fontStyle).intValue(), Integer.valueOf(fontSize).intValue());
		fontName = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.STUD_FONTNAME);
		fontStyle = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.STUD_FONTSTYLE);
		fontSize = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.STUD_FONTSIZE);
		if (fontName.equals("") || fontStyle.equals("") ||  fontSize.equals("")) return false;
		studFont = new Font(fontName, Integer.valueOf(fontStyle).intValue(), Integer.valueOf(fontSize).intValue());
		fontName = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.NASL_FONTNAME);
		fontStyle = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.NASL_FONTSTYLE);
		fontSize = UserPropertyManager.getUserProperty(loadOznTipIndeks+Index.NASL_FONTSIZE);
		if (fontName.equals("") || fontStyle.equals("") ||  fontSize.equals("")) return false;
		naslFont = new Font(fontName, Integer.valueOf(fontStyle).intValue(), Integer.valueOf(fontSize).intValue());
		// True only when every margin, gap and font key was present and parsed.
		return true;
	}
	
	public static void saveMutableProperties() {
		// Keys are always written with the type-code prefix, matching the first lookup in
		// loadMutableProperties; the fonts must already be loaded, or getName throws a
		// NullPointerException.
		String saveOznTipIndeks = currentOznTipIndeks+"_";
		// The grid-printing flag is written without a prefix, so it is shared by all types.
		UserPropertyManager.setUserProperty(ISPIS_LINIJA, new Boolean(ispisLinija).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.TOP_MARGIN, new Double(topMargin).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.LEFT_MARGIN, new Double(leftMargin).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.HGAP, new Double(hgap).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.VGAP, new Double(vgap).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.OUTER_MARGIN, new Integer(outerMargin).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.CELLXMARGIN, new Integer(cellXMargin).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.CELLYMARGIN, new Integer(cellYMargin).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.MARGIN_L_NOS, new Integer(nositeljCellXMargin).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.NOS_FONTNAME, nosFont.getName());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.NOS_FONTSTYLE, new Integer(nosFont.getStyle()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.NOS_FONTSIZE, new Integer(nosFont.getSize()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.PRED_FONTNAME, predFont.getName());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.PRED_FONTSTYLE, new Integer(predFont.getStyle()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.PRED_FONTSIZE, new Integer(predFont.getSize()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.OPT_FONTNAME, optFont.getName());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.OPT_FONTSTYLE, new Integer(optFont.getStyle()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.OPT_FONTSIZE, new Integer(optFont.getSize()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.STUD_FONTNAME, studFont.getName());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.STUD_FONTSTYLE, new Integer(studFont.getStyle()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.STUD_FONTSIZE, new Integer(studFont.getSize()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.NASL_FONTNAME, naslFont.getName());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.NASL_FONTSTYLE, new Integer(naslFont.getStyle()).toString());
		UserPropertyManager.setUserProperty(saveOznTipIndeks+Index.NASL_FONTSIZE, new Integer(naslFont.getSize()).toString());
	}
	
	/**
	 * Dobavlja preferirane dimenzije objekta indeksa u pikselima.
	 * @return Preferirane dimenzije objekta indeksa.
	 */
	@Override
	public Dimension getPreferredSize() {
		// Returns null for an instance built from a List until one of the dimension-recalculating
		// methods has run.
		return prefDim;
	}
	
	/**
	 * Dobavlja dimenzije objekta indeksa u pikselima za dani faktor skaliranja.
	 * @param factor Faktor skaliranja.
	 * @return Dimenzije objekta indeksa u pikselima.
	 */
	public static Dimension getPreferredIndexSize(double factor) {
		// A throwaway empty instance is used only to run the size calculation; setFactor also
		// leaves the shared static factor set to the requested value.
		Index ix = new Index(new ArrayList());
		ix.setFactor(factor);
		return ix.getPreferredSize();
	}
	
	/**
	 * Parametar <code>lastColumnOmitted</code>
	 * @param omitted Nova vrijednost parametra <code>lastColumnOmitted</code>
	 */
	public void setLastColumnOmitted(boolean omitted) {
		// Recalculating at once keeps getPreferredSize consistent with the narrower or wider grid.
		lastColumnOmitted = omitted;
		calculateDimensions();
	}
	
	/**
	 * Parametar <code>lastColumnOmitted</code>
	 * @return Vrijednost parametra <code>lastColumnOmitted</code>
	 */
	public boolean isLastColumnOmitted() {
		return lastColumnOmitted;
	}
	
	/**
	 * Obavlja iscrtavanje indeksa.
	 * @param g2 Grafički kontekst.
	 * @param leftOffset Lijevi offset ispisa.
	 * @param topOffset Gornji offset ispisa.
	 * @param toScreen Odredište ispisa je zaslon računala.
	 */
	public void drawShapes(Graphics2D g2, int leftOffset, int topOffset, boolean toScreen) {
		g2.setColor(gridColor);
		Stroke oldOldStroke = g2.getStroke();
		// A thin solid stroke serves for normal grid lines; a 1-pixel dashed stroke (3 on, 3 off)
		// marks lines shown on screen only.
		BasicStroke oldStroke = new BasicStroke((float)0.4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		g2.setStroke(oldStroke);
		BasicStroke newStroke = new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.0f, new float[] {3,3}, 0.0f);
		// The grid is skipped when alwaysOmitGrid is set; otherwise it is drawn on screen every
		// time, and in print only when the grid-printing flag is on.
		if (!alwaysOmitGrid && (toScreen || (!toScreen && ispisLinija))) {
			// On screen with printing of lines off, the whole grid is dashed to show that none of
			// it will print.
			if (toScreen && !ispisLinija) g2.setStroke(newStroke);
			for (int i = 0; i <= NUM_ROWS; i++) {
				// Grid lines are positioned in unscaled pixels first and then multiplied by the
				// factor, with NUM_ROWS+1 horizontal lines bounding NUM_ROWS rows.
				int y = (int) (i*ROW_HEIGHT*pointPerMm);
				g2.drawLine(leftOffset, (int) (y*factor)+topOffset, (int) (width*factor)+leftOffset, (int) (y*factor)+topOffset);
			}
			// The left outer edge is drawn only on screen, dashed when lines print, because
			// printed output omits the outer verticals.
			if (toScreen) {
				if (ispisLinija) g2.setStroke(newStroke);
				g2.drawLine(leftOffset, topOffset, leftOffset, (int) (height*factor)+topOffset);
				if (ispisLinija) g2.setStroke(oldStroke);
			}
			int x = 0;
			int countCol = COLUMN_WIDTHS.length;
			if (lastColumnOmitted) countCol--;
			// Only the inner column boundaries are drawn here, which is countCol-1 lines for
			// countCol visible columns.
			for (int i = 0; i < countCol-1; i++) {
				x += (int) (COLUMN_WIDTHS[i]*pointPerMm);
				g2.drawLine((int) (x*factor)+leftOffset, topOffset,(int) (x*factor)+leftOffset, (int) (height*factor)+topOffset);
			}
			if (toScreen) {
				if (ispisLinija) g2.setStroke(newStroke);
				// The right outer edge is the sum of all visible column widths, so an omitted last
				// column moves it left.
				x += (int) (COLUMN_WIDTHS[countCol-1]*pointPerMm);
				g2.drawLine((int) (x*factor)+leftOffset, topOffset,(int) (x*factor)+leftOffset, (int) (height*factor)+topOffset);
				if (ispisLinija) g2.setStroke(oldOldStroke);
			}
			g2.setStroke(oldStroke);
		}
		// Each row's top y0 is its index times the row height; rows past NUM_ROWS are still drawn
		// below the grid.
		for (int i = 0; i < data.length; i++ ) {
			int y0 = (int) (i*ROW_HEIGHT*pointPerMm);
			int x0 = 0;
			IndexRow row = (data[i]);
			// Text rows put their single string at the start of column 1, in the heading font
			// scaled by the factor.
			if (row.isText()) {
				x0 += (int) (COLUMN_WIDTHS[0]*pointPerMm);
				String val2 = row.getText();
				g2.setFont(naslFont);
				FontMetrics metrics = g2.getFontMetrics();
				metrics.stringWidth(val2);
				int height = metrics.getHeight();
				// Fonts are scaled by truncating size*factor to an integer; for example size 9 at
				// factor 1.5 becomes 13.
				int newSize = (int) (naslFont.getSize()*factor);
				Font newNaslFont = naslFont.deriveFont((float) newSize);
				g2.setFont(newNaslFont);
				// The baseline sits at row middle plus a quarter of the unscaled font height,
				// which puts the glyphs roughly in the middle of the row.
				g2.drawString(val2,(int) ((x0+cellXMargin)*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
			} else {
				// Holder names fill column 0; their line breaks and spacing are measured with the
				// unscaled font and then drawn with the scaled one.
				int colWidth = (int) (COLUMN_WIDTHS[0]*pointPerMm);
				
				//ispis imena nositelja
				g2.setFont(nosFont);
				FontMetrics metrics = g2.getFontMetrics();
				// Each holder is split into one or more lines by formatNositelj, and the total
				// line count times the font height drives the vertical spacing below.
				int height = metrics.getHeight();
				String[] preds = row.getNositelji();
				int numPreds = preds.length;
				NositeljRedak[] nositelji = new NositeljRedak[preds.length];
				int rowHeightSum = 0;
				for (int k = 0; k < numPreds; k++) {
					nositelji[k] = formatNositelj(preds[k], metrics, colWidth);
					rowHeightSum += nositelji[k].getCount()*height;
				}
				// Lines are stepped at two thirds of the font height; if the names still do not
				// fit, the step drops to 0.6 of the font height, and the gap may stay negative.
				double heightFactor = 2/(double)3;
				int gapSum = (int) (ROW_HEIGHT*pointPerMm-rowHeightSum*heightFactor);
				if (gapSum < 0) {
					heightFactor = 0.6;
					gapSum = (int) (ROW_HEIGHT*pointPerMm-rowHeightSum*heightFactor);
				}
				// The leftover space is split into numPreds+1 equal gaps above, between and below
				// the holders; for example a 28.57-pixel row, font height 12 and two one-line
				// holders give gapSum (int)(28.57-16) = 12 and dy 4.
				int dy = gapSum/(numPreds+1);
				// The first baseline is one line step plus one gap below the row top; continuing
				// the example: 8 + 4 = 12, the next holder at 12 + 8 + 4 = 24.
				int y1 = (int) (i*ROW_HEIGHT*pointPerMm + height*heightFactor + dy);
				int newSize = (int) (nosFont.getSize()*factor);
				Font newProfFont = nosFont.deriveFont((float) newSize);
				g2.setFont(newProfFont);
				for (int k = 0; k < numPreds; k++) {
					NositeljRedak nr = nositelji[k];
					for (int r = 0; r < nr.reci.length; r++) {
						// Continuation lines of a wrapped holder are indented 2 extra pixels.
						int addOffset = r > 0 ? 2 : 0;
						g2.drawString(nr.reci[r], (int) ((x0+nositeljCellXMargin+addOffset)*factor)+leftOffset, (int) (y1*factor)+topOffset);
						y1+=(int)(height*heightFactor);
					}
					y1+=dy;
				}
				
				// Type "D" uses columns 1 to 3 for subject code, wrapped subject name and lecture
				// load, so COLUMN_WIDTHS needs at least four entries.
				if (currentOznTipIndeks.equals("D")) {
					x0 += (int) (COLUMN_WIDTHS[0]*pointPerMm);
					String val2 = row.getsifPred();
					g2.setFont(predFont);
					metrics = g2.getFontMetrics();
					int width = metrics.stringWidth(val2);
					height = metrics.getHeight();
					newSize = (int) (predFont.getSize()*factor);
					Font newOptFont = predFont.deriveFont((float) newSize);
					g2.setFont(newOptFont);
					// Centering uses the unscaled text width: column start plus half the column
					// width minus half the text width, then the whole x is multiplied by the
					// factor.
					g2.drawString(val2,(int) ((x0+(int)(COLUMN_WIDTHS[1]*pointPerMm/2.0)-width/2)*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
					g2.setFont(predFont);
					x0 += (int) (COLUMN_WIDTHS[1]*pointPerMm);
					String val3 = row.getPredmet();
					// The wrap width is the subject column minus the cell margin on both sides;
					// the call leaves g2 holding the font it settled on, possibly smaller than
					// predFont, so g2.getFont must be read after it.
					Object[] parameters = findOptimalParameters(g2, predFont, val3, (int) (COLUMN_WIDTHS[2]*pointPerMm-2*cellXMargin), y0);
					Font optimalFont = g2.getFont();
					metrics = g2.getFontMetrics();
					height = metrics.getHeight();
					newSize = (int) (optimalFont.getSize()*factor);
					Font newOptimalFont = optimalFont.deriveFont((float) newSize);
					g2.setFont(newOptimalFont);
					// Line k's baseline is the returned first baseline plus k times (font height
					// minus the returned spacing reduction), all scaled by the factor.
					for (int k = 0; k < ((Integer)parameters[2]).intValue(); k++) {
						g2.drawString(((String[])parameters[3])[k], (int) ((x0+cellXMargin)*factor)+leftOffset,
								(int) ((((Integer) parameters[0]).intValue()+k*(height-((Integer) parameters[1]).intValue()))*factor)+topOffset);
					}
					x0 += (int) (COLUMN_WIDTHS[2]*pointPerMm);
					String val4 = row.getOptPredavanja();
					g2.setFont(optFont);
					metrics = g2.getFontMetrics();
					width = metrics.stringWidth(val4);
					height = metrics.getHeight();
					newSize = (int) (optFont.getSize()*factor);
					newOptFont = optFont.deriveFont((float) newSize);
					g2.setFont(newOptFont);
					g2.drawString(val4,(int) ((x0+(int)(COLUMN_WIDTHS[3]*pointPerMm/2.0)-width/2)*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
					g2.setFont(optFont);
				} else if (currentOznTipIndeks.equals("E")) {
					x0 += (int) (COLUMN_WIDTHS[0]*pointPerMm);
					String val2 = row.getKratPred();
					g2.setFont(predFont);
					metrics = g2.getFontMetrics();
					int width = metrics.stringWidth(val2);
					height = metrics.getHeight();
					newSize = (int) (predFont.getSize()*factor);
					Font newOptFont = predFont.deriveFont((float) newSize);
					g2.setFont(newOptFont);
					g2.drawString(val2,(int) ((x0+(int)(COLUMN_WIDTHS[1]*pointPerMm/2.0)-width/2)*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
					g2.setFont(predFont);
					x0 += (int) (COLUMN_WIDTHS[1]*pointPerMm);
					String val3 = row.getPredmet();
					Object[] parameters = findOptimalParameters(g2, predFont, val3, (int) (COLUMN_WIDTHS[2]*pointPerMm-2*cellXMargin), y0);
					Font optimalFont = g2.getFont();
					metrics = g2.getFontMetrics();
					height = metrics.getHeight();
					newSize = (int) (optimalFont.getSize()*factor);
					Font newOptimalFont = optimalFont.deriveFont((float) newSize);
					g2.setFont(newOptimalFont);
					for (int k = 0; k < ((Integer)parameters[2]).intValue(); k++) {
						g2.drawString(((String[])parameters[3])[k], (int) ((x0+cellXMargin)*factor)+leftOffset,
								(int) ((((Integer) parameters[0]).intValue()+k*(height-((Integer) parameters[1]).intValue()))*factor)+topOffset);
					}
					x0 += (int) (COLUMN_WIDTHS[2]*pointPerMm);
					String val4 = row.getOptPredavanja();
					g2.setFont(optFont);
					metrics = g2.getFontMetrics();
					width = metrics.stringWidth(val4);
					height = metrics.getHeight();
					newSize = (int) (optFont.getSize()*factor);
					newOptFont = optFont.deriveFont((float) newSize);
					g2.setFont(newOptFont);
					g2.drawString(val4,(int) ((x0+(int)(COLUMN_WIDTHS[3]*pointPerMm/2.0)-width/2)*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
					g2.setFont(optFont);
				} else {
					x0 += (int) (COLUMN_WIDTHS[0]*pointPerMm);
					// All other types put the wrapped subject name in column 1 and lecture and
					// exercise loads centred in columns 2 and 3.
					String val2 = row.getPredmet();
					Object[] parameters = findOptimalParameters(g2, predFont, val2, (int) (COLUMN_WIDTHS[1]*pointPerMm-2*cellXMargin), y0);
					Font optimalFont = g2.getFont();
					metrics = g2.getFontMetrics();
					height = metrics.getHeight();
					newSize = (int) (optimalFont.getSize()*factor);
					Font newOptimalFont = optimalFont.deriveFont((float) newSize);
					g2.setFont(newOptimalFont);
					for (int k = 0; k < ((Integer)parameters[2]).intValue(); k++) {
						g2.drawString(((String[])parameters[3])[k], (int) ((x0+cellXMargin)*factor)+leftOffset,
								(int) ((((Integer) parameters[0]).intValue()+k*(height-((Integer) parameters[1]).intValue()))*factor)+topOffset);
					}
					x0 += (int) (COLUMN_WIDTHS[1]*pointPerMm);
					String val3 = row.getOptPredavanja();
					g2.setFont(optFont);
					metrics = g2.getFontMetrics();
					int width = metrics.stringWidth(val3);
					height = metrics.getHeight();
					newSize = (int) (optFont.getSize()*factor);
					Font newOptFont = optFont.deriveFont((float) newSize);
					g2.setFont(newOptFont);
					g2.drawString(val3,(int) ((x0+(int)(COLUMN_WIDTHS[2]*pointPerMm/2.0)-width/2)*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
					g2.setFont(optFont);
					x0 += (int) (COLUMN_WIDTHS[2]*pointPerMm);
					String val4 = row.getOptVjezbe();
					g2.setFont(optFont);
					metrics = g2.getFontMetrics();
					width = metrics.stringWidth(val4);
					height = metrics.getHeight();
					newSize = (int) (optFont.getSize()*factor);
					newOptFont = optFont.deriveFont((float) newSize);
					g2.setFont(newOptFont);
					g2.drawString(val4,(int) ((x0+(int)(COLUMN_WIDTHS[3]*pointPerMm/2.0)-width/2)*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
					// Type "B" adds a fifth column, centred, for getOptSeminar, so five column
					// widths are needed.
					if (currentOznTipIndeks.equals("B")) {
						x0 += (int) (COLUMN_WIDTHS[3]*pointPerMm);
						String val5 = row.getOptSeminar();
						g2.setFont(optFont);
						metrics = g2.getFontMetrics();
						width = metrics.stringWidth(val5);
						height = metrics.getHeight();
						newSize = (int) (optFont.getSize()*factor);
						newOptFont = optFont.deriveFont((float) newSize);
						g2.setFont(newOptFont);
						g2.drawString(val5,(int) ((x0+(int)(COLUMN_WIDTHS[4]*pointPerMm/2.0)-width/2)*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
					}
					// Type "C" adds a fifth column for getEctsBod, aligned right with cellXMargin
					// as right padding instead of centred.
					if (currentOznTipIndeks.equals("C")) {
						x0 += (int) (COLUMN_WIDTHS[3]*pointPerMm);
						String val6 = row.getEctsBod();
						g2.setFont(optFont);
						metrics = g2.getFontMetrics();
						width = metrics.stringWidth(val6);	
						height = metrics.getHeight();
						newSize = (int) (optFont.getSize()*factor);
						newOptFont = optFont.deriveFont((float) newSize);
						g2.setFont(newOptFont);
						g2.drawString(val6,(int) ((x0+(int)(COLUMN_WIDTHS[4]*pointPerMm-width-cellXMargin))*factor)+leftOffset, (int) ((y0+(int)(ROW_HEIGHT*pointPerMm/2.0)+height/4)*factor)+topOffset);
					}
				}
			}
		}
		// The student name is drawn even when there are no rows, in the scaled student font.
		int newSize = (int) (studFont.getSize()*factor);
		Font newStudFont = studFont.deriveFont((float) newSize);
		g2.setFont(newStudFont);
		// Its baseline is 2 unscaled pixels above the bottom of the last row, starting at column 1
		// plus the cell margin.
		g2.drawString(name,(int) ((COLUMN_WIDTHS[0]*pointPerMm + cellXMargin)*factor+leftOffset), (int) ((NUM_ROWS*ROW_HEIGHT*pointPerMm-2)*factor+topOffset));
	}
	
	/**
	 * Nalazi optimalno razmještanje usitnjene vrijednosti u ćelija indeksa.
	 * @param g2 Grafički kontekst.
	 * @param font Font za optimalizaciju.
	 * @param val Vrijednost za serijalizaciju.
	 * @param cellWidth Širina ćelije.
	 * @param y0 Gornja koordinata ćelije.
	 * @return Polje vrijedosti: početna y koordinata, razmak u y osu, broj redova i polje redova stringa
	 */
	private Object[] findOptimalParameters(Graphics2D g2, Font font, String val, int cellWidth, int y0) {
		// Wrapped lines are stored in this fixed 10-slot array, and the count returned by
		// breakString says how many slots are used.
		String[] vals = new String[10];
		int count = StringWrapping.breakString(val, vals, cellWidth, font);
		g2.setFont(font);
		FontMetrics metrics = g2.getFontMetrics();
		int height = metrics.getHeight();
		// The block of lines is centred on the row middle through getDistanceFromCenter; for
		// example 3 lines at height 12 start 9 pixels above the middle.
		int y1 = y0 + (int) (ROW_HEIGHT*pointPerMm/2.0) - getDistanceFromCenter(height, count);
		// If the first line would rise above the cell top, its baseline is clamped to three
		// quarters of a line height below the top.
		if (y1 - height < y0) y1 = y0 + height*3/4;
		int leading = metrics.getLeading();
		// A spacing reduction of -1 is returned when the text already clears the top margin, so
		// lines are then spaced one pixel wider than the font height.
		int dy = -1;
		boolean stop;
		// When the text touches the top margin, the line spacing is tightened 1 pixel at a time
		// until the last baseline y3 fits above the bottom margin y2.
		if (y1 - height < y0+cellYMargin) {
			do {
				dy++;
				int y2 = (int) (y0+ROW_HEIGHT*pointPerMm-cellYMargin);
				int y3 = y1+(count-1)*(height-dy);
				// Once the reduction exceeds the font leading plus a quarter of the font height,
				// the method retries with a font one point smaller. For example, with a
				// 28.57-pixel row, y0 0, margin 2, font height 12 and 3 lines: y1 = 9 and y2 = 26,
				// so dy must reach 4; that passes with leading 1 but recurses with leading 0.
				if (dy > leading+(int)(height*0.25)) {
					int newSize = font.getSize()-1;
					Font newFont = font.deriveFont((float) newSize);
					// The recursive call rewraps the text for the smaller font and sets that font
					// on g2, which the caller then reads as the chosen font.
					return findOptimalParameters(g2, newFont, val, cellWidth, y0);
				}
				stop = y2 >= y3;
			} while (!stop);
		}
		// Result layout: first baseline, spacing reduction, line count and line array, in unscaled
		// pixels relative to the page.
		Object[] o = new Object[4];
		o[0] = new Integer(y1);
		o[1] = new Integer(dy);
		o[2] = new Integer(count);
		o[3] = vals;
		return o;
	}
	
	/**
	 * Vraća udaljenost prvog reda serijalizacije.
	 * @param height Visina slova.
	 * @param count Broj redova.
	 * @return Udaljenost prvog reda serijalizacije.
	 */
	private int getDistanceFromCenter(int height, int count) {
		// The result is the distance from the row middle up to the first baseline, truncated; 1
		// line at height 12 gives (int)(-3.0) = -3, so that single baseline lies 3 pixels below
		// the middle.
		return (int) ((count-1.5)/2D*height);
	}
	
	/**
	 * Dijeli ime nositelja na potrebno koliko redaka te formatira ispis.
	 * @param nositelj Ime nositelja.
	 * @param metrics Font String metrike.
	 * @param colWidth Širina kolone.
	 * @return Formatirani redci imena nositelja.
	 */
	private static NositeljRedak formatNositelj(String nositelj, FontMetrics metrics, int colWidth) {
		int textWidth = metrics.stringWidth(nositelj);
		// A name that fits with its margin is kept on one line; otherwise splits into 2, 3, ...
		// parts are scored.
		if (textWidth+nositeljCellXMargin >= colWidth) {
			int partNo = 1;
			String[] maxRazlom = null;
			// The best score is kept across all part counts, so a split into more parts replaces
			// an earlier one only if it scores higher.
			double maxOcjena = -Double.MAX_VALUE;
			List razlomi = null;
			// The search stops at the first part count whose best score is non-negative, or when
			// there are fewer tokens than parts and getBreaks returns null.
			do {
				partNo++;
				razlomi = getBreaks(nositelj, partNo);
				if (razlomi != null) {
					for (int i = 0; i < razlomi.size(); i++ ) {
						double ocjena = evaluateBreak((String[])razlomi.get(i), metrics, colWidth);
						if (ocjena > maxOcjena) {
							maxOcjena = ocjena;
							maxRazlom = (String[]) razlomi.get(i); 
						}
					}
				}
			} while (razlomi != null && maxOcjena < 0);
			// ime bez mjesta za razlom ostaje u jednom retku
			if (maxRazlom == null) {
				return new NositeljRedak(nositelj);
			}
			// If every split overflows, the least overflowing one is still used.
			return new NositeljRedak(maxRazlom);
		} else {
			return new NositeljRedak(nositelj);
		}
	}
	
	/**
	 * Vraća razlome ispisa imena nositelja.
	 * @param source Ime nositelja.
	 * @param partNo Broj dijelova.
	 * @return Lista razlomljenih imena nositelja.
	 */
	private static List getBreaks(String source, int partNo) {
		// Tokens end just after each space or hyphen, which stays attached; for example "A B-C"
		// gives "A ", "B-", "C".
		if (source == null || partNo < 1) return null;
		List tokens = new ArrayList();
		while (!source.equals("")) {
			int ind = -1;
			for (int i = 0; i < source.length(); i++) {
				if (source.charAt(i) == ' ' || source.charAt(i) == '-') {
					ind = i;
					break;
				}
			}
			if (ind != -1) {
				tokens.add(source.substring(0,ind+1));
				source = source.substring(ind+1);
			} else {
				tokens.add(source);
				source = "";
			}
		}
		// With fewer tokens than parts no split exists, and the caller's search ends.
		if (tokens.size() < partNo) return null;
		else return getCombinations(tokens, partNo);
	}
	
	/**
	 * Vraća popis kombinacija rastava tokena na zadani broj dijelova.
	 * @param tokens Dijelovi stringa.
	 * @param partNo Broj dijelova stringa.
	 * @return Popis kombinacija rastava tokena.
	 */
	private static List getCombinations(List tokens, int partNo) {
		List list = new ArrayList();
		// Each combination keeps token order and uses every token exactly once; for n tokens and p
		// parts there are (n-1 choose p-1) results, e.g. "A B-C" in 2 parts gives ["A ", "B-C"]
		// and ["A B-", "C"].
		if (partNo == 1) {
			String glava = getHead(tokens, tokens.size());
			String[] rez = new String[1];
			rez[0] = glava;
			list.add(rez);
		} else {
			// The head takes i+1 tokens, and at least partNo-1 tokens are always left for the
			// remaining parts.
			for (int i = 0; i < tokens.size()-partNo+1; i++ ) {
				String glava = getHead(tokens, i+1);
				List rep = getTail(tokens, i+1);
				List comb = getCombinations(rep, partNo-1);
				for (int j = 0; j < comb.size(); j++ ) {
					String[] c = (String[]) comb.get(j);
					String[] rez = new String[c.length+1];
					rez[0] = glava;
					for (int k = 0; k < c.length; k++) {
						rez[k+1] = c[k];
					}
					list.add(rez);
				}
			}
		}
		return list;
	}
	
	/**
	 * Vraća glavu dijelova.
	 * @param tokens Dijelovi.
	 * @param elements Broj komponenti tokena.
	 * @return Glava tokena.
	 */
	private static String getHead(List tokens, int elements) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < elements; i++) {
			sb.append((String)tokens.get(i));
		}
		return sb.toString();
	}
	
	/**
	 * Vraća rep dijelova.
	 * @param tokens Dijelovi.
	 * @param start Početna pozicija rada.
	 * @return Dijelovi od početne pozicije do kraja.
	 */
	private static List getTail(List tokens, int start) {
		List list = new ArrayList();
		for (int i = start; i < tokens.size(); i++) {
			list.add(tokens.get(i));
		}
		return list;
	}
	
	/**
	 * Ocjenjuje kvalitetu razlamanja imena nositelja.
	 * @param rows Redci.
	 * @param metrics FontMetrics.
	 * @param colWidth Širina kolone.
	 * @return Ocjena razdiobe nositelja.
	 */
	private static double evaluateBreak(String[] rows, FontMetrics metrics, int colWidth) {
		double sred = 0;
		// Lines within 2 pixels of the column width, or wider, count as overflowing; widths
		// include any trailing space or hyphen.
		int maxOverflow = -1;
		for (int i = 0; i < rows.length; i++) {
			int width = metrics.stringWidth(rows[i]);
			if (width+2 >= colWidth && width > maxOverflow) {
				maxOverflow = width;
			}
			sred += width;
		}
		if (maxOverflow > 0) {
			// An overflowing split scores the column width minus its widest such line, which is at
			// most 2 and negative when a line is wider than the column.
			return colWidth-maxOverflow;
		}
		sred = sred/rows.length;
		double odst = 0;
		for (int i = 0; i < rows.length; i++) {
			int width = metrics.stringWidth(rows[i]);
			odst += Math.pow(sred-width, 2);
		}
		// A split that does not overflow scores 1/(1+d), where d is the square root of the summed
		// squared deviations from the mean line width, so the score is in (0, 1] and reaches 1
		// when all lines are equally wide.
		return 1/(1+Math.sqrt(odst));
	}
	
	/**
	 * Podaci o razlomljenom redku nositelja.
	 */
	private static class NositeljRedak {
		public static final int PRORED = 0;
		
		/**
		 * Lines of one holder name in drawing order; getCount sets how many line steps drawShapes
		 * reserves for it.
		 */
		public String[] reci;
		public NositeljRedak(String redak) {
			reci = new String[1];
			reci[0] = redak;
		}
		public NositeljRedak(String[] reci) {
			this.reci = reci;
		}
		
		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < reci.length; i++) {
				sb.append(reci[i]);
				sb.append("\n");
			}
			return sb.toString();
		}
		
		public int getCount() {
			return reci.length;
		}
	}
	
	
}
