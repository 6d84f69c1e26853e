/*
 * Appends to the shared report document one two-column table describing every study in the given
 * list. A title row spanning both columns comes first. Then each ParametriStudija gets a centred
 * name row and label/value rows for enrolment model, duration, level, delivery mode, curriculum
 * start year, an optional professional title and parallel enrolment, with coded fields turned into
 * Croatian text. The table is written with document.add, so the inherited static document must
 * already have been created and opened by init and not yet closed by finish.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriStudija;

import java.awt.Color;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Razred koji predstavlja opis studija
 *
 */
public class GenerirajRtfTablicuOStudijima extends NapraviReportOParametrimaUstanove {
	
	/**
	 * Only calls the base constructor; the shared document is created later, in init.
	 */
	public GenerirajRtfTablicuOStudijima() throws IOException {
		super();
	}
	
	/**
	 * Metoda dodaje podatke o studijima na tablicu
	 * @param listaParametara
	 * @throws DocumentException
	 * @throws FileNotFoundException
	 */
	public void dodajPodatkeOStudijima(List<ParametriStudija> listaParametara) throws DocumentException, 
			FileNotFoundException  {
		
		// Border group given to every data cell; the title cell uses mixedBorders instead.
		RtfBorderGroup dotted = new RtfBorderGroup(15, 4, 1, new Color(0, 0, 0));		
		
		RtfCell mixedBorder = new RtfCell();
		RtfBorderGroup mixedBorders = new RtfBorderGroup();
		mixedBorders.addBorder(8, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(4, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(1, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(2, 7, 1, new Color(0, 0, 0));
		mixedBorder.setBorders(mixedBorders);
		
		// Two columns: each row is either one cell with colspan 2 or a label cell followed by a
		// value cell, so cells must be added in pairs to keep the columns aligned.
		Table tab = new Table(2);
        tab.setBorderWidth(0.5f);
        tab.setBorderColor(new Color(205, 205, 205));
        // Width 100 is a percentage of the available page width; the column widths that follow are
        // relative, giving the label column 45 parts and the value column 55.
        tab.setWidth(100);
        // Sirine stupaca
        tab.setWidths(new float[] { 45, 55 });
        // Padding
        tab.setPadding(2);
        // false lets the table be split across pages instead of being moved whole to a new page;
        // one block per study can make the table longer than a page.
        tab.setTableFitsPage(false);
        
        // celija u kojoj se nalazi naslov
        RtfCell cell10 = new RtfCell();
        // Spans both columns, so the title fills a whole row by itself.
        cell10.setColspan(2);
        Paragraph p10 = new Paragraph(1, "PODACI O STUDIJIMA:", arialBold_10);
        p10.setAlignment(Element.ALIGN_LEFT);
        cell10.add(p10);
        cell10.setBorders(mixedBorders);
        tab.addCell(cell10);
        
        // Raw Iterator, so each element is cast, and an element that is not a ParametriStudija
        // throws ClassCastException. An empty list leaves only the title row.
        Iterator it = listaParametara.iterator();
        while(it.hasNext()) {
        	ParametriStudija ps = (ParametriStudija) it.next();
        	
        	RtfCell cell20 = new RtfCell();
            cell20.setColspan(2);
            // The study name row, centred across both columns, separates one study's block of rows
            // from the next.
            Paragraph p20 = new Paragraph(1, ps.getNazivStudija(), arialBold_10);
            p20.setAlignment(Element.ALIGN_CENTER);
            cell20.add(p20);
            cell20.setBorders(dotted);
            tab.addCell(cell20);
        	
            RtfCell cell30 = new RtfCell();
        	Paragraph p30 = new Paragraph(1,"Model upisa: ", arialPlain_10);
            p30.setIndentationLeft(2);
            p30.setAlignment(Element.ALIGN_LEFT);
            cell30.add(p30);
            cell30.setBorders(dotted);
            
            RtfCell cell31 = new RtfCell();
            // Only the code "1" gives "prema nastavnom programu"; any other value, empty included,
            // gives the prerequisite-based text. A null code throws NullPointerException here, as
            // it does in the other equals checks below.
            if(ps.getModelStudiranja().equals("1")) {
            	Paragraph p31 = new Paragraph(1, "prema nastavnom programu", arialPlain_10);
            	p31.setIndentationLeft(2);
            	p31.setAlignment(Element.ALIGN_LEFT);
            	cell31.add(p31);
            } else {
            	Paragraph p31 = new Paragraph(1, "upis predmeta prema preduvjetima", arialPlain_10);
            	p31.setIndentationLeft(2);
            	p31.setAlignment(Element.ALIGN_LEFT);
            	cell31.add(p31);
            }
            cell31.setBorders(dotted);
            
            // The label is added before the value, so it lands in the left column.
            tab.addCell(cell30);
            tab.addCell(cell31);
            
            RtfCell cell40 = new RtfCell();
            Paragraph p40 = new Paragraph(1, "Trajanje u semestrima: ", arialPlain_10);
            p40.setIndentationLeft(2);
            p40.setAlignment(Element.ALIGN_LEFT);
            cell40.add(p40);
            cell40.setBorders(dotted);
            
            RtfCell cell41 = new RtfCell();
            // Uses the duration object's toString, e.g. 6 prints "6"; a null duration throws
            // NullPointerException.
            Paragraph p41 = new Paragraph(1, ps.getTrajanje().toString(), arialPlain_10);
            p41.setIndentationLeft(2);
            p41.setAlignment(Element.ALIGN_LEFT);
            cell41.add(p41);
            cell41.setBorders(dotted);
            
            tab.addCell(cell40);
            tab.addCell(cell41);
            
            RtfCell cell50 = new RtfCell();
            Paragraph p50 = new Paragraph(1, "Razina studija: ", arialPlain_10);
            p50.setIndentationLeft(2);
            p50.setAlignment(Element.ALIGN_LEFT);
            cell50.add(p50);
            cell50.setBorders(dotted);
            
            String vrstaStudija = "";
            // The level text is the level value, a space, then "sveučilišni" for code "S" or
            // "stručni" for any other code.
            if(ps.getOznakaVrsteStudija().equals("S")) {
            	vrstaStudija = "sveučilišni";
            } else {
            	vrstaStudija = "stručni";
            }
            
            RtfCell cell51 = new RtfCell();
            Paragraph p51 = new Paragraph(1, ps.getRazinaStudija() + " " + vrstaStudija, arialPlain_10);
            p51.setIndentationLeft(2);
            p51.setAlignment(Element.ALIGN_LEFT);
            cell51.add(p51);
            cell51.setBorders(dotted);
            
            tab.addCell(cell50);
            tab.addCell(cell51);
            
            RtfCell cell60 = new RtfCell();
            Paragraph p60 = new Paragraph(1, "Izvedba studija: ", arialPlain_10);
            p60.setIndentationLeft(2);
            p60.setAlignment(Element.ALIGN_LEFT);
            cell60.add(p60);
            cell60.setBorders(dotted);
            
            String izvedbaStudija = "";
            // Code "I" prints "izvanredni"; every other value prints "redoviti".
            if(ps.getIzvedbaStudija().equals("I")) {
            	izvedbaStudija = "izvanredni";
            } else {
            	izvedbaStudija = "redoviti";
            }
            
            RtfCell cell61 = new RtfCell();
            Paragraph p61 = new Paragraph(1, izvedbaStudija, arialPlain_10);
            p61.setIndentationLeft(2);
            p61.setAlignment(Element.ALIGN_LEFT);
            cell61.add(p61);
            cell61.setBorders(dotted);
            
            tab.addCell(cell60);
            tab.addCell(cell61);
            
            RtfCell cell70 = new RtfCell();
            Paragraph p70 = new Paragraph(1, "Opisan nastavni program: ", arialPlain_10);
            p70.setIndentationLeft(2);
            p70.setAlignment(Element.ALIGN_LEFT);
            cell70.add(p70);
            cell70.setBorders(dotted);
            
            RtfCell cell71 = new RtfCell();
            int akGodSkol = ps.getOpisanNPod();
            // The year pair is built from one start year: 2005 gives "2005./2006.", so the cell
            // reads "od 2005./2006. akademske godine".
            int akGodSkolPls1 = ps.getOpisanNPod() + 1;
            String akGodinaOpisNP = akGodSkol + "./" + akGodSkolPls1 + ".";
            Paragraph p71 = new Paragraph(1, "od " + akGodinaOpisNP + " akademske godine", arialPlain_10);
            p71.setIndentationLeft(2);
            p71.setAlignment(Element.ALIGN_LEFT);
            cell71.add(p71);
            cell71.setBorders(dotted);
            
            tab.addCell(cell70);
            tab.addCell(cell71);
            
            // The professional-title row appears only for a non-empty value, so studies can have
            // different row counts; a null value throws NullPointerException.
            if(!ps.getStrucniNaziv().equals("")){
            	RtfCell cell80 = new RtfCell();
            	Paragraph p80 = new Paragraph(1, "Stručni naziv: ", arialPlain_10);
            	p80.setIndentationLeft(2);
            	p80.setAlignment(Element.ALIGN_LEFT);
            	cell80.add(p80);
            	cell80.setBorders(dotted);
            
            	RtfCell cell81 = new RtfCell();
            	Paragraph p81 = new Paragraph(1, ps.getStrucniNaziv(), arialPlain_10);
            	p81.setIndentationLeft(2);
            	p81.setAlignment(Element.ALIGN_LEFT);
            	cell81.add(p81);
            	cell81.setBorders(dotted);
            
            	tab.addCell(cell80);
            	tab.addCell(cell81);
            }
            RtfCell cell90 = new RtfCell();
            Paragraph p90 = new Paragraph(1, "Upisuje se paralelno s " +
            		"drugim elementom: ", arialPlain_10);
            p90.setIndentationLeft(2);
            p90.setAlignment(Element.ALIGN_LEFT);
            cell90.add(p90);
            cell90.setBorders(dotted);
            
            String upisujeParalelno = "";
            // Code "1" prints "ne" and any other value prints "da".
            if(ps.getUpisujeSeParalelno().equals("1")) {
            	upisujeParalelno = "ne";
            } else {
            	upisujeParalelno = "da";
            }
            RtfCell cell91 = new RtfCell();
            Paragraph p91 = new Paragraph(1, upisujeParalelno, arialPlain_10);
            p91.setIndentationLeft(2);
            p91.setAlignment(Element.ALIGN_LEFT);
            cell91.add(p91);
            cell91.setBorders(dotted);
            
            tab.addCell(cell90);
            tab.addCell(cell91);
        }
        
        // The whole table is added once, after the loop, to the document opened by init.
        document.add(tab);
	}
}
