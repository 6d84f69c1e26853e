package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

/**
 * Generira popis djelatnika s dozvolama za predmet u obliku slobodnog (free) izvjesca.
 * 
 * @see IsvuFreeReport
 */
public class SveDozvoleNaPredReport extends IsvuFreeReport {
	
	// parametri
	private static WrapperField oznOsoba = new CharField();
	/**
	 * The fields are static, so every instance of the report shares the current row's values.
	 */
	private static WrapperField imeOsoba = new CharField();
	private static WrapperField prezOsoba = new CharField();
	private static WrapperField sifPred = new IntegerField();
	private static WrapperField kratPred = new CharField();
	private static WrapperField nazPred = new CharField();
	
	// redni broj osobe unutar predmeta
	private int rbr_osobe = 0;
	
	private Font helveticaPlain_10 = new Font("Helvetica",Font.PLAIN,10);
	private Font helveticaBold_12 = new Font("Helvetica",Font.BOLD,12);
	
	/**
	 * Stvara novi SveDozvoleNaPredReport
	 * @param naslov naslov izvjesca
	 */
	public SveDozvoleNaPredReport(String naslov) {
		super(naslov);
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		definirajHeader();		
		definirajFooter();
		addGroup(new BlockOsoba());
	}
		
	// prosljedjuje parametre nadklasi
	/**
	 * Ispunjava obrazac podacima
	 * @param oznOsoba
	 * @param imeOsoba
	 * @param prezOsoba
	 * @param sifPred
	 * @param kratPred
	 * @param nazPred
	 * @throws SQLException
	 */
	public void outputToReport(CharField oznOsoba, CharField imeOsoba,
			CharField prezOsoba, IntegerField sifPred, CharField kratPred,
			CharField nazPred) throws SQLException {	
		passInputValuesToParameters(oznOsoba, SveDozvoleNaPredReport.oznOsoba);
		passInputValuesToParameters(imeOsoba, SveDozvoleNaPredReport.imeOsoba);
		passInputValuesToParameters(prezOsoba, SveDozvoleNaPredReport.prezOsoba);
		passInputValuesToParameters(sifPred, SveDozvoleNaPredReport.sifPred);
		passInputValuesToParameters(kratPred, SveDozvoleNaPredReport.kratPred);
		passInputValuesToParameters(nazPred, SveDozvoleNaPredReport.nazPred);				
		// The values are copied into the static fields first, so onEveryRow() and the group block
		// read this row's data.
		super.procesRow();
	}	
	
	// implementacija metoda nadklase

	public void beforeFirstRow() {
	}
	
	/**
	 * Ispisuje podatke o svakom djelatniku.
	 */
	public void onEveryRow() {
		// Prints the current ordinal, then increments it, so the first person in each subject is
		// numbered 1.
		printcol(1, new Integer(rbr_osobe), 5, 1);
		printcol(7, oznOsoba.getFormatted(), 14, 1);		
		printcol(20, prezOsoba.getFormatted() + ", " + imeOsoba.getFormatted(), 25, 1);
		println();				
		rbr_osobe++;
	}

	public void afterLastRow() {
	}
	
	// definiraj header (natpis na vrhu stranice)
	private void definirajHeader() {
		// The header is defined only while header printing is on; switching it off afterwards
		// keeps later output in the body.
		setHeaderPrinting(true);
		new IsvuHeader().setIsvuHeader(this, "Popis djelatnika s dozvolama za predmet");
		setHeaderPrinting(false);
	}
	
	private void definirajFooter() {
		setFooterPrinting(true);
		setFont(helveticaPlain_10);
		setCurrentAlignment(4);
		// {P} and {N} are placeholders for the current page and the page count.
		addFooterText("Stranica {P}/{N}");			
		setFooterPrinting(false);
	}
	
	/**
	 * Grupa po predmetu
	 */
	private class BlockOsoba extends ReportGroupBlock {
		public void initGroupBlock() {			
			// A new group starts whenever one of these subject fields changes.
			add(sifPred);
			add(kratPred);
			add(nazPred);			
		}
		
		public void beforeGroup() {
			/*
			 * Ovaj metod se poziva svaki put kad se kreira nova grupa.
			 * 			 
			 * Prema tome, ispis zaglavlja tabele ostvarujemo unutar beforeGroup() metoda,
			 * ispis sadrzaja svakog zapisa unutar onEveryRow() metoda	
			 */
			// ispisi natpis gdje pise predmet za koji se ispisuju podaci nizze u tabeli
			println();			
				// Reset here so numbering restarts in every subject.
				rbr_osobe = 1;
				print("   Predmet: ");	
				setFont(helveticaBold_12);
				// For a null subject code only the "Predmet:" label is printed.
				if(!sifPred.isNull()) {
					print(nazPred.getFormatted());
					print(" (" + sifPred.getFormatted().trim() + ")");
					print(", ");
					print(kratPred.getFormatted());					
				}
			println();
			println();
						
			setFont(helveticaPlain_10);			
			// ispisi zaglavlje tabele
			println(0.05, 4097);
			printcol(1, "rbr.", 4, 1);
			printcol(7, "ozn. osoba", 9, 1);			
			printcol(20, "osoba", 25, 1);							
			println();
			println(0.05, 4097);
		}

		public void afterGroup() {				
			// samo ostavi prazan red nakon svake ispisane tabele
			println();	
		}
	}

}
