/*
 * Builds the exams section of the institution-parameters RTF report as one three-column iText
 * table and appends it to the document inherited from the superclass, which also supplies the
 * Arial fonts used here. The single method reads a ParametriIspita object and emits rows in a
 * fixed order: a bold header, the people who recognise exams, the registration and deregistration
 * deadlines, whether a written exam exists, the generation rule for committee exams, and the unit
 * printed in exam report headers. Cells must be added in exactly this order, because the table
 * places them left to right, row by row, honouring each colspan and rowspan.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import isvu.app.standalone.gui.report.rtf.model.Osoba;
import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriIspita;

import java.awt.Color;
import java.io.IOException;

public class GenerirajRtfTablicuOIspitima extends NapraviReportOParametrimaUstanove {

	/**
	 * Any IOException thrown by the superclass constructor is passed on to the caller.
	 */
	public GenerirajRtfTablicuOIspitima() throws IOException {
		super();
	}

	/**
	 * Each call appends one complete table. The person array, both day counts and the two flag
	 * strings must be non-null, because they are dereferenced or compared with equals without a
	 * check.
	 */
	public void dodajPodatkeOIspitima(ParametriIspita parametriIspita) throws DocumentException {		
		// border style 4 = dotted, 7 = double
		RtfBorderGroup dotted = new RtfBorderGroup(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.LEFT + Rectangle.RIGHT, 4, 1.0f, new Color(0, 0, 0));
		RtfCell mixedBorder = new RtfCell();
		// Dotted on the left, right and top, with a double bottom edge; only the header cell uses
		// it, which sets the header apart from the dotted data rows.
		RtfBorderGroup mixedBorders = new RtfBorderGroup();
		mixedBorders.addBorder(Rectangle.RIGHT, 4, 1.0f, new Color(0, 0, 0));
		mixedBorders.addBorder(Rectangle.LEFT, 4, 1.0f, new Color(0, 0, 0));
		mixedBorders.addBorder(Rectangle.TOP, 4, 1.0f, new Color(0, 0, 0));
		mixedBorders.addBorder(Rectangle.BOTTOM, 7, 1.0f, new Color(0, 0, 0));
		mixedBorder.setBorders(mixedBorders);
		
		// The widths 20:25:55 are relative shares of the full page width. The middle column is
		// needed only by the split deadline rows, so every other row spans its label over the
		// first two columns.
		Table tab = new Table(3);
		tab.setBorderWidth(0.5f);
		tab.setBorderColor(new Color(205, 205, 205));
		tab.setWidth(100);
		tab.setWidths(new float[] {20f, 25f, 55f });
		tab.setPadding(2);
		// Asks the writer to keep the whole table on one page where it fits, rather than splitting
		// it.
		tab.setTableFitsPage(true);
			
		RtfCell cell = new RtfCell();
		cell.setColspan(3);
		Paragraph p = new Paragraph(1, "ISPITI:", arialBold_10);
		p.setAlignment(Element.ALIGN_LEFT);
		cell.add(p);
		cell.setBorders(mixedBorders);
		tab.addCell(cell);
		
		cell = new RtfCell();
		cell.setColspan(2);
		p = new Paragraph(1, "Priznaje ispite:", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell.add(p);
		cell.setBorders(dotted);
		RtfCell cell1 = new RtfCell();
		Osoba[] priznavateljOsoba = parametriIspita.getPriznavateljIspita();
		if (priznavateljOsoba.length != 0) {
			String ispis = "";
			// Each person contributes a duty line, then title, DrSc text, first name and surname.
			// For example, two people give "D1\nT1 I1 P1\nD2\nT2 I2 P2".
			for (int i = 0; i < priznavateljOsoba.length; i++) {
				ispis += priznavateljOsoba[i].getDuznost()
						+ "\n" + priznavateljOsoba[i].getTitula()
						+ priznavateljOsoba[i].getDrSc()
						+ " "
						+ priznavateljOsoba[i].getImeOsoba()
						+ " "
						+ priznavateljOsoba[i]
								.getPrezimeOsoba();
				// Adds a newline between people but never after the last one, so the cell does not
				// end with an empty line.
				if (priznavateljOsoba.length > 1
						&& i != priznavateljOsoba.length - 1) {
					ispis += "\n";
				}
			}
			p = new Paragraph(1,
					ispis, arialPlain_10);
			p.setIndentationLeft(2);
			p
					.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
			cell1.setBorders(dotted);
		} else {
			p = new Paragraph(1, "podatak nije evidentiran.", arialPlain_10);
			p.setIndentationLeft(2);
			p
					.setAlignment(Element.ALIGN_LEFT);
			cell1.add(p);
			cell1.setBorders(dotted);
		}
		tab.addCell(cell);
		tab.addCell(cell1);
		
		String dana = "dana";
		// Picks the singular only for exactly 1. For example, 1 gives "1 dan ranije, do ..." and 3
		// gives "3 dana ranije, do ...". The same word is reused for both the working-day row and
		// the holiday row.
		if (parametriIspita.getBrDanaZaPrijavu().intValue() == 1) {
			dana = "dan";
		}
		cell = new RtfCell();
		p = new Paragraph(1, "Ispit se može prijaviti do: ", arialPlain_10);
		p.setIndentationLeft(2);
		// The label spans two rows of the first column. The next two cells fill columns two and
		// three of the first row, and the holiday pair fills them in the second row.
		cell.setRowspan(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell.add(p);
		cell.setBorders(dotted);
		cell1 = new RtfCell();
		p = new Paragraph(1, "radnim danom:", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell1.add(p);
		cell1.setBorders(dotted);
		RtfCell cell2 = new RtfCell();
		p = new Paragraph(1, parametriIspita.getBrDanaZaPrijavu() + " " + dana
				+ " ranije, do " + parametriIspita.getVrijemePrijavaDo(), arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell2.add(p);
		cell2.setBorders(dotted);
		
		RtfCell cell3 = new RtfCell();
		p = new Paragraph(1, "praznikom:", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell3.add(p);
		cell3.setBorders(dotted);
		RtfCell cell4 = new RtfCell();
		// The holiday row reuses the same day count as the working-day row; only the cut-off time
		// comes from a different getter.
		p = new Paragraph(1, parametriIspita.getBrDanaZaPrijavu() + " " + dana
				+ " ranije, do " + parametriIspita.getVrijemePrijavaPraznikDo(), arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell4.add(p);
		cell4.setBorders(dotted);	
		
		// This order is required by the rowspan: the spanning label first, then the working-day
		// pair, then the holiday pair.
		tab.addCell(cell);
		tab.addCell(cell1);
		tab.addCell(cell2);		
		tab.addCell(cell3);
		tab.addCell(cell4);		
		
		String dan = "dana";
		// Same singular rule as for registration, but applied to the deregistration day count.
		if (parametriIspita.getBrDanaZaOdjavu().intValue() == 1) {
			dan = "dan";
		}
		RtfCell cell10 = new RtfCell();
		p = new Paragraph(1, "Ispit se može odjaviti do: ", arialPlain_10);
		p.setIndentationLeft(2);
		cell10.setRowspan(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell10.add(p);
		cell10.setBorders(dotted);
		RtfCell cell11 = new RtfCell();
		p = new Paragraph(1, "radnim danom:", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell11.add(p);
		cell11.setBorders(dotted);
		RtfCell cell12 = new RtfCell();
		p = new Paragraph(1, parametriIspita.getBrDanaZaOdjavu() + " " + dan
				+ " ranije, do " + parametriIspita.getVrijemeOdjavaDo(), arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell12.add(p);
		cell12.setBorders(dotted);
		
		RtfCell cell13 = new RtfCell();
		p = new Paragraph(1, "praznikom:", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell13.add(p);
		cell13.setBorders(dotted);
		RtfCell cell14 = new RtfCell();
		p = new Paragraph(1, parametriIspita.getBrDanaZaOdjavu() + " " + dan
				+ " ranije, do " + parametriIspita.getVrijemeOdjavaPraznikDo(), arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell14.add(p);
		cell14.setBorders(dotted);	
		
		tab.addCell(cell10);
		tab.addCell(cell11);
		tab.addCell(cell12);		
		tab.addCell(cell13);
		tab.addCell(cell14);		
		
		RtfCell cell15 = new RtfCell();
		cell15.setColspan(2);
		p = new Paragraph(1, "Postoji li pismeni ispit:",
				arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell15.add(p);
		cell15.setBorders(dotted);
		RtfCell cell16 = new RtfCell();
		// Only the exact string "D" prints "da". Any other value, including lowercase "d", prints
		// "ne".
		p = new Paragraph(1, (parametriIspita.getOznPismeniRok()
				.equals("D")) ? "da" : "ne", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell16.add(p);
		cell16.setBorders(dotted);	
		tab.addCell(cell15);
		tab.addCell(cell16);
		
		RtfCell cell17 = new RtfCell();
		cell17.setColspan(2);
		p = new Paragraph(1, "Određivanje generacije studenta za ispit pred povjerenstvom:",
				arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell17.add(p);
		cell17.setBorders(dotted);
		RtfCell cell18 = new RtfCell();
		// As with the written-exam flag, only an exact "D" selects the wording that takes the
		// student's transfer into account.
		p = new Paragraph(1, (parametriIspita.getPrelazZaIspitPov().equals("D")) ? "uzima se u obzir prelazak studenta na VU" : "ne uzima se u obzir prelazak studenta na VU", arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell18.add(p);
		cell18.setBorders(dotted);	
		tab.addCell(cell17);
		tab.addCell(cell18);
		
		RtfCell cell19 = new RtfCell();
		cell19.setColspan(2);
		p = new Paragraph(1, "Ust.jedinica u zaglavlju izvještaja (modul \"Ispiti\")",
				arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell19.add(p);
		cell19.setBorders(dotted);

		RtfCell cell20 = new RtfCell();
		// The unit name is printed exactly as returned, with no placeholder for an empty value.
		p = new Paragraph(parametriIspita.getNazVrOrgJedIspit(), arialPlain_10);
		p.setIndentationLeft(2);
		p.setAlignment(Element.ALIGN_LEFT);
		cell20.add(p);
		cell20.setBorders(dotted);
		tab.addCell(cell19);
		tab.addCell(cell20);
				
		// The finished table is added to the shared document; calling the method twice adds two
		// exam tables.
		document.add(tab);
	}
}
