package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.GridReport;

import inetsoft.report.lens.swing.JTableLens;

import javax.swing.JTable;

/**
 *         <p>
 *         Izvještaj GridReport s ISVU zaglavljem na prvoj stranici i
 *         podnožjem s brojem stranice.
 *         </p>
 */
public class IsvuGridReport extends GridReport {

	String title;
	/**
	 * Konstruktor klase {@link IsvuGridReport}.
	 * 
	 * @param naslov
	 */
	public IsvuGridReport(String naslov) {
		// The title is only stored here; it is used when setDefaultHeaderFooter runs.
		title = naslov;
	}
	
	/* (non-Javadoc)
	 * @see hr.fer.zpm.app.standalone.gui.report.GridReport#setDefaultHeaderFooter()
	 */
	public void setDefaultHeaderFooter() {
		// The header goes into the body content, so only the first page shows it, while the footer
		// repeats on every page.
		new IsvuHeader().setIsvuHeaderFirstPage(this, title);
		IsvuFooter.setIsvuFooter(this);
	}

	/**
	 * Metoda dodaje tablicu u report i daje joj stil IsvuTableStyle.
	 * 
	 * @param table
	 *            tablica koja se dodaje u report
	 */
	public void addTable(JTable table) {
		JTableLens lens = new JTableLens(table);

		IsvuTableStyle tableStyle = new IsvuTableStyle(lens);

		// The table is styled and its layout and alignment are set before adding, because
		// setCurrent* applies to elements added afterwards.
		tableStyle.setHalfSizeTitleWherePossible();

		setCurrentTableLayout(0);
        setCurrentAlignment(1);

		addTable(tableStyle);
	}
	
	
}
