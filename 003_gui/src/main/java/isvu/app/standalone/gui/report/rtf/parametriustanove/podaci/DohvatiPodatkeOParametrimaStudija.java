/*
 * Collects the study programmes of one institution that are active in the current academic year
 * and passes them as a list of ParametriStudija to GenerirajRtfTablicuOStudijima. A cursor query
 * binds eleven columns into shared field objects, and each fetched row is copied into a new
 * ParametriStudija. A database error is shown in an error dialog instead of being thrown. The rows
 * collected so far, possibly none, still go to the table generator.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove.podaci;

import com.lowagie.text.DocumentException;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriStudija;
import isvu.app.standalone.gui.report.rtf.parametriustanove.GenerirajRtfTablicuOStudijima;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Razred koji služi za dohvaćanje parametara studija iz baze podataka.
 *
 */
public class DohvatiPodatkeOParametrimaStudija {
	
	public void dodajPodatkeOStudijima(final int sifVu) throws SQLException, DocumentException, IOException{
		
		DbCursor dbc = new DbCursor();//baza
		
		List<ParametriStudija> listaStudija= new ArrayList<ParametriStudija>();
		
		IntegerField sifSmjer = new IntegerField();
		CharField nazSmjer = new CharField();
		CharField modelStudij = new CharField();
		IntegerField trajeElUstNast = new IntegerField();
		CharField nazRazStudij = new CharField();
		CharField oznVrStudij = new CharField();
		CharField nacinIzvedbe = new CharField();
		IntegerField akGodinaOd = new IntegerField();
		CharField nazStrucniNazivM = new CharField();
		IntegerField zavUkupnoECTSBod = new IntegerField();
		IntegerField upisParalelnogESS = new IntegerField();

		
		try{
			// Only programmes with sifTipSmjer 1 are selected, with a start year at or before the
			// academic year from getAktAkGodina(TODAY) and an end year that is later or unset. The
			// professional title is restricted to oznJezik 'hr'.
			dbc.openAndRelease("SELECT vSmjer.sifSmjer, nazSmjer " +
					", modelStudij " +
					", trajeElUstNast , nazRazStudij , oznVrStudij " +
					", nacinIzvedbe , akGodinaOd , nazStrucniNazivM , zavUkupnoECTSBod " +
					", upisParalelnogESS " +
					"FROM vSmjer, vRazStudij, OUTER (nazStrucniNaziv) " +
					"WHERE vSmjer.sifRazStudij = vRazStudij.sifRazStudij " +
					"AND vSmjer.sifStrucniNaziv = nazStrucniNaziv.sifStrucniNaziv " +
					"AND sifTipSmjer = 1 " +
					"AND akGodinaOd <= getAktAkGodina(TODAY) " +
					"AND (akGodinaDo > getAktAkGodina(TODAY) OR (akGodinaDo IS NULL)) " +
					"AND nazStrucniNaziv.oznJezik = 'hr' "+
					"AND sifVU = "+sifVu, 
					new WrapperField[] {
					 sifSmjer
					,nazSmjer
					,modelStudij
					,trajeElUstNast
					,nazRazStudij
					,oznVrStudij
					,nacinIzvedbe
					,akGodinaOd
					,nazStrucniNazivM
					,zavUkupnoECTSBod
					,upisParalelnogESS});
					
					// fetchNext returns false after the last row, which ends the loop. Each pass
					// reads the field objects that the fetch has just refilled.
					while (dbc.fetchNext()){
						 ParametriStudija parametriStudija= new ParametriStudija();
						 // The display name is the trimmed programme name followed by its code, so
						 // a name with trailing spaces and code 42 becomes "name (šifra 42)".
						 parametriStudija.setNazivStudija(nazSmjer.getString().trim()+" (šifra "+ sifSmjer.getIntValue()+")");
						 parametriStudija.setModelStudiranja(modelStudij.getString());
						 parametriStudija.setTrajanje(trajeElUstNast.getShort());
						 parametriStudija.setRazinaStudija(nazRazStudij.getString());
						 parametriStudija.setOznakaVrsteStudija(oznVrStudij.getString());
						 parametriStudija.setIzvedbaStudija(nacinIzvedbe.getString());
						 parametriStudija.setOpisanNPod(akGodinaOd.getInteger());
						 parametriStudija.setStrucniNaziv(nazStrucniNazivM.getString());
						 // A missing ECTS total is stored as -1: a null column gives -1, while 180
						 // gives 180.
						 parametriStudija.setNosiECTSa(zavUkupnoECTSBod.isNull() ? -1 : zavUkupnoECTSBod.getInteger().intValue());
						 parametriStudija.setUpisujeSeParalelno(upisParalelnogESS.getString());
					    listaStudija.add(parametriStudija);
					}
		}catch (SQLException e1) {
			MessageDialog.error(DbManager.interpret(e1));
			}
		
		GenerirajRtfTablicuOStudijima ppo= new GenerirajRtfTablicuOStudijima();
		ppo.dodajPodatkeOStudijima(listaStudija);
	}
}
