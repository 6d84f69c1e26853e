/*
 * Shows a histogram from GraphDialogData with one vertical boundary per category, and a table of
 * each category's boundary, item count and share. Boundaries are integers in values, clamped by
 * ogranici to [ceil(min), floor(max)]. Dragging in GraphPanel and editing the table both go
 * through postaviGranicu, which clamps the value, refreshes the table and repaints. getBroj counts
 * a category from its own boundary up to the next higher boundary of any other category. Counts
 * therefore depend on how the boundaries are ordered, not on the order of the categories.
 */
package isvu.app.standalone.gui.util.graphdialog;

import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Modalni dijalog s histogramom i okomitom granicom za svaku kategoriju. Granice se pomiču
 * mišem po grafu ili upisom u tablicu, uvijek na cijeli broj unutar [min, max]. Tablica pokazuje
 * koliko podataka pada u svaku kategoriju. Nakon zatvaranja userCanceled kaže je li korisnik
 * odustao, a getValues() daje granice redom kojim su kategorije zadane.
 */
public class GraphDialog extends BasicDialog {

	/** Ostaje true dok korisnik ne prihvati granice. */
	public boolean userCanceled = true;

	protected GraphDialogData data;
	protected int[] values;
	protected GraphPanel graphPanel;
	protected GraphTableModel tableModel;

	private static final DecimalFormat POSTOTAK = new DecimalFormat("0.00");

	public GraphDialog(String title, GraphDialogData data) {
		super(title);
		this.data = data;
		values = new int[data.granice.length];
		for (int i = 0; i < values.length; i++) {
			// Initial boundaries are rounded, then clamped: within [0, 10], 3.6 becomes 4 and 12.2
			// becomes 10.
			values[i] = ogranici((int) Math.round(data.granice[i]));
		}
		graphPanel = new GraphPanel();
		tableModel = new GraphTableModel();
		JTable table = new JTable(tableModel);
		JScrollPane tablePane = new JScrollPane(table);
		// Height fits up to 8 rows (22 + 18 * 8 = 166 px); more rows scroll.
		tablePane.setPreferredSize(new Dimension(600, 22 + 18 * Math.min(values.length, 8)));

		fieldPanel.setLayout(new BorderLayout(6, 6));
		fieldPanel.add(graphPanel, BorderLayout.CENTER);
		fieldPanel.add(tablePane, BorderLayout.SOUTH);
		addOkCancelButtons();
		finishAdd();
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Granice kategorija, redom kojim su kategorije zadane u GraphDialogData.
	 */
	public int[] getValues() {
		// Returns a copy, so callers cannot change the boundaries the dialog holds.
		return values.clone();
	}

	public void ok() {
		userCanceled = false;
		super.ok();
	}

	public void cancel() {
		userCanceled = true;
		super.cancel();
	}

	protected int ogranici(int vrijednost) {
		// For min 0.5 and max 9.5 the allowed boundaries are 1 to 9.
		int min = (int) Math.ceil(data.min);
		int max = (int) Math.floor(data.max);
		return Math.max(min, Math.min(max, vrijednost));
	}

	/**
	 * Kategorija traje od svoje granice do najbliže veće granice neke druge kategorije.
	 */
	protected double getBroj(int kategorija) {
		double od = values[kategorija];
		// With boundaries {2, 5, 8}, category 0 counts from 2 up to 5 and category 2 from 8 up to
		// Double.MAX_VALUE. Two equal boundaries both extend to the next strictly higher one.
		double doVrijednosti = Double.MAX_VALUE;
		for (int i = 0; i < values.length; i++) {
			if (i != kategorija && values[i] > od && values[i] < doVrijednosti) {
				doVrijednosti = values[i];
			}
		}
		return data.getBroj(od, doVrijednosti);
	}

	protected void postaviGranicu(int kategorija, int vrijednost) {
		values[kategorija] = ogranici(vrijednost);
		// All rows are refreshed because moving one boundary changes the counts of its neighbours
		// too.
		tableModel.fireTableDataChanged();
		graphPanel.repaint();
	}

	protected class GraphTableModel extends AbstractTableModel {

		public int getRowCount() {
			return values.length;
		}

		public int getColumnCount() {
			return 4;
		}

		public String getColumnName(int column) {
			return data.naziviStupaca[column];
		}

		public Class getColumnClass(int column) {
			// Integer for column 1 lets JTable use its numeric editor, so only whole numbers reach
			// setValueAt.
			return column == 1 ? Integer.class : String.class;
		}

		public boolean isCellEditable(int row, int column) {
			return column == 1;
		}

		public Object getValueAt(int row, int column) {
			switch (column) {
			case 0:
				return data.kategorije[row];
			case 1:
				return Integer.valueOf(values[row]);
			case 2:
				// The count is shown truncated to a whole number.
				return String.valueOf((long) getBroj(row));
			default:
				double ukupno = data.getUkupno();
				// Share of the total with two decimals, for example 15 of 60 shows 25.00. A zero
				// total shows 0 instead of dividing by zero.
				return POSTOTAK.format(ukupno == 0 ? 0 : 100 * getBroj(row) / ukupno);
			}
		}

		public void setValueAt(Object value, int row, int column) {
			// Values that are not Integer are ignored.
			if (value instanceof Integer) {
				postaviGranicu(row, ((Integer) value).intValue());
			}
		}
	}

	/**
	 * Histogram s granicama; granica najbliža pritisku miša prati miš dok se tipka ne pusti.
	 */
	protected class GraphPanel extends JPanel {

		/**
		 * Pixel margins around the plot area: left, right, top and bottom.
		 */
		private static final int LIJEVO = 50;
		private static final int DESNO = 20;
		private static final int GORE = 30;
		private static final int DOLJE = 40;

		/**
		 * Index of the boundary being dragged, or -1 when none is.
		 */
		private int pomicana = -1;

		public GraphPanel() {
			setPreferredSize(new Dimension(600, 320));
			setBackground(Color.white);
			MouseAdapter mouse = new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					pomicana = -1;
					// Only a boundary within 6 px of the press is grabbed. Because of <=, the
					// later index wins a tie.
					int najblize = 6;
					for (int i = 0; i < values.length; i++) {
						int d = Math.abs(toX(values[i]) - e.getX());
						if (d <= najblize) {
							najblize = d;
							pomicana = i;
						}
					}
				}

				public void mouseDragged(MouseEvent e) {
					if (pomicana >= 0) {
						// The pointer position is mapped back to a value, rounded, then clamped by
						// postaviGranicu.
						postaviGranicu(pomicana, (int) Math.round(fromX(e.getX())));
					}
				}

				public void mouseReleased(MouseEvent e) {
					pomicana = -1;
				}
			};
			addMouseListener(mouse);
			addMouseMotionListener(mouse);
		}

