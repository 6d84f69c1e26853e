/*
 * Shows and edits a Monday-to-Friday duty roster. Each table row is a weekday, each column after
 * the first is an active staff member, and each cell holds one single-character record type. The
 * constructor loads the people, the ordered record types and the current Monday. init builds a
 * week list whose selection calls prikaziTjedan, which refills the podaci array that the table
 * model also holds. Izmijeni switches the FSA to UPDATE_STARTED so mouse clicks can change cells,
 * and Prihvati hands podaci to azurirajTjedanDezurstava, which deletes and inserts only the
 * differing rows in one transaction. Two toolbar buttons build a per-type statistics report and a
 * printout of up to four consecutive weeks.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.admin.CPIspisTjedanaDezurstavaReport;
import isvu.app.standalone.gui.report.admin.CPStatistikaDezurstavaReport;
import isvu.app.standalone.gui.util.DataListModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * toolbar, toolbarButtons, addToolbarButton, addToolbarGap, refreshToolbarButtons and
 * beginWork/commitWork/rollbackWork are inherited from BasicInternalFrame, since this class
 * declares none of them.
 */
public class CPRasporedDezurstavaFrame extends BasicInternalFrame {

	/**
	 * Button captions double as action keys, and isActionPermittedDefault matches on these same
	 * strings, so a changed caption must still match there.
	 */
	private static final String STATISTIKA_ACTION = "Statistika";
	private static final String DEZURSTVA_ACTION = "Dežurstva";
	
	/**
	 * Foreground of the logged-in user's column, chosen through isTrenutniUserColumn.
	 */
	private static final Color trenutniUserColor = Color.red;
	private static final Color drugiUserColor = Color.blue;
	/**
	 * Foreground of the week-list entry whose Monday matches prviDanTjedna.
	 */
	private static final Color trenutniTjedanColor = Color.red;
	
	/**
	 * Five weekday names, Monday to Friday, used as the labels in table column 0; the list index
	 * equals the table row.
	 */
	private List naziviDana;
	
	/**
	 * Active staff in rbrIspis order. Entry i owns podaci[i] and table column i+1, so this order
	 * must stay fixed while the frame is open.
	 */
	private List osobe;
	/**
	 * Monday of the week in which the frame was created, keeping the creation time of day. It is
	 * only compared through getStringDatum, so the time part does not matter.
	 */
	private Date prviDanTjedna;
	
	//prepoznatljivi simboli za vrste zapisa
	private char vrZapis[] ;
	
	
	/**
	 * Indexed [person][day], with day 0 being Monday; (char)0 marks an empty cell. The table model
	 * holds a reference to this array and several methods replace it, so the two must be relinked
	 * after each replacement.
	 */
	private char podaci[][];
	/**
	 * Label of the current week, set by napuniListuTjedana whenever the refilled list contains it;
	 * init selects this label.
	 */
	private String trenutniTjedanZaOznaciti = "";
	
	private JList lstTjedni;
	private JTable tblDezurstva;
	
	/**
	 * Declared as TableModel but always built as DezurstvoTableModel, which the code below casts
	 * back to reach setPodaci and getPodaci.
	 */
	private TableModel tm;
	
	/**
	 * Only DATA and UPDATE_STARTED are ever set in this class; DELETE_STARTED appears only in the
	 * checks in isActionPermittedDefault.
	 */
	private FSA fsa = new FSA();
	
