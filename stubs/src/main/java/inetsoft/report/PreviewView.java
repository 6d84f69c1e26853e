/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report;

import inetsoft.report.j2d.StyleBook;
import inetsoft.report.j2d.StylePrinter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * A window that shows a report's pages one at a time, with page and zoom buttons and a print
 * button that calls printAction.
 */
public class PreviewView extends JFrame {
	private StyleSheet sheet;
	private ReportPages pages;
	/** Page size in inches. */
	private double pageWidth = StyleConstants.PAPER_A4.width, pageHeight = StyleConstants.PAPER_A4.height;
	private int orientation = PageFormat.PORTRAIT;
	/** Scale, or -1 to fit the page width, -2 to fit the whole page into the window. */
	private double zoom = 1;
	private int page;
	private final JLabel pageLabel = new JLabel();
	private final JPanel view = new JPanel() {
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			if (pages != null) {
				Graphics2D g2 = (Graphics2D) g.create();
				double scale = scale();
				g2.translate(10, 10);
				g2.scale(scale, scale);
				g2.setColor(Color.white);
				g2.fillRect(0, 0, (int) (pageWidth * 72), (int) (pageHeight * 72));
				pages.paint(g2, page);
				g2.dispose();
			}
		}

		public Dimension getPreferredSize() {
			double scale = scale();
			return new Dimension((int) (pageWidth * 72 * scale) + 20, (int) (pageHeight * 72 * scale) + 20);
		}
	};
	private final JScrollPane scroll = new JScrollPane(view);

	public PreviewView() {
		super("Pregled");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		view.setBackground(Color.gray);
		JToolBar bar = new JToolBar();
		bar.setFloatable(false);
		button(bar, "Ispis", e -> printAction());
		button(bar, "<", e -> showPage(page - 1));
		bar.add(pageLabel);
		button(bar, ">", e -> showPage(page + 1));
		button(bar, "+", e -> zoom(scale() * 1.25));
		button(bar, "-", e -> zoom(scale() / 1.25));
		button(bar, "Širina stranice", e -> zoom(-1));
		button(bar, "Cijela stranica", e -> zoom(-2));
		button(bar, "Zatvori", e -> dispose());
		getContentPane().add(bar, BorderLayout.NORTH);
		getContentPane().add(scroll, BorderLayout.CENTER);
	}

	private static void button(JToolBar bar, String text, ActionListener action) {
		JButton button = new JButton(text);
		button.addActionListener(action);
		bar.add(button);
	}

	private double scale() {
		Dimension room = scroll.getViewport().getExtentSize();
		if (zoom > 0 || room.width <= 20 || room.height <= 20) {
			return zoom > 0 ? zoom : 1;
		}
		double fitWidth = (room.width - 20) / (pageWidth * 72);
		return zoom == -1 ? fitWidth : Math.min(fitWidth, (room.height - 20) / (pageHeight * 72));
	}

	/** Lays the report out on the page size set and shows its first page. */
	public void print(StyleSheet sheet) {
		this.sheet = sheet;
		pages = new ReportPages(sheet, pageWidth * 72, pageHeight * 72);
		showPage(0);
	}

	private void showPage(int index) {
		page = Math.max(0, Math.min(index, pages.getPageCount() - 1));
		pageLabel.setText(" " + (page + 1) + "/" + pages.getPageCount() + " ");
		view.revalidate();
		view.repaint();
	}

	public void setPageWidth(double inches) {
		pageWidth = inches;
	}

	public void setPageHeight(double inches) {
		pageHeight = inches;
	}

	/** PageFormat.LANDSCAPE (0) or PORTRAIT (1), used when printing. */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void zoom(double zoom) {
		this.zoom = zoom;
		view.revalidate();
		view.repaint();
	}

	/** Prints the report on its page size, after the print dialog. */
	public void printAction() {
		PrinterJob job = StylePrinter.getPrinterJob();
		PageFormat format = job.defaultPage();
		Paper paper = new Paper();
		double w = pageWidth * 72, h = pageHeight * 72;
		paper.setSize(Math.min(w, h), Math.max(w, h));
		paper.setImageableArea(0, 0, Math.min(w, h), Math.max(w, h));
		format.setPaper(paper);
		format.setOrientation(orientation);
		job.setPageable(new StyleBook(sheet, format));
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