		protected int toX(double vrijednost) {
			int sirina = getWidth() - LIJEVO - DESNO;
			// Linear mapping: for min 0, max 100 and width 630, the plot is 560 px wide and the
			// value 50 lands at x 330.
			return LIJEVO + (int) Math.round((vrijednost - data.min) * sirina / (data.max - data.min));
		}

		protected double fromX(int x) {
			// At least 1 px avoids dividing by zero before the panel has been laid out.
			int sirina = Math.max(1, getWidth() - LIJEVO - DESNO);
			return data.min + (x - LIJEVO) * (data.max - data.min) / sirina;
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D) g;
			FontMetrics fm = g2.getFontMetrics();
			int dno = getHeight() - DOLJE;
			int visina = dno - GORE;
			// Starting at 1 keeps the bar-height divisor non-zero and the axis label at least 1.
			double najveci = 1;
			for (int i = 0; i < data.data.length; i++) {
				najveci = Math.max(najveci, data.data[i][1]);
			}

			g2.setColor(Color.darkGray);
			g2.drawLine(LIJEVO, dno, getWidth() - DESNO, dno);
			g2.drawLine(LIJEVO, dno, LIJEVO, GORE);
			g2.drawString(data.naziviOsi[0], getWidth() - DESNO - fm.stringWidth(data.naziviOsi[0]), dno + 30);
			g2.drawString(data.naziviOsi[1], 4, GORE - 10);
			g2.drawString(format(data.min), LIJEVO, dno + 15);
			g2.drawString(format(data.max), getWidth() - DESNO - fm.stringWidth(format(data.max)), dno + 15);
			g2.drawString(String.valueOf((long) najveci), 4, GORE + fm.getAscent());

			g2.setColor(new Color(120, 150, 200));
			// A bar is one unit of x wide minus 1 px, and at least 2 px.
			int sirinaStupca = Math.max(2, toX(data.min + 1) - toX(data.min) - 1);
			for (int i = 0; i < data.data.length; i++) {
				// Each data row is a pair: [0] is the x value, [1] is its count.
				int h = (int) Math.round(data.data[i][1] * visina / najveci);
				int x = toX(data.data[i][0]);
				g2.fillRect(x - sirinaStupca / 2, dno - h, sirinaStupca, h);
			}

			g2.setStroke(new BasicStroke(2));
			for (int i = 0; i < values.length; i++) {
				int x = toX(values[i]);
				g2.setColor(data.boje[i]);
				g2.drawLine(x, dno, x, GORE);
				String oznaka = data.kategorije[i] + " (" + values[i] + ")";
				// Labels are staggered over three lines so boundaries that are close together do
				// not overwrite each other.
				g2.drawString(oznaka, x + 3, GORE + fm.getAscent() + (i % 3) * fm.getHeight());
			}
		}

		private String format(double vrijednost) {
			// Whole numbers print without a decimal part: 5.0 gives "5", while 5.5 stays "5.5".
			return vrijednost == Math.rint(vrijednost) ? String.valueOf((long) vrijednost) : String.valueOf(vrijednost);
		}
	}
}
