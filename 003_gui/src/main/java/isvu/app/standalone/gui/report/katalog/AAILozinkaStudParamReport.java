/*
 * Builds a one-page-per-call letter that gives a student their login credentials, with a flag for
 * each part saying whether it is printed. The caller passes every value and flag to
 * outputToReport, which stores them in the fields and then calls the base class's procesRow. The
 * overriding onEveryRow reads those same fields to lay out the page. The brojRedaka counter,
 * shared across calls, starts every page after the first with a page break.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.Font;
import java.sql.SQLException;

public class AAILozinkaStudParamReport extends IsvuFreeReport {

	/**
	 * Fonts reused by onEveryRow: bold 12 for the recipient block, bold 14 for the title, plain 11
	 * for body text and labels, and bold 11 for credential values.
	 */
	private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
	private Font helveticaBold_14 = new Font("Sanserif", Font.BOLD, 14);
	private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
	private Font helveticaBold_11 = new Font("Sanserif", Font.BOLD, 11);

	protected String nazivVU;
	protected String adresaVU;
	protected String naslov;
	protected String imeStud;
	protected String prezStud;
	protected String OIB;
	protected String dopunskiTekst;
	protected String dopunskiTekst2;
	protected String AAIkorisnickaOznaka;
	protected String AAIuid;
	protected String AAIpwdStud;
	protected String AAIemailNaVUStud;
	protected boolean ispisNazivVU;
	protected boolean ispisAdresaVU;
	protected boolean ispisNaslov;
	protected boolean ispisOsobniPodaci;
	protected boolean ispisOIB;
	protected boolean ispisAAIkorisnickaOznaka;
	protected boolean ispisAAIuid;
	protected boolean ispisAAIpwdStud;
	protected boolean ispisAAIemailNaVU;
	protected boolean ispisDopunskiTekst;
	protected boolean ispisDopunskiTekst2;

	/**
	 * Number of pages laid out so far by this instance. Only onEveryRow reads and increments it.
	 */
	private int brojRedaka = 0;
	private BasicInternalFrame frameComponent;

	public AAILozinkaStudParamReport(BasicInternalFrame frameComponent) {
		super("");
		this.frameComponent = frameComponent;

		setPaper(new CommonStyleSheet.A4PortraitPaper(this));

		setMargin(new Margin(0.5, 1, 0.5, 1));
	}

	/**
	 * Every call overwrites all stored values, so nothing carries over from the previous student.
	 * Any text whose flag is set must be non-null, because printWrappedWithCRLF builds a
	 * StringBuffer from it.
	 */
	public void outputToReport(String nazivVU,
			String adresaVU,
			String naslov,
			String imeStud,
			String prezStud,
			String OIB,
			String dopunskiTekst,
			String dopunskiTekst2,
			String AAIkorisnickaOznaka,
			String AAIuid,
			String AAIpwdStud,
			String AAIemailNaVUStud,
			boolean ispisNazivVU,
			boolean ispisAdresaVU,
			boolean ispisNaslov,
			boolean ispisOsobniPodaci,
			boolean ispisOIB,
			boolean ispisAAIkorisnickaOznaka,
			boolean ispisAAIuid,
			boolean ispisAAIpwdStud,
			boolean ispisAAIemailNaVU,
			boolean ispisDopunskiTekst,
			boolean ispisDopunskiTekst2) throws SQLException {
		this.nazivVU = nazivVU;
		this.adresaVU = adresaVU;
		this.naslov = naslov;
		this.imeStud = imeStud;
		this.prezStud = prezStud;
		this.OIB = OIB;
		this.dopunskiTekst = dopunskiTekst;
		this.dopunskiTekst2 = dopunskiTekst2;
		this.AAIkorisnickaOznaka = AAIkorisnickaOznaka;
		this.AAIuid = AAIuid;
		this.AAIpwdStud = AAIpwdStud;
		this.AAIemailNaVUStud = AAIemailNaVUStud;
		this.ispisNazivVU = ispisNazivVU;
		this.ispisAdresaVU = ispisAdresaVU;
		this.ispisNaslov = ispisNaslov;
		this.ispisOsobniPodaci = ispisOsobniPodaci;
		this.ispisOIB = ispisOIB;
		this.ispisAAIkorisnickaOznaka = ispisAAIkorisnickaOznaka;
		this.ispisAAIuid = ispisAAIuid;
		this.ispisAAIpwdStud = ispisAAIpwdStud;
		this.ispisAAIemailNaVU = ispisAAIemailNaVU;
		this.ispisDopunskiTekst = ispisDopunskiTekst;
		this.ispisDopunskiTekst2 = ispisDopunskiTekst2;
		
		// All fields must be assigned before this call, because onEveryRow reads them rather than
		// taking parameters.
		super.procesRow();
	}

	@Override
	public void onEveryRow() {
		// A page break is added only between pages. On the first call the counter is 0, so no
		// break is added; on the second call it is 1, so one is added.
		if (brojRedaka > 0)
			addPageBreak();

		brojRedaka++;

		String osobPod;

		setCurrentIndent(0);
		setFont(helveticaBold_12);
		// The OIB flag only takes effect inside the personal-data block. With ispisOsobniPodaci
		// false, the OIB is not printed even if ispisOIB is true.
		if (ispisOsobniPodaci) {
			osobPod = "Prima: " + imeStud + " " + prezStud;
			if (ispisOIB) osobPod += ", OIB: " + OIB;
			println(osobPod);
		}

		// The institution name and address wrap to the full current line width, while the
		// supplementary texts below stop at 6.1.
		if (ispisNazivVU) printWrappedWithCRLF(nazivVU, 0, getMaxCurrentLineWidthInches());
		if (ispisAdresaVU) printWrappedWithCRLF(adresaVU, 0, getMaxCurrentLineWidthInches());

		println();
		println();

		setFont(helveticaBold_14);
		if (ispisNaslov) printWrappedWithCRLF(naslov, 0, getMaxCurrentLineWidthInches());

		println();
		setFont(helveticaPlain_11);
		if (ispisDopunskiTekst) printWrappedWithCRLF(dopunskiTekst, 0, 6.1);

		println();

		// Each credential block resets the indent and font itself, so any block can be switched
		// off without changing how the others are placed. The labels are padded with spaces so the
		// bold values start at roughly the same column.
		if (ispisAAIkorisnickaOznaka) {
			setCurrentIndent(1);
			setFont(helveticaPlain_11);
			println();
			print("Korisnička oznaka:         ");
			setFont(helveticaBold_11);
			println(AAIkorisnickaOznaka);
		}

		if (ispisAAIuid) {
			setCurrentIndent(1);
			setFont(helveticaPlain_11);
			println();
			print("Identifikator korisnika:       ");
			setFont(helveticaBold_11);
			println(AAIuid);
		}

		if (ispisAAIpwdStud) {
			setCurrentIndent(1);
			setFont(helveticaPlain_11);
			println();
			print("Lozinka:                  ");
			setFont(helveticaBold_11);
			println(AAIpwdStud);
		}

		if (ispisAAIemailNaVU) {
			setCurrentIndent(1);
			setFont(helveticaPlain_11);
			println();
			print("E-mail na visokom učilištu:   ");
			setFont(helveticaBold_11);
			println(AAIemailNaVUStud);
		}

		// Restores indent 0 and the plain body font, which the credential blocks changed, so the
		// closing text starts at the left margin.
		setFont(helveticaPlain_11);
		setCurrentIndent(0);
		
		println();
		println();
		
		if (ispisDopunskiTekst2) printWrappedWithCRLF(dopunskiTekst2, 0, 6.1);
	}

	// Prints the text line by line (split on '\n'), wrapping each line; empty lines become blank lines.
	private void printWrappedWithCRLF(String text, double startPos,
			double endPos) {
		int start, end;

		StringBuffer sbf = new StringBuffer(text);

		// For example, with "a\n\nb": start 0, end 1 prints "a"; start 2, end 2 prints a blank
		// line; start 3, end -1 prints "b" and stops. A trailing "\n" leaves start equal to the
		// length, so no extra blank line is printed, and an empty string prints nothing.
		for (start = 0; start < sbf.length(); start = end + 1) {
			end = sbf.indexOf("\n", start);

			// With no further newline, the rest of the text is the last line.
			if (end < 0) {
				printWrapped(sbf.substring(start, sbf.length()), startPos,
						endPos);
				break;
			}

			if (start == end)
				println();
			if (start < end)
				printWrapped(sbf.substring(start, end), startPos, endPos);
		}
	}

}
