/*
 * Gathers the exam parameters of one institution, identified by sifVu, into a ParametriIspita
 * object and passes it to GenerirajRtfTablicuOIspitima for RTF output. A cursor query first finds
 * the people who currently hold a duty with exam recognition rights and turns each row into an
 * Osoba. A second query then reads one row of registration and deregistration settings from the
 * institution parameter table. Each query binds its results through WrapperField objects whose
 * array order must match the SELECT column order. Database and document errors are not caught here
 * and go to the caller.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove.podaci;

import com.lowagie.text.DocumentException;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.rtf.model.Osoba;
import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriIspita;
import isvu.app.standalone.gui.report.rtf.parametriustanove.GenerirajRtfTablicuOIspitima;
import isvu.db.wrapper.basic.ParamVUWrapper;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Razred koji služi za dohvaćanje parametara ispita iz baze podataka.
 *
 */
public class DohvatiPodatkeOParametrimaIspita {
	
	public void dodajPodatkeOParametrimaIspita(final int sifVu) throws SQLException, IOException, DocumentException{
		ParametriIspita parametriIspita=new ParametriIspita();
		CharField titula =new CharField();
		CharField akStupanj =new CharField();
		CharField imeOsoba =new CharField();
		CharField prezOsoba =new CharField();
		CharField duznost=new CharField();
		// The array order must follow the SELECT list: title, academic degree, first name,
		// surname, duty name. Swapping two entries would put the wrong column into each Osoba
		// property.
		WrapperField[] fields=new WrapperField[] {titula, akStupanj, imeOsoba, prezOsoba, duznost};
		// The academic degree and title tables are outer-joined, so a person without them is still
		// listed with those fields empty. Only duties with datumDo not earlier than today and with
		// priznavanjeIspita set to 'D' qualify.
		String upit=" SELECT kratTitula, kratAkStup, imeOsoba, prezOsoba, nazDuznostM " +
			"  FROM obavljaDuznost, osoba, osobaUst"+
			", _vDuznost duznost, OUTER (akStup), OUTER (vZvanje zvanje) "+
			" WHERE sifUstanova = sifVU "+
			"    AND obavljaDuznost.oznOsoba = osoba.oznOsoba"+ 
			"    AND obavljaDuznost.sifDuznost = duznost.sifDuznost"
			+"    AND osoba.oznOsoba = osobaUst.oznOsoba"+
			"    AND osoba.sifAkStup = akStup.sifAkStup"+
			"    AND osobaUst.sifZvanje = zvanje.sifZvanje"+
			"    AND datumDo >= TODAY"+//TODO ako je npr. osoblje ustanove u mirovini neće se ispisati
			"    AND priznavanjeIspita = 'D'"+
			"    AND sifVu = " + sifVu;
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(upit, fields);
		// The row count sizes the result array up front; with no matching rows the array is empty
		// and the loop is skipped.
		int rowcount=cursor.getRowCount();
		Osoba[] priznavateljiIspita = new Osoba[rowcount];
		int i=0;
		while(i<rowcount){
			// Cursor positions start at 1, so array index i reads row i+1. Each fetch refills the
			// same field objects, so their values must be read into a new Osoba before the next
			// fetch.
			cursor.fetchAbsolute(i+1);
			priznavateljiIspita[i] = new Osoba();
			priznavateljiIspita[i].setTitula(titula.getString());
			priznavateljiIspita[i].setDrSc(akStupanj.getString());
			priznavateljiIspita[i].setImeOsoba(imeOsoba.getString());
			priznavateljiIspita[i].setPrezimeOsoba(prezOsoba.getString());
			priznavateljiIspita[i].setDuznost(duznost.getString());
			i++;
		}
		parametriIspita.setPriznavateljIspita(priznavateljiIspita);
		SmallintField brdanaZaPrijavu = new SmallintField();
		TimestampField vrijemePrijavaDo = new TimestampField(); 
		// With the HH:mm format, getFormatted returns only hour and minute, so a deadline stored
		// as 14:30:00 is reported as 14:30.
		vrijemePrijavaDo.setFormat("HH:mm");
		TimestampField vrijemePrijavaPraznikDo = new TimestampField(); 
		vrijemePrijavaPraznikDo.setFormat("HH:mm");
		SmallintField brdanaZaOdjavu = new SmallintField();
		TimestampField vrijemeOdjavaDo = new TimestampField(); 
		vrijemeOdjavaDo.setFormat("HH:mm");
		TimestampField vrijemeOdjavaPraznikDo = new TimestampField(); 
		vrijemeOdjavaPraznikDo.setFormat("HH:mm");
		CharField oznPismeniRok = new CharField();
		CharField prelazZaIspitPov = new CharField();
		CharField nazVrOrgJedIspit = new CharField();
		
		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
		// The parameter table name comes from ParamVUWrapper. The join with vrOrgJed gives the
		// name of the unit type that sifVrOrgJedReportZavod points to.
		String query = 
			"  SELECT brdanaZaPrijavu" +
			"      , vrijemePrijavaDo" +
			"      , vrijemePrijavaPraznikDo" +
			"      , brdanaZaOdjavu" +
			"      , vrijemeOdjavaDo" +
			"      , vrijemeOdjavaPraznikDo" +
			"      , oznPismeniRok" +
			"      , prelazZaIspitPov" +
			"      , nazVrOrgJed" +
			"   FROM " +paramVUWrapper.getTableSelectName() + " paramVU, vrOrgJed " +
					" WHERE paramVU.sifVrOrgJedReportZavod = vrOrgJed.sifVrOrgJed AND sifVU =  " + sifVu;
		// Reads one row into the nine fields, in the same order as the SELECT list.
		DbStatement.executeSelectIntoAndRelease(query,new WrapperField[] 
		  {brdanaZaPrijavu
		  , vrijemePrijavaDo
		  , vrijemePrijavaPraznikDo
		  , brdanaZaOdjavu
		  , vrijemeOdjavaDo
		  , vrijemeOdjavaPraznikDo
		  , oznPismeniRok
		  , prelazZaIspitPov
		  , nazVrOrgJedIspit});
		parametriIspita.setBrDanaZaPrijavu(brdanaZaPrijavu.getInteger());
		parametriIspita.setVrijemePrijavaDo(vrijemePrijavaDo.getFormatted());
		parametriIspita.setVrijemePrijavaPraznikDo(vrijemePrijavaPraznikDo.getFormatted());
		parametriIspita.setBrDanaZaOdjavu(brdanaZaOdjavu.getInteger());
		parametriIspita.setVrijemeOdjavaDo(vrijemeOdjavaDo.getFormatted());
		parametriIspita.setVrijemeOdjavaPraznikDo(vrijemeOdjavaPraznikDo.getFormatted());
		parametriIspita.setOznPismeniRok(oznPismeniRok.getString());
		parametriIspita.setPrelazZaIspitPov(prelazZaIspitPov.getString());
		parametriIspita.setNazVrOrgJedIspit(nazVrOrgJedIspit.getString());
		
		// The filled object goes to the RTF table generator only after both queries have finished.
		GenerirajRtfTablicuOIspitima ppi=new GenerirajRtfTablicuOIspitima();
		ppi.dodajPodatkeOIspitima(parametriIspita);
	}
}
