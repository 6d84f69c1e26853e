/*
 * Builds the header data of one institution into an Ustanova: its names, contacts, address and
 * dean. It then passes the Ustanova, together with the institution code, to
 * GenerirajRtfTablicuOUstanovi. Three separate single-row selects fill local field objects. Every
 * value is turned into a string, with null replaced by an empty string, so the Ustanova, Mjesto
 * and Osoba objects get no null text. The first two queries take names filtered by oznJezik 'hr'
 * and oznPadez 'no'. Any SQL or document error goes to the caller.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove.podaci;

import com.lowagie.text.DocumentException;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.rtf.model.Mjesto;
import isvu.app.standalone.gui.report.rtf.model.Osoba;
import isvu.app.standalone.gui.report.rtf.model.Ustanova;
import isvu.app.standalone.gui.report.rtf.parametriustanove.GenerirajRtfTablicuOUstanovi;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Holds no state; each call builds a fresh Ustanova from the database.
 */
public class DohvatiPodatkeOUstanovi {
	
	public void dodajPodatkeOUstanovi(final int sifVU) throws SQLException, IOException, DocumentException{
		Ustanova ustanova= new Ustanova();	
	    CharField nazivSveucilista = new CharField();
	    CharField nazivUstanove = new CharField();
	    CharField ulicaIBroj = new CharField();
	    CharField postanskiBroj = new CharField();
	    CharField mjesto = new CharField();
	    CharField drzava = new CharField();
	    CharField telefon = new CharField();
	    CharField faks  = new CharField();
	    CharField url = new CharField();
	    CharField mail = new CharField();
	    CharField titula =new CharField();
	    CharField drSc =new CharField();
	    CharField ime =new CharField();
	    CharField prezime =new CharField();
	    // The university name is the name of the parent unit referenced by sifNadOrgJed. The
	    // institution's own name and its contact columns come from vOrgJed for sifVU.
	    DbStatement.executeSelectIntoAndRelease(
	    		 " SELECT nazOrgJed.nazOrgJed"
			    +"       , vOrgJed.nazOrgJed"
			    +"       , telOrgJed"
			    +"       , faksOrgJed"
			    +"       , urlOrgJed"
			    +"       , emailOrgJed"
			    +"    FROM vorgJed"
			    +"          , nazOrgJed "
			    +"    WHERE vorgJed.sifNadOrgJed = nazOrgJed.sifOrgJed "
			    +"    AND nazOrgJed.oznJezik = 'hr'"
			    +"    AND nazOrgJed.oznPadez = 'no'"
			    +"    AND vOrgJed.sifOrgJed = " + sifVU, 
			    new WrapperField[] {nazivSveucilista, nazivUstanove, telefon, faks, url, mail});
	    
	    // The null check turns an absent column value into an empty string, so a missing fax
	    // number is stored as "" and not as null.
	    ustanova.setSveuciliste(nazivSveucilista.getValue()==null?"":nazivSveucilista.getValue().toString());
	    ustanova.setNazivUstanove(nazivUstanove.getValue()==null?"":nazivUstanove.getValue().toString());
	    ustanova.setTelefon(telefon.getValue()==null?"":telefon.getValue().toString());
	    ustanova.setFaks(faks.getValue()==null?"":faks.getValue().toString());
	    ustanova.setUrl(url.getValue()==null?"":url.getValue().toString());
	    ustanova.setMail(mail.getValue()==null?"":mail.getValue().toString());
		
	    // nazMjesto is outer-joined, so a missing place row leaves the place name null, and it
	    // becomes an empty string below. The country name is an inner join on country code and
	    // language.
	    DbStatement.executeSelectIntoAndRelease(
	    		  " SELECT vOrgJed.ulicaBr"
	    		+"       , vOrgJed.postOzn"
	    		+"       , nazMjesto"
	    		+"       , nazDrzava"
	    		+"    FROM vorgJed"
	    		+"          , nazOrgJed"
	    		+"         , OUTER (nazMjesto)"
	    		+"      , nazDrzava"
	    		+"  WHERE vorgJed.sifNadOrgJed = nazOrgJed.sifOrgJed"
	    		+"    AND vOrgJed.postOzn = nazMjesto.postOzn"
	    		+"    AND nazOrgJed.oznJezik = nazMjesto.oznJezik"
	    		+"    AND nazOrgJed.oznPadez = nazMjesto.oznPadez"
	    		+"    AND vOrgJed.oznDrzava = nazMjesto.oznDrzava"
	    		+"    AND vOrgJed.oznDrzava = nazDrzava.oznDrzava"
	    		+"    AND nazOrgJed.oznJezik = nazDrzava.oznJezik"
	    		+"    AND nazOrgJed.oznJezik = 'hr'"
	    		+"    AND nazOrgJed.oznPadez = 'no'"
	    		+"    AND vOrgJed.sifOrgJed = " + sifVU,
	    		new WrapperField[] {ulicaIBroj, postanskiBroj, mjesto, drzava});
	    
	    // Arguments are passed in the same order as the SELECT list: street and number, postal
	    // code, place name, country. Each is turned to an empty string when null.
	    Mjesto adresa= new Mjesto(
	    		ulicaIBroj.getValue()==null?"":ulicaIBroj.getValue().toString(), 
	    		postanskiBroj.getValue()==null?"":postanskiBroj.getValue().toString(), 
	    		mjesto.getValue()==null?"":mjesto.getValue().toString(), 
	    		drzava.getValue()==null?"":drzava.getValue().toString()); 
		ustanova.setAdresa(adresa);
		
		// The dean is the person with duty code 1 whose datumDo is not before today, where both
		// sifVu and sifUstanova equal the institution code. Academic degree and title are
		// outer-joined, so missing ones come back null.
		DbStatement.executeSelectIntoAndRelease(
				" SELECT kratTitula, kratAkStup, imeOsoba, prezOsoba"
				+"  FROM obavljaDuznost, osoba, osobaUst"
				+", OUTER (akStup), OUTER (vZvanje zvanje)"
				+" WHERE obavljaDuznost.oznOsoba = osoba.oznOsoba"
				+" AND osoba.oznOsoba = osobaUst.oznOsoba"
				+" AND osoba.sifAkStup = akStup.sifAkStup"
				+" AND osobaUst.sifZvanje = zvanje.sifZvanje"
				+" AND sifDuznost = 1" //za dekana
				+" AND datumDo >= TODAY" //TODO ako je npr. osoblje ustanove u mirovini neće se ispisati
				+" AND sifVu = " + sifVU
				+" AND sifUstanova = " + sifVU, 
				new WrapperField[] {titula,drSc,ime,prezime});
		
		Osoba dekan = new Osoba();
		dekan.setTitula(titula.getValue() == null ? "":titula.getValue().toString());
		dekan.setDrSc(drSc.getValue() == null ? "":drSc.getValue().toString());
		dekan.setImeOsoba(ime.getValue() == null ? "":ime.getValue().toString());
		dekan.setPrezimeOsoba(prezime.getValue() == null ? "":prezime.getValue().toString());
		ustanova.setDekan(dekan);
		
		// The institution code is passed along with the filled Ustanova.
		GenerirajRtfTablicuOUstanovi ppu = new GenerirajRtfTablicuOUstanovi();
		ppu.dodajTablicuOUstanovi(sifVU,ustanova);
	}
}