	private Color tableBackEvenEnabled = Color.white;
	private Color tableBackEvenDisabled = UIManager.getColor("FormField.inactiveBackground");
	/**
	 * Odd table rows use a colour 20 lower in each channel; for example, white 255,255,255 becomes
	 * 235,235,235.
	 */
	private Color tableBackOddEnabled = new Color(
			tableBackEvenEnabled.getRed() - 20, 
			tableBackEvenEnabled.getGreen() - 20,
			tableBackEvenEnabled.getBlue() - 20);
	private Color tableBackOddDisabled = new Color(
			tableBackEvenDisabled.getRed() - 20,
			tableBackEvenDisabled.getGreen() - 20,
			tableBackEvenDisabled.getBlue() - 20);
	//za vrijeme mijenjanja pregleda ne reagira se na odabir u listi tjedana
	boolean dopustenoMijenjatiPogled = true;	
	
		
	/**
	 * Loads data only. The widgets are built later in init, and the UI code relies on osobe,
	 * vrZapis, prviDanTjedna and podaci being prepared here.
	 */
	public CPRasporedDezurstavaFrame() {
		
		Calendar cal = Calendar.getInstance();
		// This only affects week fields; get(DAY_OF_WEEK) below still returns SUNDAY=1 through
		// SATURDAY=7.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		naziviDana = new ArrayList();
		// Calendar.MONDAY to Calendar.FRIDAY are five consecutive constants, which gives exactly
		// five names for the five table rows.
		for (int i=Calendar.MONDAY; i<=Calendar.FRIDAY; i++)
			naziviDana.add(Utilities.getDayName(i, false, true));
		
		osobe = new ArrayList();
		DbCursor dbc = new DbCursor();
		CharField oznOsoba = new CharField();
		CharField imeOsoba = new CharField();
		CharField jeTrenutniUser = new CharField();
		try {
			// The second column builds a short display name from the trimmed first name plus the
			// first character of prezosoba and a dot. The third column is 'true' only for the row
			// whose login_name equals the database USER.
			dbc.openAndRelease(
				"SELECT cpdjelatnik.oznosoba, " +
					"TRIM(imeosoba) || ' ' || prezosoba[1,1] || '.', " +
					"CASE WHEN login_name = USER THEN 'true' ELSE 'false' END "+
				"FROM osoba, cpdjelatnik " +
				"WHERE osoba.oznosoba = cpdjelatnik.oznosoba " +
				"AND aktivnaOsoba = 'D' " +
				"ORDER BY rbrIspis", new WrapperField[] {oznOsoba, imeOsoba, jeTrenutniUser});
			while (dbc.fetchNext()) {
				osobe.add(new Osoba(
					oznOsoba.getFormatted(), 
					imeOsoba.getFormatted(),
					!jeTrenutniUser.getFormatted().equals("false")));
			}
		} catch (SQLException e) {
			// On failure osobe keeps whatever rows were read, possibly none, and the table then
			// has only the day column.
			e.printStackTrace();
		}
		
		//nađi prvi dan tjedna
		int doPonedjeljka = cal.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
		// Steps back doPonedjeljka whole days in milliseconds. A Wednesday gives 4 - 2 = 2 days
		// back; a Sunday gives 1 - 2 = -1, which is one day forward. The largest product, 5 ×
		// 86,400,000 = 432,000,000 ms, fits in int.
		cal.setTimeInMillis(cal.getTimeInMillis() - doPonedjeljka*24*60*60*1000);
		prviDanTjedna = cal.getTime();
		
		CharField oznVrZapis = new CharField();
		IntegerField prioritet = new IntegerField();
		try {
			// Record types are read in prioritet order, and the first character of each becomes
			// the click cycle used by dajSljedecuVrstuZapisa.
			dbc.openAndRelease(
					"SELECT oznVrZapis," +
					" prioritet " +
					" FROM cpDnevnikDezurstavaVrZapis " +
					" ORDER BY prioritet",
			new WrapperField[] {oznVrZapis, prioritet});
			// The array is sized from getRowCount before fetching, so every fetched row has a
			// slot.
			vrZapis = new char[dbc.getRowCount()];
			int i=0;
			while (dbc.fetchNext()) {
				vrZapis[i++] = oznVrZapis.getFormatted().toCharArray()[0];
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// DATA is browsing and UPDATE_STARTED is editing, per enablirajKomponente.
		fsa.setState(FSA.DATA);
		// Creates a zero-filled podaci sized to osobe, which init passes to the table model.
		resetirajPodatke();
		
		// globalna promjena boje odabira u listama
		UIManager.put("List.selectionBackground", Color.lightGray);	
	}
	
	
	/**
	 * Builds the week list with its two scroll buttons, the roster table with its renderers and
	 * mouse handlers, and the split-pane layout. It then applies the current FSA state and selects
	 * the current week.
	 */
	protected void init() {
		DefaultListCellRenderer lcr = new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				// Alternates text direction in blocks of four rows: indexes 0–3 are left-to-right,
				// 4–7 right-to-left, and 8 is left-to-right again because 8 % 8 = 0.
				if (index % 8 < 4) {
					c.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				} else {
					c.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				}
				//trenutni tjedan se oznaèava posebnom bojom
				DataListModel model = (DataListModel)list.getModel();
				Date d = (Date)model.getElementData(model.getElementAt(index));
				// super.getListCellRendererComponent resets the foreground on every call, so only
				// the entry for the current week stays red. Dates are compared as formatted
				// strings so that differing times of day still match.
				if (CPDezurstvaUtilities.getStringDatum(d).equals(CPDezurstvaUtilities.getStringDatum(prviDanTjedna))) {
					c.setForeground(trenutniTjedanColor);
				}
				return c;
			}
		};
		
		// DataListModel stores each week label with its Monday as element data;
		// getElementData(label) returns that Date.
		lstTjedni = new JList(new DataListModel());
		lstTjedni.setCellRenderer(lcr);
		lstTjedni.setFixedCellWidth(180);
		lstTjedni.setFixedCellHeight(15);
		lstTjedni.setVisibleRowCount(8);
		lstTjedni.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Each selection loads the chosen week from the database. The list is disabled in edit
		// mode, so unsaved cell changes cannot be replaced this way.
		lstTjedni.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!dopustenoMijenjatiPogled) return;	//akcija pozvana zbog mijenjanja pogleda, ne zbog odabira
				JList source = (JList)e.getSource();
				DataListModel model = (DataListModel)source.getModel();
				Date pon = (Date)model.getElementData(source.getSelectedValue());
				prikaziTjedan(pon);
			}
		});
		JScrollPane scpTjedni = new JScrollPane(lstTjedni, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Fills the list with the weeks around today, as described at napuniListuTjedana.
		napuniListuTjedana(Calendar.getInstance().getTime());
		
		JButton btnTjedniPrije = new JButton("<html>&uarr");		//small up arrow
		btnTjedniPrije.setFocusPainted(false);
		JButton btnTjedniPoslije = new JButton("<html>&darr");		//small down arrow
		btnTjedniPoslije.setFocusPainted(false);
		// Moves the list window back. With the first row on Monday M, the list is rebuilt around M
		// - 60, covering roughly M - 120 to M, so it ends about where the old list began.
		// dopustenoMijenjatiPogled stays off while the list is cleared and refilled, so
		// intermediate selection events load nothing.
		btnTjedniPrije.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ignored in edit mode so that unsaved changes stay on screen.
				if (fsa.getState() == FSA.UPDATE_STARTED) return;
				dopustenoMijenjatiPogled = false;
				DataListModel model = (DataListModel)lstTjedni.getModel();
				Date pon = (Date)model.getElementData(model.getElementAt(0));
				Date noviPon = CPDezurstvaUtilities.getDatePlusXDana(pon, -60);
				napuniListuTjedana(noviPon);
				prikaziTjedan(getPocetakRadnogTjedna(noviPon));
				dopustenoMijenjatiPogled = true;
				// Runs after the flag is restored, so if it changes the selection, the listener
				// loads the first listed week.
				lstTjedni.setSelectedIndex(0);
			}
		});
		// Moves the window forward. From first-row Monday M the list is rebuilt around M + 180,
		// covering roughly M + 120 to M + 240. The old list ended near M + 120, so the new one
		// starts about there.
		btnTjedniPoslije.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (fsa.getState() == FSA.UPDATE_STARTED) return;
				dopustenoMijenjatiPogled = false;
				DataListModel model = (DataListModel)lstTjedni.getModel();
				Date pon = (Date)model.getElementData(model.getElementAt(0));
				Date noviPon = CPDezurstvaUtilities.getDatePlusXDana(pon, 180);
				napuniListuTjedana(noviPon);
				prikaziTjedan(getPocetakRadnogTjedna(noviPon));
				dopustenoMijenjatiPogled = true;
				lstTjedni.setSelectedIndex(0);
			}
		});
		
		// The model holds the same podaci array as the frame. AbstractTableModel's isCellEditable
		// returns false and the model does not override it, so cells change only through the mouse
		// handlers below.
		tm = new DezurstvoTableModel(podaci);
		// One renderer instance serves every cell, so each branch must set alignment, foreground
		// and background again; otherwise values carry over from the previous cell.
		final DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		tcr.setHorizontalAlignment(SwingConstants.CENTER);
		tblDezurstva = new JTable(tm) {
			public TableCellRenderer getCellRenderer(int row, int column) {
				if (column > 0) {
					tcr.setHorizontalAlignment(SwingConstants.CENTER);
					if (isTrenutniUserColumn(column)) {
						tcr.setForeground(trenutniUserColor);
					} else {
						tcr.setForeground(drugiUserColor);
					}
					// Rows 1 and 3 (Tuesday and Thursday) get the darker shade. The enabled or
					// disabled variant follows the table's state, which tracks the FSA.
					if (row % 2 != 0) {
						//neparni retci
						tcr.setBackground(tblDezurstva.isEnabled()?tableBackOddEnabled:tableBackOddDisabled);
					} else {
						//parni retci
						tcr.setBackground(tblDezurstva.isEnabled()?tableBackEvenEnabled:tableBackEvenDisabled);
					}
					return tcr;
				} else {
					//prvi stupac - nazivi dana
					tcr.setHorizontalAlignment(SwingConstants.LEFT);
					tcr.setForeground(Color.black);
					// Column 0 always uses the darker disabled shade, so the day names read as
					// labels in either state.
					tcr.setBackground(tableBackOddDisabled);
					return tcr;
				}
			}
			public TableCellEditor getCellEditor(int row, int column) {
				return super.getCellEditor(row, column);
			}
		};
		// With both flags off, JTable never paints cells as selected, yet the selection model
		// still records clicks, which the body mouse handler reads through getSelectedRow and
		// getSelectedColumn.
		tblDezurstva.setColumnSelectionAllowed(false);
		tblDezurstva.setRowSelectionAllowed(false);
		// Columns map by index to osobe and podaci, so they must stay in model order.
		tblDezurstva.getTableHeader().setReorderingAllowed(false);
		
		tblDezurstva.getTableHeader().addMouseListener(new MouseAdapter() {
			//klik na zaglavlje postavlja istu vrstu zapisa za cijeli stupac
			public void mouseClicked(MouseEvent e) {
				// The table is enabled only in UPDATE_STARTED, so header clicks do nothing while
				// browsing.
				if (!tblDezurstva.isEnabled()) return;
				
				// Finds the header column under the pointer. Only p.x is used here.
				Point p = new Point(tblDezurstva.getTableHeader().columnAtPoint(e.getPoint()), 0);
				// columnAtPoint returns -1 when the pointer is past the last column.
				if (p.x < 0) return;
				List cells = new ArrayList();
				// Adds one cell per row of the clicked column. Clicking the "Dan" header gives
				// column 0, whose writes the model ignores in setValueAt.
				for (int i=0; i<tblDezurstva.getModel().getRowCount(); i++) {
					cells.add(new Point((int)p.getX(), i));
				}
				
				processDezurstvaMouseClick(e, cells);
			}
		});
		
		//mouseClicked() na selektiranim redcima / celijama
		tblDezurstva.addMouseListener(new MouseAdapter() {
			// Handles clicks on the table body. A click on a day name in column 0 targets the
			// whole row; a click on any other cell targets only that cell.
			public void mouseClicked(MouseEvent e) {
				if (!tblDezurstva.isEnabled()) return;

				List cells = new ArrayList();
				// Moves the selection to the cell under the pointer, so the right-click clear
				// below acts on that cell rather than on an earlier selection. getCellCoordinates
				// returns x as the column and y as the row.
				if (SwingUtilities.isRightMouseButton(e)) {
					Point celija = getCellCoordinates(e.getX(), e.getY());
					tblDezurstva.setColumnSelectionInterval((int)celija.getX(), (int)celija.getX());
					tblDezurstva.setRowSelectionInterval((int)celija.getY(), (int)celija.getY());
				}

				// For example, selecting the Wednesday label (row 2) with three people gives cells
				// (1,2), (2,2) and (3,2).
				if (tblDezurstva.getSelectedColumn() == 0) {
					// klik po redcima
					for (int i=1; i<tblDezurstva.getModel().getColumnCount(); i++) {
						cells.add(new Point(i, tblDezurstva.getSelectedRow()));
					}
				} else {
					// klik po celijama
					cells.add(new Point(tblDezurstva.getSelectedColumn(), tblDezurstva.getSelectedRow()));
				}
				processDezurstvaMouseClick(e, cells);
			}
		});
		JScrollPane scpDezurstva = new JScrollPane(tblDezurstva, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		JLabel lblTjedni = new JLabel("Tjedni");
		lblTjedni.setFont(lblTjedni.getFont().deriveFont(Font.BOLD));
		JLabel lblDezurstva = new JLabel("Dežurstva");
		lblDezurstva.setFont(lblDezurstva.getFont().deriveFont(Font.BOLD));

		JPanel pnlTjedni = new JPanel(new BorderLayout());
		JPanel pnlTjedniInner = new JPanel(new BorderLayout());
		pnlTjedniInner.add(btnTjedniPrije, BorderLayout.NORTH);
		pnlTjedniInner.add(scpTjedni, BorderLayout.CENTER);
		pnlTjedniInner.add(btnTjedniPoslije, BorderLayout.SOUTH);
		pnlTjedni.add(lblTjedni, BorderLayout.NORTH);
		pnlTjedni.add(pnlTjedniInner, BorderLayout.CENTER);
		
		pnlTjedni.add(new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10)), BorderLayout.SOUTH);

		JPanel pnlDezurstva = new JPanel(new BorderLayout());
		pnlDezurstva.add(lblDezurstva, BorderLayout.NORTH);
		pnlDezurstva.add(scpDezurstva, BorderLayout.CENTER);

		pnlDezurstva.add(new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10)), BorderLayout.SOUTH);

		getContentPane().add(toolbar, BorderLayout.NORTH);

		JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		sp.add(pnlTjedni, "left");
		sp.add(pnlDezurstva, "right");
		sp.setContinuousLayout(true);
		sp.setDividerLocation(220);
		getContentPane().add(sp);
		
		refreshToolbarButtons();
		enablirajKomponente();
		
		lstTjedni.setSelectedValue(trenutniTjedanZaOznaciti, true);
	}
	
	/**
	 * A left click advances the first cell's value to the next record type and writes that same
	 * value to every listed cell, so a whole row or column becomes uniform. A right click clears
	 * the cells, and any other button also leaves novaVrijednost empty and so clears them too.
	 */
	private void processDezurstvaMouseClick(MouseEvent e, List cells) {
		if (cells.isEmpty()) return;
		
		String novaVrijednost = "";
		if (SwingUtilities.isLeftMouseButton(e)) {
			
			//pogledati u trenutnu vrijednost prvog kliknutog elementa
			Point celija = (Point)cells.get(0);
			// getValueAt trims its result, so an empty cell (char 0) comes back as "" and maps to
			// (char)0 here.
			String trenutnaVrijednostS = (String)tblDezurstva.getValueAt((int)celija.getY(), (int)celija.getX());
			char trenutnaVrijednostC;
			if (trenutnaVrijednostS != null) {
				if (trenutnaVrijednostS.equals("")) {
					trenutnaVrijednostC = (char)0;
				} else {
					trenutnaVrijednostC = trenutnaVrijednostS.toCharArray()[0];
				}
			} else {
				trenutnaVrijednostC = (char)0;
			}
			// With types X then Y: empty gives X, X gives Y, and Y wraps to X. If no next type is
			// found, the result is (char)0, which setValueAt stores as 0 just like an empty
			// string.
			novaVrijednost = String.valueOf(dajSljedecuVrstuZapisa(trenutnaVrijednostC));
		}
		//desni klik briše vrijednost
		if (SwingUtilities.isRightMouseButton(e)) {
			novaVrijednost = "";
		}
		//Point.x je stupac, Point.y redak
		for (int i=0; i<cells.size(); i++) {
			Point celija = (Point)cells.get(i);
			tblDezurstva.setValueAt(novaVrijednost, (int)celija.getY(), (int)celija.getX());
			// DezurstvoTableModel.setValueAt fires no change event, so this repaint is what shows
			// the new values.
			tblDezurstva.repaint();
		}		
	}
	
	/** vraća koordinate ćelije (x = stupac, y = redak) koja sadrži točku x, y; null ako je nema */
	public Point getCellCoordinates(int x, int y) {
		for (int i=0; i<tblDezurstva.getRowCount(); i++) {
			for (int j=0; j<tblDezurstva.getColumnCount(); j++) {
				// includeSpacing true lets a point in the grid gap count as part of the cell, so
				// points between cells still resolve to a cell.
				Rectangle r = tblDezurstva.getCellRect(i, j, true);
				if (r.contains(x, y)) {
					return new Point(j, i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Must not be called for column 0, which would read osobe index -1; getCellRenderer calls it
	 * only for column > 0.
	 */
	private boolean isTrenutniUserColumn(int column) {
		return ((Osoba)osobe.get(column-1)).getJeTrenutniUser();		//0 je col naziva dana
	}
	
	/**
	 * Each caption is both the label and the action key. The four editing buttons are registered
	 * with addToolbarButton, and their captions are the keys executeAction compares. The two
	 * report buttons carry their own listeners and are only added to toolbarButtons.
	 */
	public void addToolbarButtons() {
		toolbar.setOrientation(JToolBar.HORIZONTAL);
		toolbar.setBorder(new CompoundBorder(toolbar.getBorder(), new EmptyBorder(3, 3, 15, 3)));
		ControlButton b;
				
		b = new ControlButton("Izmijeni (F9)", ControlButton.getIconForAction("Izmijeni (F9)"));
		addToolbarButton(b);
		toolbar.add(b);
		
		b = new ControlButton("Obriši (F3)", ControlButton.getIconForAction("Obriši (F3)"));
		addToolbarButton(b);
		toolbar.add(b);
		
		addToolbarGap();
		
		b = new ControlButton("Prihvati (F10)", ControlButton.getIconForAction("Prihvati (F10)"));
		addToolbarButton(b);
		toolbar.add(b);
		
		b = new ControlButton("Odbaci (ESC)", ControlButton.getIconForAction("Odbaci (ESC)"));
		addToolbarButton(b);
		toolbar.add(b);

		addToolbarGap();

		// "posebne" akcije

		addToolbarGap();   //razmak između gumba
		b = new ControlButton(STATISTIKA_ACTION, ControlButton.getIconForAction("List"));
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printStatistika();
			}
		});
		toolbarButtons.add(b);
		toolbar.add(b);
		
		addToolbarGap();

		b = new ControlButton(DEZURSTVA_ACTION, ControlButton.getIconForAction("List"));
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printDezurstva();
			}
		});
		toolbarButtons.add(b);
		toolbar.add(b);
			
		refreshToolbarButtons();
	}
	
	
	/**
	 * Dispatches on the caption. Prihvati acts only in UPDATE_STARTED. Odbaci reloads the selected
	 * week from the database, dropping the cell edits in podaci, and returns to DATA.
	 */
	public void executeAction(String action) {
		if (action.equals("Izmijeni (F9)")) {
			fsa.setState(FSA.UPDATE_STARTED);
			enablirajKomponente();
		} else if (action.equals("Obriši (F3)")) {
			ocistiPrikazaniTjedan();
		} else if (action.equals("Prihvati (F10)")) {
			if (fsa.getState() == FSA.UPDATE_STARTED) {
				fsa.setState(FSA.DATA);
				// Saves whatever podaci now holds for the selected week. If saving fails, the
				// state is set back to UPDATE_STARTED.
				spremiPrikazaniTjedan();
				enablirajKomponente();
			}
		} else if (action.equals("Odbaci (ESC)")) {
			// The list is disabled during editing, so its selection is still the week being
			// edited.
			Date pon = (Date)((DataListModel)lstTjedni.getModel()).getElementData(lstTjedni.getSelectedValue());
			prikaziTjedan(pon);
			fsa.setState(FSA.DATA);
			enablirajKomponente();
		} else if (action.equals("Preview")) {
			MessageDialog.information("Programer se odmara");
		}
		
		refreshToolbarButtons();
	}
	
	/**
	 * Exactly one of the list and the table is enabled: browsing disables the table, and editing
	 * disables the list so the week cannot change mid-edit. Any other state leaves both as they
	 * were.
	 */
	private void enablirajKomponente() {
		if (fsa.getState() == FSA.DATA) {
			lstTjedni.setEnabled(true);
			tblDezurstva.setEnabled(false);
			tblDezurstva.setBackground(UIManager.getColor("FormField.inactiveBackground"));
			lstTjedni.setBackground(UIManager.getColor("FormField.activeBackground"));
		}
		if (fsa.getState() == FSA.UPDATE_STARTED) {
			lstTjedni.setEnabled(false);
			tblDezurstva.setEnabled(true);
			tblDezurstva.setBackground(UIManager.getColor("FormField.activeBackground"));
			lstTjedni.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		}
	}
	
	/**
	 * Editing and clearing are allowed only while browsing, accept and discard only in an edit
	 * state, and the report and help actions always. Anything else is decided by
	 * BasicInternalFrame.
	 */
	protected boolean isActionPermittedDefault(String action) {
		if (action.equals("Izmijeni (F9)")) {
			return (fsa.getState() == FSA.DATA);
		} else if (action.equals("Obriši (F3)")) {
			return (fsa.getState() == FSA.DATA);
		} else if (action.equals("Prihvati (F10)")) {
			// DELETE_STARTED is allowed here, but executeAction only saves when the state is UPDATE_STARTED.
			return (fsa.getState() == FSA.UPDATE_STARTED || fsa.getState() == FSA.DELETE_STARTED);
		} else if (action.equals("Odbaci (ESC)")) {
			return (fsa.getState() == FSA.UPDATE_STARTED || fsa.getState() == FSA.DELETE_STARTED);
		} else if (action.equals("Preview")) {
			return (fsa.getState() == FSA.DATA);
		} else if (action.equals("Upute za rad (F1)")) {
			return true;
		} else if (action.equals(STATISTIKA_ACTION)) {
			return true;
		} else if (action.equals(DEZURSTVA_ACTION)) {
			return true;
		}
		return super.isActionPermittedDefault(action);
	}
	
	/** inicijalizacija i reset podataka za prikaz */
	private void resetirajPodatke() {
		//prvi indeks je osoba, drugi dan (0 pon ... 4 pet)
		podaci = new char[osobe.size()][5];
		// A new array is allocated on every call, so a model still holding the old one is
		// unaffected until setPodaci or a restore from tm.getPodaci relinks them. printDezurstva
		// depends on this.
		for (int i=0; i<osobe.size(); i++) {
			for (int j=0; j<5; j++) {
				podaci[i][j] = (char)0;
			}
		}
	}

	private void napuniListuTjedana(Date danas) {
		((DataListModel)lstTjedni.getModel()).removeAllElements();
		// Lists Mondays starting at the week of danas - 60 and continuing while they are before
		// danas + 60, which gives about 18 weeks. When the first Monday lies 120 to 126 days
		// before the end, offsets 0 to 17 weeks fit, because 7 × 17 = 119.
		Date prvi = CPDezurstvaUtilities.getDatePlusXDana(danas, -60);
		Date zadnji = CPDezurstvaUtilities.getDatePlusXDana(danas, 60);
		for (Date pon = getPocetakRadnogTjedna(prvi); pon.getTime()< zadnji.getTime(); pon=getDateNakonTjedanDana(pon)) {
			((DataListModel)lstTjedni.getModel()).addElement(getRadniTjedan(pon), pon);
			// Records the current week's label whenever it falls in the rebuilt range; otherwise
			// the previous value stays.
			if (CPDezurstvaUtilities.getStringDatum(pon).equals(CPDezurstvaUtilities.getStringDatum(prviDanTjedna))) {
				trenutniTjedanZaOznaciti = getRadniTjedan(pon);
			}		
		}
		
	}
	/** CP dežurstva, vrati sljedeću vrstu zapisa iz sekvence vrsta */
	private char dajSljedecuVrstuZapisa(char ulaz) {
		if (ulaz == (char)0) {
			if (vrZapis.length > 0) return vrZapis[0];
			return (char)0;
		}
		for (int i=0; i<vrZapis.length; i++) {
			if (vrZapis[i] == ulaz) {
				if (vrZapis.length > i+1) {
					return vrZapis[i+1];
				} else {
					return vrZapis[0];
				}
			}
		}
		return (char)0;
	}
	

	//prikaziTjedan bez osvježavanja u slučaju da se prikazuje više tjedana odjednom za printanje
	private void prikaziTjedan(Date ponedjeljak, boolean refresh) {
		resetirajPodatke();
		DbCursor dbc = new DbCursor();
		CharField oznOsoba = new CharField();
		DateField datum = new DateField();
		CharField oznVrZapis = new CharField();
		
		try {
			// The date range is concatenated as getStringDatum text inside quotes, so the database
			// must accept that format as a date.
			dbc.openAndRelease(
					"SELECT oznOsoba, " +
					" datum, " +
					"oznVrZapis " +
					" FROM cpdnevnikDezurstava " +
					" WHERE datum BETWEEN '" +
					CPDezurstvaUtilities.getStringDatum(ponedjeljak) + "' AND '" + 
					CPDezurstvaUtilities.getStringDatum(CPDezurstvaUtilities.getDatePlusXDana(ponedjeljak, 4)) +  "'",
					new WrapperField[] {oznOsoba, datum, oznVrZapis});
					while (dbc.fetchNext()) {
						int i = getRedniBrojOsobaFromOznOsoba(oznOsoba.getFormatted());
						// Rows for people not in osobe, such as staff not marked active, are
						// skipped.
						if (i == -1) continue;
						// The day index is the gap to Monday; for example, a Thursday row gives j
						// = 3 and lands in podaci[i][3].
						int j = getRazmakUDanima(ponedjeljak, datum.getDate());
						podaci[i][j] = oznVrZapis.getFormatted().toCharArray()[0];
					}
		} catch (SQLException e) {
			// Only this exact driver message gets a dialog. Any other failure is printed, and
			// podaci stays empty or partly filled.
			if (e.getMessage().equals("No SELECT permission.")) {
				MessageDialog.error("Korisnik nema dozvolu za pregled.");
			} else {
				e.printStackTrace();
			}
		}

		// The new array is handed to the model before repainting so the table shows this week.
		if (refresh) {
			((DezurstvoTableModel)tm).setPodaci(podaci);
			tblDezurstva.repaint();		//repaint zbog boja
		}
	}
	//standardni prikaz
	private void prikaziTjedan(Date ponedjeljak) {
		prikaziTjedan(ponedjeljak, true);
	}
	
	/**
	 * Turns each non-empty cell into a Dezurstvo dated Monday + day index, then saves the week.
	 * For example, podaci[2][4] becomes person 2 on Friday.
	 */
	private void spremiPrikazaniTjedan() {
		Date pon = (Date)((DataListModel)lstTjedni.getModel()).getElementData(lstTjedni.getSelectedValue());
		List dezurstva = new ArrayList();
		for (int i=0; i<podaci.length; i++) {
			for (int j=0; j<podaci[i].length; j++) {
				if (podaci[i][j] != (char)0) {
					Dezurstvo d = new Dezurstvo((Osoba)osobe.get(i), CPDezurstvaUtilities.getDatePlusXDana(pon, j), podaci[i][j]); 
					dezurstva.add(d);
				}
			}
		}
		// On failure azurirajTjedanDezurstava may have replaced podaci via resetirajPodatke. The
		// array is therefore taken back from the model, which still holds the edited values, and
		// the frame returns to edit mode.
		if (!azurirajTjedanDezurstava(pon, dezurstva)) {
			podaci = ((DezurstvoTableModel)tm).getPodaci();
			fsa.setState(FSA.UPDATE_STARTED);
			MessageDialog.error("Dežurstva nisu spremljena.");
		}
	}
	
	/**
	 * Passes an empty list so that every stored row of the week is deleted. The result is not
	 * checked, and the reload shows whatever the database now holds.
	 */
	private void ocistiPrikazaniTjedan() {
		if (MessageDialog.askConfirm(this, "Obrisat će se svi zapisi za prikazani tjedan?", "Potvrda brisanja")) {
			Date pon = (Date)((DataListModel)lstTjedni.getModel()).getElementData(lstTjedni.getSelectedValue());
			azurirajTjedanDezurstava(pon, new ArrayList());
			prikaziTjedan(pon);
		}
	}
	
	
						
	/** vraća true ukoliko je sve uspješno snimljeno */
	private boolean azurirajTjedanDezurstava(Date pocetniDatum, List osobePoDanima) {
		// Reads the rows stored for Monday to Monday + 4. Each gets an Osoba carrying only
		// oznOsoba, which is enough because Osoba.equals compares only that field.
		DbCursor dbc = new DbCursor();
		CharField oznOsoba = new CharField();
		CharField oznVrZapis = new CharField();
		DateField datum = new DateField();
		
		List postojecaDezurstva = new ArrayList();

		try {
			dbc.openAndRelease(
					"SELECT oznOsoba, " +
					" datum, " +
					"oznVrZapis FROM cpdnevnikDezurstava " +
					" WHERE datum BETWEEN '" +
					CPDezurstvaUtilities.getStringDatum(pocetniDatum) + "' AND '" +
					CPDezurstvaUtilities.getStringDatum(CPDezurstvaUtilities.getDatePlusXDana(pocetniDatum, 4)) + "'", 
					new WrapperField[] {oznOsoba, datum, oznVrZapis});
			while (dbc.fetchNext()) {
				postojecaDezurstva.add(new Dezurstvo(new Osoba(oznOsoba.getFormatted(), "", false), 
						datum.getDate(), 
						oznVrZapis.getFormatted().toCharArray()[0] ));
			}
		} catch (SQLException e) {
			if (e.getMessage().equals("No SELECT permission.")) {
				MessageDialog.error("Korisnik nema dozvolu za ovu akciju.");
				resetirajPodatke();
			} else {
				e.printStackTrace();
			}
			// Any read failure returns false before anything is written.
			return false;
		}
		/* 
		 * iz baze se brišu postojeći zapisi kojih nema među novima,
		 * a upisuju se samo novi zapisi koji još ne postoje
		 */
		List brisatiIzBaze = new ArrayList();
		boolean postojiUNovom = false;
		// Existing rows with no equal entry in the new list are queued for deletion. Example: with
		// stored {P Mon X, Q Tue Y} and new {P Mon X, Q Tue Z}, Q Tue Y is queued.
		for (int i=postojecaDezurstva.size()-1; i>=0; i--) {
			Dezurstvo d = (Dezurstvo)postojecaDezurstva.get(i);
			postojiUNovom = false;
			for (int j=0; j<osobePoDanima.size(); j++) {
				if (d.equals((Dezurstvo)osobePoDanima.get(j))) {
					postojiUNovom = true;
					break;
				}
			}
			if (!postojiUNovom) {
				brisatiIzBaze.add(new Dezurstvo(d));		//spremiti kopiju
			}
		}
		// Runs backwards so that remove(i) shifts only entries already visited. New entries that
		// are already stored are dropped, so in the example only Q Tue Z is inserted. This also
		// shrinks the caller's list.
		for (int i=osobePoDanima.size()-1; i>=0; i--) {
			Dezurstvo d = (Dezurstvo)osobePoDanima.get(i);
			for (int j=0; j<postojecaDezurstva.size(); j++) {
				if (d.equals((Dezurstvo)postojecaDezurstva.get(j))) {
					osobePoDanima.remove(i);	//već postoji u bazi, ne upisuje se ponovno
				}
			}
		}
		// Deletes and inserts run between beginWork and commitWork. Any SQLException rolls that
		// work back and returns false.
		try {
			beginWork();
			DbPreparedStatement prep = new DbPreparedStatement();		
			// Matches all three columns, so only the exact stored entry is removed.
			prep.prepareStatement("DELETE FROM cpdnevnikDezurstava WHERE oznOsoba = ? AND datum = ? AND oznVrZapis = ?");
			for (int i=0; i<brisatiIzBaze.size(); i++) {
				Dezurstvo d = (Dezurstvo)brisatiIzBaze.get(i);
				prep.setValueFromWrapperField(1, CharField.createCharField(d.getOsoba().getOznOsoba()));
				prep.setValueFromWrapperField(2, DateField.createDateField(d.getDatum()));
				prep.setValueFromWrapperField(3, CharField.createCharField(String.valueOf(d.getVrsta())));
				prep.executeUpdate();
			}
			prep = new DbPreparedStatement();
			prep.prepareStatement("INSERT INTO cpdnevnikDezurstava(oznosoba, datum, oznVrZapis) VALUES (?, ?, ?)");
			for (int i=0; i<osobePoDanima.size(); i++) {
				Dezurstvo d = (Dezurstvo)osobePoDanima.get(i);
				prep.setValueFromWrapperField(1, CharField.createCharField(d.getOsoba().getOznOsoba()));
				prep.setValueFromWrapperField(2, DateField.createDateField(d.getDatum()));
				prep.setValueFromWrapperField(3, CharField.createCharField(String.valueOf(d.getVrsta())));
				prep.executeUpdate();
			}
			commitWork();
		} catch (SQLException e) {
			try {
				rollbackWork();
			} catch (SQLException e1) {
				e1.printStackTrace();
				return false;
			}
			e.printStackTrace();
			return false;
		}
		return true;
	}

	
	
	/**
	 * Uses the same arithmetic as the constructor: it steps back to Monday keeping the time of
	 * day, and a Sunday moves one day forward.
	 */
	private Date getPocetakRadnogTjedna(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int doPonedjeljka = c.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
		c.setTimeInMillis(c.getTimeInMillis() - doPonedjeljka*24*60*60*1000);
		return c.getTime();
	}
	/**
	 * Builds the list label "Monday - Friday" from getStringDatum. The label is also the key
	 * DataListModel uses to find the Monday.
	 */
	private String getRadniTjedan(Date date) {
		String izlaz = "";
		Date pon = getPocetakRadnogTjedna(date);
		Date pet = CPDezurstvaUtilities.getDatePlusXDana(pon, 4);
		izlaz = CPDezurstvaUtilities.getStringDatum(pon) + " - " + CPDezurstvaUtilities.getStringDatum(pet);
		return izlaz;
	}
	/**
	 * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which is within int range, so the int product does
	 * not overflow.
	 */
	private Date getDateNakonTjedanDana(Date date) {
		return new Date(date.getTime()+7*24*60*60*1000);
	}
	/**
	 * Steps a copy of prvi forward one day at a time until it no longer compares below drugi.
	 * Monday to Thursday gives 3, and a drugi that is not after prvi gives 0.
	 */
	private int getRazmakUDanima(Date prvi, Date drugi) {
		//vraća razmak u danima
		DateField d1 = new DateField(); d1.setValue(prvi);
		DateField d2 = new DateField(); d2.setValue(drugi);
		int count = 0;
		while (d1.compareTo(d2)<0) {
			d1.addDay(1);
			count++;
		}
		return count;
	}
	/**
	 * Linear search by id; -1 means the id is not among the active staff in osobe.
	 */
	private int getRedniBrojOsobaFromOznOsoba(String oznOsoba) {
		for (int i=0; i<osobe.size(); i++) {
			Osoba osoba = (Osoba)osobe.get(i); 
			if (osoba.getOznOsoba().equals(oznOsoba)) return i;
		}
		return -1;
	}
	
	/**
	 * Asks for a date range that defaults to the last 30 days up to today, then counts each
	 * person's entries per record type. Both queries order the types by prioritet, so the count
	 * columns line up with the type headings.
	 */
	private void printStatistika() {
			Calendar cal = Calendar.getInstance();
			Date krajnjiDatum = new Date(cal.getTimeInMillis());
			Date pocetniDatum = CPDezurstvaUtilities.getDatePlusXDana(krajnjiDatum, -30);
			DatumiDialog dd = new DatumiDialog("Početni i krajnji datum za statistiku", 
							CPDezurstvaUtilities.getStringDatum(pocetniDatum),
							CPDezurstvaUtilities.getStringDatum(krajnjiDatum)); 
			dd.show();
			if (dd.userCanceled()) return;
			pocetniDatum = dd.getPocetniDatum();
			krajnjiDatum = dd.getKrajnjiDatum();
			
			CPStatistikaDezurstavaReport statistika = 
				new CPStatistikaDezurstavaReport("Statistika dežurstava, " + CPDezurstvaUtilities.getStringDatum(pocetniDatum) + " - " +
						CPDezurstvaUtilities.getStringDatum(krajnjiDatum));
			DbCursor dbc = new DbCursor();
			CharField opis = new CharField();
			IntegerField prioritet = new IntegerField();
			CharField ime = new CharField();
			IntegerField broj = new IntegerField();
			int brojVrDezurstava = 0;
			try {
				dbc.openAndRelease("SELECT opisvrzapis," +
						" prioritet" +
						" FROM cpDnevnikDezurstavaVrZapis" +
						" ORDER BY 2",
						new WrapperField[] {opis, prioritet});
				String[] vrstaDezurstava = new String[dbc.getRowCount()];
				brojVrDezurstava = dbc.getRowCount();
				int i=0;
				while (dbc.fetchNext()) {
					vrstaDezurstava[i++] = opis.getFormatted();
				}
				// One report row per person, with one column for the name plus one per type.
				statistika.setSize(osobe.size(), vrstaDezurstava.length+1);
				statistika.setVrstaDezurstva(vrstaDezurstava);
				
				// Crosses each active person with every record type and counts that person's
				// entries of that type in the range. Rows are ordered by rbrIspis then prioritet,
				// so each person yields brojVrDezurstava consecutive rows.
				dbc.openAndRelease(
					"SELECT TRIM (imeosoba) || ' ' || TRIM(prezosoba), " +
						"    (SELECT COUNT(*) " +
							"FROM cpdnevnikdezurstava " +
							"       WHERE oznosoba = cpDjelatnik.oznosoba " +
							"       AND oznvrzapis = cpDnevnikDezurstavaVrZapis.oznvrzapis " +
							"      AND datum BETWEEN '" + CPDezurstvaUtilities.getStringDatum(pocetniDatum) + "' AND '" + CPDezurstvaUtilities.getStringDatum(krajnjiDatum) + "') " +
						"    FROM osoba, cpDjelatnik, cpDnevnikDezurstavaVrZapis " +
						"    WHERE aktivnaosoba = 'D' " +
						"    AND cpDjelatnik.oznOsoba = osoba.oznOsoba "+
						"    ORDER BY rbrIspis, prioritet", new WrapperField[] {ime, broj});
				i=0;
				WrapperField[] podaciZaIspis = null;
				// Groups the rows per person. With three types, rows 0–2 fill slots 1–3 after the
				// name; when i wraps to 0, the finished row is output and a new one is started.
				// The last person is output after the loop.
				while (dbc.fetchNext()) {
					if (i%brojVrDezurstava == 0) {
						if (podaciZaIspis != null) statistika.outputToReport(podaciZaIspis);
						podaciZaIspis = new WrapperField[brojVrDezurstava+1];
						podaciZaIspis[0] = CharField.createCharField(ime.getFormatted());
						i = 0;
					}
					podaciZaIspis[i++ +1] = CharField.createCharField(broj.getFormatted());
				}
				if (podaciZaIspis != null) statistika.outputToReport(podaciZaIspis);
				statistika.zavrsi();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			statistika.preview();

		}
	/**
	 * Prints up to four weeks starting at the selected one, stopping at the end of the list. Each
	 * pass reloads podaci without refresh and wraps it in its own model. Because resetirajPodatke
	 * allocates a fresh array each time, earlier models keep their own week.
	 */
	public void printDezurstva() {
		setWaitCursor();
		
		CPIspisTjedanaDezurstavaReport report = new CPIspisTjedanaDezurstavaReport("Raspored dežurstava");
		report.setDefaultHeaderFooter();
		
		JTable[] tablice = new JTable[4];
		TableModel[] modeli = new DezurstvoTableModel[4];
		for (int i=0; i<4 && lstTjedni.getModel().getSize()>lstTjedni.getSelectedIndex()+i; i++) {
			String naslov = (String)lstTjedni.getModel().getElementAt(lstTjedni.getSelectedIndex()+i);
			Date pon = (Date)((DataListModel)lstTjedni.getModel()).getElementData(naslov);
			prikaziTjedan(pon, false);
			modeli[i] = new DezurstvoTableModel(podaci);
			tablice[i] = new JTable(modeli[i]);
			report.addText(naslov);
			report.addTable(tablice[i]);
			report.addText("");
		}
				
		//restore current selection
		Date pon = (Date)((DataListModel)lstTjedni.getModel()).getElementData(lstTjedni.getSelectedValue());
		// In edit mode the model still holds the unsaved edits, so podaci is relinked to it
		// instead of being reloaded; otherwise the selected week is reloaded.
		if (fsa.getState() == FSA.UPDATE_STARTED) {
			podaci = ((DezurstvoTableModel)tm).getPodaci();
		} else {
			prikaziTjedan(pon);
		}
		
		report.preview();
		
		setDefaultCursor();
	}
	
	
	/**
	 * One staff member: oznOsoba is the database id, imeOsoba the column heading, and
	 * jeTrenutniUser whether it is the logged-in account.
	 */
	private class Osoba{
		private String oznOsoba;
		private String imeOsoba;
		private boolean jeTrenutniUser;
		
		public Osoba(String oznOsoba, String imeOsoba, boolean jeTrenutniUser) {
			this.oznOsoba = oznOsoba;
			this.imeOsoba = imeOsoba;
			this.jeTrenutniUser = jeTrenutniUser;
		}
		public String getOznOsoba() {
			return oznOsoba;
		}
		public void setOznOsoba(String oznOsoba) {
			this.oznOsoba = oznOsoba;
		}
		public String getImeOsoba() {
			return imeOsoba;
		}
		public void setImeOsoba(String imeOsoba) {
			this.imeOsoba = imeOsoba;
		}
		public boolean getJeTrenutniUser() {
			return jeTrenutniUser;
		}
		public void setJeTrenutniUser(boolean jeTrenutniUser) {
			this.jeTrenutniUser = jeTrenutniUser;
		}
		
		/**
		 * Equality uses oznOsoba alone. This method overloads rather than overrides Object.equals,
		 * so it runs only when called with an Osoba-typed argument.
		 */
		public boolean equals(Osoba druga) {
			if (oznOsoba == null && druga.oznOsoba != null) return false;
			if (oznOsoba != null && druga.oznOsoba == null) return false;
			
			if (!oznOsoba.equals(druga.oznOsoba)) return false;
			return true;
		}
	}
	/**
	 * One stored schedule entry, made of a person, a date and a single-character record type.
	 */
	private class Dezurstvo {
		private Osoba osoba;
		private Date datum;
		private char vrsta;
		
		public Dezurstvo(Osoba osoba, Date datum, char vrsta) {
			this.osoba = osoba;
			this.datum = datum;
			this.vrsta = vrsta;
		}
		
		/**
		 * Copies the person and the date into new objects, so the entry queued for deletion does
		 * not share them with the source entry.
		 */
		public Dezurstvo(Dezurstvo drugo) {
			this.osoba = new Osoba(
					drugo.osoba.getOznOsoba(),
					drugo.osoba.getImeOsoba(),
					drugo.osoba.getJeTrenutniUser());
			this.datum = new Date(drugo.getDatum().getTime());
			this.vrsta = drugo.getVrsta();
		}
		public Osoba getOsoba() {
			return osoba;
		}
		public void setOsoba(Osoba osoba) {
			this.osoba = osoba;
		}
		public Date getDatum() {
			return datum;
		}
		public void setDatum(Date datum) {
			this.datum = datum;
		}
		public char getVrsta() {
			return vrsta;
		}
		public void setVrsta(char vrsta) {
			this.vrsta = vrsta;
		}
		
		/**
		 * Two entries are equal when the person ids match, the timestamps match to the millisecond
		 * and the types match. Like Osoba.equals, this overloads Object.equals, so List.contains
		 * or remove(Object) would not use it; azurirajTjedanDezurstava compares in explicit loops
		 * instead.
		 */
		public boolean equals(Dezurstvo drugo) {			
			if (this.osoba == null && drugo.osoba != null) return false;
			if (this.osoba != null && drugo.osoba == null) return false;
			if (this.datum == null && drugo.datum != null) return false;
			if (this.datum != null && drugo.datum == null) return false;

			if (!this.osoba.equals(drugo.osoba)) return false;
			if (this.datum.getTime() != drugo.datum.getTime()) return false;
			if (this.vrsta != drugo.getVrsta()) return false;
			
			return true;
		}
	}
	//tableModel nazivi kol -> imeOsoba, 0 -> naziviDana
	private class DezurstvoTableModel extends AbstractTableModel {

		/**
		 * The same array as the frame's podaci, indexed [person][day], while the table is [day
		 * row][person column + 1]. For example, row 4, column 1 reads podaci[0][4].
		 */
		private char[][] podaci;
		
		public DezurstvoTableModel(char[][] podaci) {
			this.podaci = podaci;
		}
		
		public char[][] getPodaci() {
			return podaci;
		}

		public void setPodaci(char[][] podaci) {
			this.podaci = podaci;
		}

		/**
		 * Always five rows, Monday to Friday, matching naziviDana and the second dimension of
		 * podaci.
		 */
		public int getRowCount() {
			return 5;
		}

		public int getColumnCount() {
			// Column 0 plus one column per person.
			return osobe.size()+1;
		}
		
		public Object getValueAt(int rowIndex, int columnIndex) {
			if (columnIndex == 0) {
				return naziviDana.get(rowIndex);
			} else {
				// trim turns (char)0 into "", which the click handling treats as an empty cell.
				return String.valueOf(podaci[columnIndex-1][rowIndex]).trim();
			}
		}
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			// AbstractTableModel.setValueAt does nothing and no change event is fired here, so
			// callers must repaint. Writes to column 0 are ignored.
			super.setValueAt(aValue, rowIndex, columnIndex);
			if (columnIndex > 0) {
				// An empty string, or any string starting with (char)0, stores 0; for other
				// strings only the first character is kept.
				if (aValue.equals("")) {
					podaci[columnIndex-1][rowIndex] = (char)0;
				} else {
					podaci[columnIndex-1][rowIndex] = ((String)aValue).toCharArray()[0];
				}
			}
		}
		public String getColumnName(int column) {
			//column  0 -> nazivi dana (pon ... pet) , 1 ... ostali -> imeOsoba
			if (column == 0) return "Dan";
			else {
				return  ((Osoba)osobe.get(column-1)).getImeOsoba();
			}
		}
	}
	
	/**
	 * Asks for a start and end date. After show returns, the caller checks userCanceled and then
	 * reads the dates parsed by izvrsiProvjere.
	 */
	private class DatumiDialog extends BasicDialog {

		private boolean canceled = false;
		private JTextField tfPocetniDatum = new JTextField(8);
		private JTextField tfKrajnjiDatum = new JTextField(8);
		private Date pocetniDatum, krajnjiDatum;
		
		public DatumiDialog(String title, String pocetni, String krajnji) {
			super(title);
			addOkCancelButtons();
			fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
			JPanel p1 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			JPanel p2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			p1.add(new JLabel("Početni datum"));
			p1.add(tfPocetniDatum);
			p2.add(new JLabel("Krajnji datum"));
			p2.add(tfKrajnjiDatum);
			fieldPanel.add(p1);
			fieldPanel.add(p2);
			finishAdd();
			
			setLocation(GUIApplicationContext.getCenteredOnScreen(this));
			tfPocetniDatum.setText(pocetni);
			tfKrajnjiDatum.setText(krajnji);
			pack();
		}
		public void cancel() {
			// The flag is set before delegating so that userCanceled reports true once the dialog
			// closes.
			canceled = true;
			super.cancel();
		}
		public final boolean userCanceled() {
			return canceled;
		}
		public void ok() {
			// super.ok is reached only when both fields parse, so the dates read afterwards are
			// set.
			if (!izvrsiProvjere()) return;
			super.ok();
		}
		public Date getKrajnjiDatum() {
			return krajnjiDatum;
		}
		public Date getPocetniDatum() {
			return pocetniDatum;
		}
		/**
		 * Rejects empty fields, then parses each with DateField.setString, treating any exception
		 * as an invalid date. The start date is stored before the end date is checked.
		 */
		private boolean izvrsiProvjere() {
			String pd = tfPocetniDatum.getText().trim();
			String kd = tfKrajnjiDatum.getText().trim();
			if (pd.equals("")) {MessageDialog.error("Početni datum mora biti upisan"); return false;}
			if (kd.equals("")) {MessageDialog.error("Krajnji datum mora biti upisan"); return false;}
			DateField df;
			df = new DateField();
			try {
				df.setString(pd);
			} catch (Exception e) {
				MessageDialog.error("Neispravan datum u polju 'početni datum'");
				return false;
			}
			pocetniDatum = df.getDate();
			df = new DateField();
			try {
				df.setString(kd);
			} catch (Exception e) {
				MessageDialog.error("Neispravan datum u polju 'krajnji datum'");
				return false;
			}
			krajnjiDatum = df.getDate();			
			return true;
		}
	}
}
