/*
 * Builds the institution section of the same RTF report as a two-column iText table, label on the
 * left and value on the right, and appends it to the inherited document using the inherited Arial
 * fonts. The method reads a ParametriUstanove object and turns raw values into readable text:
 * empty dates become a not-enabled note, start years become academic-year ranges, "D" flags become
 * yes or no, a numeric restriction code becomes a sentence, and the list of centres becomes a
 * numbered list. Each row is two cells added label first, so the order of the add calls fixes the
 * row layout.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriUstanove;

import java.awt.Color;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GenerirajRtfTablicuOParametrimaUstanove extends NapraviReportOParametrimaUstanove{
	
	public GenerirajRtfTablicuOParametrimaUstanove() throws IOException {
		super();
	}
	
	/**
	 * Each call appends one table. Every string getter used and the centres list must be non-null,
	 * because equals or size is called on them without a check.
	 */
	public void dodajPodatkeOParametrimaUstanove(ParametriUstanove parametriUst) throws DocumentException,
			FileNotFoundException {		
		// border style 4 = dotted, 7 = double
		RtfBorderGroup dotted = new RtfBorderGroup(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.LEFT + Rectangle.RIGHT, 4, 1.0f, new Color(0, 0, 0));
		RtfCell mixedBorder = new RtfCell();
		// Used only by the header cell: dotted sides with a double bottom line under the title.
		RtfBorderGroup mixedBorders = new RtfBorderGroup();
		mixedBorders.addBorder(Rectangle.RIGHT, 4, 1.0f, new Color(0, 0, 0));
		mixedBorders.addBorder(Rectangle.LEFT, 4, 1.0f, new Color(0, 0, 0));
		mixedBorders.addBorder(Rectangle.TOP, 4, 1.0f, new Color(0, 0, 0));
		mixedBorders.addBorder(Rectangle.BOTTOM, 7, 1.0f, new Color(0, 0, 0));
		mixedBorder.setBorders(mixedBorders);
		
		// Label and value columns share the full width at a 45:55 ratio.
		Table tab = new Table(2);
		tab.setBorderWidth(0.5f);
		tab.setBorderColor(new Color(205, 205, 205));
		tab.setWidth(100);
		tab.setWidths(new float[] {45f, 55f });
		tab.setPadding(2);
		tab.setTableFitsPage(true);
		
		RtfCell cell = new RtfCell();
		// The header spans both columns, so it takes up a whole row by itself.
		cell.setColspan(2);
		Paragraph p = new Paragraph(1, "USTANOVA:", arialBold_10);
		p.setAlignment(Element.ALIGN_LEFT);
		cell.add(p);
		cell.setBorders(mixedBorders);		
		tab.addCell(cell);
		
		cell = new RtfCell();
		p = new Paragraph(1, "Datum početka evidencije studenata u ISVU:", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell.add(p);
		cell.setBorders(dotted);

		RtfCell cell1 = new RtfCell();
		// Only an empty string prints the not-enabled note; otherwise the date text is printed
		// exactly as stored.
		if (parametriUst.getDatumStudUISVU().equals("")) {
			p = new Paragraph(1, "evidencija nije omogućena", arialPlain_10);
			p.setIndentationLeft(2);
			p.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
		}
		else {
			p = new Paragraph(1, parametriUst
					.getDatumStudUISVU(), arialPlain_10);
			p.setIndentationLeft(2);
			p.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
		}
		cell1.setBorders(dotted);		
		tab.addCell(cell);
		tab.addCell(cell1);

		cell = new RtfCell();
		p = new Paragraph(1, "Datum početka evidencije poslijediplomskih studenata u ISVU:", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell.add(p);
		cell.setBorders(dotted);

		cell1 = new RtfCell();
		// Applies the same empty-string rule to the postgraduate start date.
		if (parametriUst.getDatPDSStudUISVU().equals("")) {
			p = new Paragraph(1, "evidencija nije omogućena", arialPlain_10);
			p.setIndentationLeft(2);
			p.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
		}
		else {
			p = new Paragraph(1, parametriUst
					.getDatPDSStudUISVU(), arialPlain_10);
			p.setIndentationLeft(2);
			p.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
		}
		cell1.setBorders(dotted);		
		tab.addCell(cell);
		tab.addCell(cell1);
		
		RtfCell cell2 = new RtfCell();
		p = new Paragraph(1, "Nastavni program se opisuje: ", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell2.add(p);
		cell2.setBorders(dotted);
		
		int akGodNP = parametriUst.getAkGodinaPocetkaOpisaNP();
		int akGodNPPls1 = parametriUst.getAkGodinaPocetkaOpisaNP() + 1;
		// Formats a start year as an academic-year range. For example, 2005 gives "2005./2006.",
		// which prints as "od 2005./2006. akademske godine."
		String akGodinaNP = akGodNP + "./"
				+ akGodNPPls1 + ".";
	
		cell1 = new RtfCell();
		p = new Paragraph(1, "od " + akGodinaNP
				+ " akademske godine.", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell1.add(p);
		cell1.setBorders(dotted);		

		tab.addCell(cell2);
		tab.addCell(cell1);

		RtfCell cell4 = new RtfCell();
		p = new Paragraph(1, "Školarine se vode kroz ISVU: ", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell4.add(p);
		cell4.setBorders(dotted);
		
		cell1 = new RtfCell();
		// The fee start year is read only when the flag is exactly "D"; any other value prints
		// "ne" and the year is ignored.
		if (parametriUst.getSkolarineKrozISVU().equals("D")) {
			int akGodSkol = parametriUst.getAkGodinaPocetkaSkolarina();
			int akGodSkolPls1 = parametriUst.getAkGodinaPocetkaSkolarina() + 1;
			String akGodinaSkolarine = akGodSkol + "./"
					+ akGodSkolPls1 + ".";
			p = new Paragraph(1, "od " + akGodinaSkolarine
					+ " akademske godine.", arialPlain_10);
			p.setIndentationLeft(2);
			p.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
		} else {
			p = new Paragraph(1, "ne", arialPlain_10);
			p.setIndentationLeft(2);
			p.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
		}
		cell1.setBorders(dotted);		
		tab.addCell(cell4);
		tab.addCell(cell1);
		
		cell4 = new RtfCell();		
		p = new Paragraph(1, "Zabrana studentima koji kasne s plaćanjem školarine:", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell4.add(p);
		cell4.setBorders(dotted);
		
		cell1 = new RtfCell();
		// The restriction arrives as a string code, so it is compared as text and not parsed as a
		// number.
		String zabrana = parametriUst.getZabranaStudentNijePlatio();
		String zabranaOpis = new String();
		if (zabrana.equals("1")) {
			zabranaOpis = "zabranjen je pristup studomatu";
		}
		else if (zabrana.equals("2")) {
			zabranaOpis = "zabranjena je prijava ispita na studomatu";
		}
		else if (zabrana.equals("3")) {
			zabranaOpis = "zabranjen je ispis potvrda na studomatu";
		}
		else if (zabrana.equals("4")) {
			zabranaOpis = "zabranjena je prijava ispita i ispis potvrda na studomatu";
		}
		else {
			// Any code outside "1" to "4", including an empty string, prints the not-set text.
			zabranaOpis = "nije postavljena";
		}
		p = new Paragraph(1, zabranaOpis, arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell1.add(p);
		cell1.setBorders(dotted);			
		
		tab.addCell(cell4);
		tab.addCell(cell1);
		
		cell4 = new RtfCell();
		p = new Paragraph(1, "Provjera preduvjeta na razlikovnim studijima:", arialPlain_10);
		p.setAlignment(Element.ALIGN_LEFT);
		cell4.add(p);
		cell4.setBorders(dotted);
		
		cell1 = new RtfCell();
		// Only an exact "D" prints "da"; any other value prints "ne".
		p = new Paragraph(1, parametriUst.getPreduvjetRazlikovniStudij().equals("D") ? "da" : "ne", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell1.add(p);
		cell1.setBorders(dotted);			
		
		tab.addCell(cell4);
		tab.addCell(cell1);
		
		cell4 = new RtfCell();
		p = new Paragraph(1, "AAI imenik se održava kroz ISVU:", arialPlain_10);
		p.setAlignment(Element.ALIGN_LEFT);
		cell4.add(p);
		cell4.setBorders(dotted);
		
		cell1 = new RtfCell();
		// Same "D" rule for the AAI directory flag.
		p = new Paragraph(1, parametriUst.getKoristiAAI().equals("D") ? "da" : "ne", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell1.add(p);
		cell1.setBorders(dotted);			
		
		tab.addCell(cell4);
		tab.addCell(cell1);
		
		cell4 = new RtfCell();
		p = new Paragraph(1, "Centri visokog učilišta:", arialPlain_10);
		p.setAlignment(Element.ALIGN_LEFT);
		cell4.add(p);
		cell4.setBorders(dotted);
		
		cell1 = new RtfCell();		
		// An empty list prints a single note instead of numbered entries, so the value cell is
		// never empty.
		if (parametriUst.getCentriVU().size() == 0) {
			p = new Paragraph(1, "centri nisu evidentirani.", arialPlain_10);
			p.setIndentationLeft(2);
			p.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
		} else {
			for (int i = 0; i < parametriUst.getCentriVU().size(); i++) {
				int brojac = i + 1;
				// Each centre becomes its own paragraph, numbered from 1. For example, a list [A,
				// B] prints "1. A" and "2. B" in the same cell. Each element is cast to String, so
				// the list must hold only strings.
				p = new Paragraph(1, brojac
						+ ". " + (String) parametriUst.getCentriVU()
								.get(i), arialPlain_10);
				p.setIndentationLeft(2);
				p.setAlignment(Element.ALIGN_LEFT);
				cell1.add(p);
			}
		}
		cell1.setBorders(dotted);			
		tab.addCell(cell4);
		tab.addCell(cell1);
		
		// The finished table is added to the shared document after the exam section or before it,
		// depending on the order in which the caller invokes the two builders.
		document.add(tab);
	}
}
