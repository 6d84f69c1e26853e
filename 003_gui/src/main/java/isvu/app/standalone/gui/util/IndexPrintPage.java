/*
 * Previews and prints index stickers four to a page in a two-by-two grid, drawing each page into
 * this panel or onto a printer page. Callers place Index objects with addIndex, then call
 * finishAddIndices to turn the map into the indices array, then getContentPane (directly or
 * through openInFrame/openInDialog), which creates the page counter and sizes the panel; painting
 * depends on both of these having run. The zoom is the static Index.factor, shared with Index and
 * saved as a user property together with the window bounds. Printing hands a Book of
 * getPageCount() pages to the printer job, and print draws each page at factor 1.0.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.Counter;
import hr.fer.zpm.app.standalone.gui.control.StatusLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class IndexPrintPage extends JPanel implements Printable {

	/**
	 * User property keys; INDEX_X through INDEX_HEIGHT hold the window bounds written by
	 * saveBounds and read back by calculateLocation and calculateSize.
	 */
	public static final String INDEX_X = "index_x";

	public static final String INDEX_Y = "index_y";

	public static final String INDEX_WIDTH = "index_width";

	public static final String INDEX_HEIGHT = "index_height";

	/**
	 * Holds the zoom as a decimal string, e.g. "0.75", written by ComboListener and read in the
	 * constructor.
	 */
	public static final String FACTOR = "factor";

	public static final String TOP_MARGIN = "top_margin";

	public static final String LEFT_MARGIN = "left_margin";

	public static final String HGAP = "hgap";

	public static final String VGAP = "vgap";

	public static final String OUTER_MARGIN = "outer_margin";

	public static final String CELLXMARGIN = "cell_x_margin";

	public static final String CELLYMARGIN = "cell_y_margin";

	public static final String MARGIN_L_NOS = "nositelj_cell_x_margin";

	public static final String NOS_FONTNAME = "nositelj_font_name";

	public static final String NOS_FONTSTYLE = "nositelj_font_style";

	public static final String NOS_FONTSIZE = "nositelj_font_size";
	

	public static final String PRED_FONTNAME = "predmet_font_name";

	public static final String PRED_FONTSTYLE = "predmet_font_style";

	public static final String PRED_FONTSIZE = "predmet_font_size";
	

	public static final String OPT_FONTNAME = "opterecenje_font_name";

	public static final String OPT_FONTSTYLE = "opterecenje_font_style";

	public static final String OPT_FONTSIZE = "opterecenje_font_size";
	

	public static final String STUD_FONTNAME = "student_font_name";

	public static final String STUD_FONTSTYLE = "student_font_style";

	public static final String STUD_FONTSIZE = "student_font_size";
	

	public static final String NASL_FONTNAME = "naslov_font_name";

	public static final String NASL_FONTSTYLE = "naslov_font_style";

	public static final String NASL_FONTSIZE = "naslov_font_size";
	
	public static final String TIP_INDEKSA_NIJE_OPISAN = "Navedeni tip indeksa nije opisan u bazi podataka.";
	
	/**
	 * Slot numbers run across pages: slot % 4 picks the grid cell (0 top-left, 1 top-right, 2
	 * bottom-left, 3 bottom-right) and slot / 4 the page.
	 */
	public final int INDICES_PER_PAGE = 4;
	
	
	/**
	 * Static, so the type set by the most recent constructor call applies to every instance.
	 */
	public static String oznTipIndeks;

	/**
	 * Built by finishAddIndices with a length rounded up to a multiple of INDICES_PER_PAGE; null
	 * entries are empty cells and are skipped when drawing.
	 */
	private Index[] indices;

	/**
	 * Slot number to Index, filled by addIndex; finishAddIndices sets it to null, so addIndex
	 * after that call throws NullPointerException.
	 */
	private Map tempIndices;

	/**
	 * Highest slot added so far; -1 means nothing has been added.
	 */
	private int maxI;

	private Dimension indexDim = null;

	private Dimension prefSize = new Dimension(0, 0);

	private int pageCount = 0;

	private JToolBar toolbar;

	public ControlButton printButton;

	private ControlButton propertiesButton;

	private JComboBox factorCombo;

	private JScrollPane scroll;

	private JPanel statusPanel;

	private Counter counter;

	private JScrollBar navigationBar;

	public IndexPrintPage(String oznTipIndeks) throws SQLException {
		setLayout(null);
		setOpaque(false);
		tempIndices = new HashMap();
		maxI = -1;

		toolbar = new JToolBar();
		toolbar.setFloatable(false);

		printButton = new ControlButton("Print", GUIApplicationContext.getSystemIcon("print.gif"));
		printButton.addActionListener(new PrintListener());

		propertiesButton = new ControlButton("Parametri");
		propertiesButton.addActionListener(new PropertiesListener());

		factorCombo = new JComboBox(new Object[] { "50%", "75%", "100%", "125%", "150%", "200%" });
		// An empty property means no zoom was saved, so 100% is used; "0.75" becomes 75 and
		// selects "75%".
		String fac = UserPropertyManager.getUserProperty(FACTOR);
		if (!fac.equals(""))
			Index.factor = new Double(fac).doubleValue();
		else
			Index.factor = 1.0;
		String item = String.valueOf((int) (Index.factor * 100)) + "%";
		factorCombo.setSelectedItem(item);
		factorCombo.addActionListener(new ComboListener());
		
		toolbar.add(Box.createHorizontalStrut(10));
		toolbar.add(printButton);
		toolbar.add(Box.createHorizontalStrut(10));
		toolbar.add(propertiesButton);
		toolbar.add(Box.createHorizontalStrut(10));
		toolbar.add(factorCombo);
		toolbar.add(Box.createHorizontalStrut(10));
		toolbar.add(Box.createGlue());

		// The type code is stored before Index.loadProperties reads the layout for that type.
		IndexPrintPage.oznTipIndeks = oznTipIndeks;
		Index.loadProperties(oznTipIndeks);
		Index.alwaysOmitGrid = false;
	}

	/**
	 * Shows the page in a non-modal frame whose content pane is newly built by getContentPane.
	 */
	public static void openInFrame(IndexPrintPage ipp) {
		final JFrame frame = new JFrame("Ispisivanje naljepnica za indexe");
		frame.setContentPane(ipp.getContentPane());
		frame.setSize(calculateSize(GUIApplicationContext.getDefaultFrame()));
		frame.setLocation(calculateLocation(GUIApplicationContext.getCenteredOnParent(frame, GUIApplicationContext.getDefaultFrame())));
		// The frame is not modal, so its final bounds are saved when the window is closed; the
		// modal dialog saves after setVisible returns, which is after it closes.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				saveBounds(frame.getBounds());
				Index.saveMutableProperties();
			}
		});
		frame.setVisible(true);
	}

	/**
	 * Modal, so setVisible blocks until the dialog closes and the closing bounds and properties
	 * are saved afterwards.
	 */
	public static void openInDialog(Frame parent, IndexPrintPage ipp) {
		JDialog dialog = new JDialog(parent, "Ispisivanje naljepnica za indexe", true);
		dialog.setContentPane(ipp.getContentPane());
		dialog.setSize(calculateSize(parent));
		dialog.setLocation(calculateLocation(GUIApplicationContext.getCenteredOnParent(dialog, parent)));
		dialog.setVisible(true);
		saveBounds(dialog.getBounds());
		Index.saveMutableProperties();
	}

	/**
	 * Builds a new content panel on each call and replaces the scroll pane, counter and navigation
	 * bar fields, which paintComponent and handleNavigationBar then use. The counter is set to
	 * page 1 of getPageCount() only when there is at least one page.
	 */
	public Container getContentPane() {
		JPanel content = new JPanel();
		content.setLayout(new BorderLayout());

		calculateDimensions();

		scroll = new JScrollPane(this);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		statusPanel = new JPanel();
		statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.X_AXIS));
		StatusLabel state = new StatusLabel("Stranica :", SwingConstants.RIGHT);
		state.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		counter = new Counter();
		counter.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		counter.setHorizontalAlignment(SwingConstants.CENTER);
		if (getPageCount() > 0) {
			counter.setCount(1, getPageCount());
			counter.refresh();
		}

		Dimension gap = new Dimension(6, 0);
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(Box.createHorizontalGlue());
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(state);
		statusPanel.add(counter);
		statusPanel.add(Box.createRigidArea(gap));
		
		navigationBar = new JScrollBar(JScrollBar.HORIZONTAL);
		// Value 0, extent 10 and maximum getMax() + 9 leave the scroll bar a value range of 0 to
		// getMax() - 1, one step per page; e.g. getMax() 3 gives maximum 12 and values 0, 1, 2.
		navigationBar.setValues(0, 10, 0, counter.getMax() + 10 - 1);
		navigationBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(final AdjustmentEvent e) {
				handleNavigationBar(e);
			}
		});
		JPanel p = new JPanel();
		p.setLayout(null);
		p.add(navigationBar);
		navigationBar.setBounds(1, 2, 140, 17);
		Dimension d = new Dimension(142, 21);
		p.setPreferredSize(d);
		p.setSize(d);
		p.setMaximumSize(d);

		statusPanel.add(p);

		content.add(scroll, BorderLayout.CENTER);
		content.add(toolbar, BorderLayout.NORTH);
		content.add(statusPanel, BorderLayout.SOUTH);

		return content;
	}

	/**
	 * While the thumb is dragged only the counter's temporary display follows the bar; on release
	 * the value is clamped into 0..getMax()-1 and, if it names a different page, the counter moves
	 * to value + 1 and the panel repaints that page.
	 */
	public void handleNavigationBar(AdjustmentEvent e) {
		int navigationValue = e.getValue();
		JScrollBar b = (JScrollBar) e.getSource();
		if (b.getValueIsAdjusting()) {
			if (navigationValue >= 0 && navigationValue < counter.getMax()) {
				counter.setTempPos(navigationValue + 1);
				counter.refreshTemp();
			}
		} else {
			if (navigationValue < 0)
				navigationValue = 0;
			if (navigationValue >= counter.getMax())
				navigationValue = counter.getMax() - 1;
			if (counter.getPos() != (navigationValue + 1)) {
				counter.setPos(navigationValue + 1);
				counter.refresh();
				scroll.revalidate();
				scroll.repaint();
			}
		}
	}

	private static void saveBounds(Rectangle bounds) {
		UserPropertyManager.setUserProperty(INDEX_X, String.valueOf(bounds.x));
		UserPropertyManager.setUserProperty(INDEX_Y, String.valueOf(bounds.y));
		UserPropertyManager.setUserProperty(INDEX_WIDTH, String.valueOf(bounds.width));
		UserPropertyManager.setUserProperty(INDEX_HEIGHT, String.valueOf(bounds.height));
	}

	/**
	 * Only the stored x is checked for emptiness; when it is present the stored y is parsed as
	 * well, otherwise the centred default is kept.
	 */
	private static Point calculateLocation(Point defaultLocation) {
		String x_s = UserPropertyManager.getUserProperty(INDEX_X);
		String y_s = UserPropertyManager.getUserProperty(INDEX_Y);
		int x = defaultLocation.x;
		int y = defaultLocation.y;
		if (!x_s.equals("")) {
			x = Integer.valueOf(x_s).intValue();
			y = Integer.valueOf(y_s).intValue();
		}
		return new Point(x, y);
	}

	/**
	 * Without stored sizes the window takes half the parent's width and 90% of its height, e.g. a
	 * 1200x800 parent gives 600x720.
	 */
	private static Dimension calculateSize(Frame parent) {
		String width_s = UserPropertyManager.getUserProperty(INDEX_WIDTH);
		String height_s = UserPropertyManager.getUserProperty(INDEX_HEIGHT);
		Dimension dp = parent.getSize();
		int width = dp.width / 2;
		int height = (int) (dp.height * 0.9);
		if (!width_s.equals("") && !height_s.equals("")) {
			width = Integer.valueOf(width_s).intValue();
			height = Integer.valueOf(height_s).intValue();
		}
		return new Dimension(width, height);
	}

	public JToolBar getToolbar() {
		return toolbar;
	}

	public int getPageCount() {
		return pageCount;
	}

	/**
	 * pos is the cell within the page; e.g. page 1, pos 2 gives slot 6 and raises pageCount to 2.
	 * Adding to an occupied slot replaces the earlier Index.
	 */
	public void addIndex(Index index, int pos, int page) {
		int i = page * INDICES_PER_PAGE + pos;
		if (i > maxI)
			maxI = i;

		tempIndices.put(new Integer(i), index);
		if (page + 1 > pageCount) {
			pageCount = page + 1;
		}
	}

	/**
	 * Rounds the slot count up to a whole page, e.g. maxI 5 gives 6 and then 8 slots; with nothing
	 * added maxI is -1 and the array is empty.
	 */
	public void finishAddIndices() {
		int pom = maxI + 1;
		while(pom % INDICES_PER_PAGE != 0)
			pom++;
		indices = new Index[pom];
		Iterator it = tempIndices.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			indices[((Integer) e.getKey()).intValue()] = (Index) e.getValue();
		}
		tempIndices = null;
	}

	/**
	 * getPreferredIndexSize returns a size already scaled by the factor, so it is divided by the
	 * factor to get the unscaled size, two stickers, the gaps and the margins are added in
	 * unscaled units, and the sum is scaled once.
	 */
	public void calculateDimensions() {
		indexDim = Index.getPreferredIndexSize((Index.factor));
		prefSize = new Dimension(
				(int) ((2 * Index.leftMargin + 2 * indexDim.width / Index.factor + Index.hgap + 2 * Index.outerMargin) * Index.factor), (int) ((2 * Index.topMargin + 2
						* indexDim.height / Index.factor + Index.vgap + 2 * Index.outerMargin) * Index.factor));
	}

	public Dimension getPreferredSize() {
		return prefSize;
	}

	public Dimension getMaximumSize() {
		return prefSize;
	}

	public Dimension getMinimumSize() {
		return prefSize;
	}

	/**
	 * Draws the page selected by the counter, which is 1-based while pages are 0-based.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		drawPage(g2, counter.getPos() - 1);
		drawIndices(g2, counter.getPos() - 1, true);
	}

	/**
	 * For printing the factor is set to 1.0 so stickers come out at full size; indexDim was scaled
	 * by the screen factor, so dividing by origFactor gives the unscaled sticker size used to
	 * offset the right column and the bottom row.
	 */
	public void drawIndices(Graphics2D g2, int page, boolean toScreen) {
		int x = 0;
		int y = 0;

		double origFactor = Index.factor;
		if (!toScreen)
			Index.factor = 1.0;

		for (int i = page * INDICES_PER_PAGE; i < (page + 1) * INDICES_PER_PAGE; i++) {
			if (indices[i] != null) {
				switch (i % INDICES_PER_PAGE) {
				case 0:
					x = (int) ((Index.leftMargin + Index.outerMargin) * Index.factor);
					y = (int) ((Index.topMargin + Index.outerMargin) * Index.factor);
					break;
				case 1:
					x = (int) ((Index.leftMargin + indexDim.width / origFactor + Index.hgap + Index.outerMargin) * Index.factor);
					y = (int) ((Index.topMargin + Index.outerMargin) * Index.factor);
					break;
				case 2:
					x = (int) ((Index.leftMargin + Index.outerMargin) * Index.factor);
					y = (int) ((Index.topMargin + indexDim.height / origFactor + Index.vgap + Index.outerMargin) * Index.factor);
					break;
				case 3:
					x = (int) ((Index.leftMargin + indexDim.width / origFactor + Index.hgap + Index.outerMargin) * Index.factor);
					y = (int) ((Index.topMargin + indexDim.height / origFactor + Index.vgap + Index.outerMargin) * Index.factor);
					break;
				}

				// Each Index gets the current factor before drawing, so a printed page uses 1.0
				// even though the same objects are drawn at the zoom on screen.
				indices[i].setFactor(Index.factor);
				indices[i].drawShapes(g2, x, y, toScreen);
			}
		}

		// Restores the screen zoom that was replaced for printing.
		Index.factor = origFactor;
	}

	/**
	 * Draws the sheet behind the stickers on screen only: a black copy offset by 2 pixels as a
	 * shadow, the white sheet over it and a black border.
	 */
	public void drawPage(Graphics2D g2, int page) {
		int x = (int) (Index.outerMargin * Index.factor);
		int y = (int) (Index.outerMargin * Index.factor);
		int width = (int) ((2 * Index.leftMargin + 2 * indexDim.width / Index.factor + Index.hgap) * Index.factor);
		int height = (int) ((2 * Index.topMargin + 2 * indexDim.height / Index.factor + Index.vgap) * Index.factor);

		Color origColor = g2.getColor();

		g2.setColor(Color.black);
		g2.fillRect(x + 2, y + 2, width, height);

		g2.setColor(Color.white);
		g2.fillRect(x, y, width, height);

		g2.setColor(Color.black);
		g2.drawRect(x, y, width, height);

		g2.setColor(origColor);
	}

	class ComboListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String newFac = (String) factorCombo.getSelectedItem();
			try {
				// Strips the trailing "%" and divides by 100, e.g. "125%" gives 1.25; that value
				// is saved, and the panel is resized so the scroll pane picks up the new preferred
				// size.
				Index.factor = new Double(newFac.substring(0, newFac.length() - 1)).doubleValue() / 100;
				UserPropertyManager.setUserProperty(FACTOR, String.valueOf(Index.factor));
				calculateDimensions();
				scroll.revalidate();
				scroll.repaint();
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Every page in the Book uses this panel as its Printable with A4 paper; printing starts only
	 * if the user confirms the print dialog.
	 */
	class PrintListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			PrinterJob printJob = PrinterJob.getPrinterJob();
			Paper p = new A4PortraitPaper();
			PageFormat pf = printJob.defaultPage();
			pf.setPaper(p);

			Book book = new Book();
			book.append(IndexPrintPage.this, pf, getPageCount());

			printJob.setPageable(book);

			if (printJob.printDialog()) {
				try {
					printJob.print();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	class PropertiesListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			IndexPrintPropertiesDialog properties = new IndexPrintPropertiesDialog(IndexPrintPage.this, "Parametri");
			properties.setLocation(GUIApplicationContext.getCenteredOnScreen(properties));
			properties.setVisible(true);
			// Repaints so the preview shows any values the parameters dialog changed.
			repaint();
		}
	}

	/**
	 * Page indexes at or past getPageCount() end the job; existing pages get only the stickers,
	 * without the sheet frame drawn on screen.
	 */
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
		if (pi >= getPageCount()) {
			return NO_SUCH_PAGE;
		}

		Graphics2D g2 = (Graphics2D) g;

		drawIndices(g2, pi, false);

		return PAGE_EXISTS;
	}

	/**
	 * Sizes are in points at 72 per inch: 8.2681 in gives about 595.3 pt and 11.693455 in about
	 * 841.9 pt; the 0.1 in margins are 7.2 pt each, leaving an imageable area of about 580.9 by
	 * 827.5 pt.
	 */
	public class A4PortraitPaper extends Paper {
		private final double inchesWide = 8.2681, inchesHigh = 11.693455;
		private final double inchesTopMargin = 0.1, inchesBottomMargin = 0.1, inchesLeftMargin = 0.1, inchesRightMargin = 0.1;

		public A4PortraitPaper() {
			setSize(this.inchesWide * 72, this.inchesHigh * 72);
			setImageableArea(this.inchesLeftMargin * 72, this.inchesTopMargin * 72, getWidth() - (this.inchesLeftMargin + this.inchesRightMargin) * 72, getHeight()
					- (this.inchesTopMargin + this.inchesBottomMargin) * 72);
		}
	}
}
