/*
 * Entry point for the supplement or diploma text of students who finished without a thesis. It
 * forwards everything to the shared ZavrsetakStudijaXml.svjedodzbeZav routine.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;

import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;

import java.sql.SQLException;

import org.w3c.dom.Document;

/**
 * XML dopunske isprave o studiju (stil diplomski/svjedodzbaBezDipl.xsl) ili teksta za diplomu
 * (stil vrste dokumenta 17) za studente koji su završili element strukture studija bez završnog
 * i diplomskog rada. Oblik dokumenta opisuje ZavrsetakStudijaXml.svjedodzbeZav (bez elementa
 * zavrsniRad); pogreške se ispisuju stilom diplomski/greskaSvjedodzba.xsl.
 */
public class DiplomskiSvjedodzbaBezDiplZav {

	/**
	 * @return 1 dokument je izrađen, -1 ima pogrešaka, 0 nema zapisa za ispis
	 */
	public int createZapisnik(ZavrsetakStudijStudWrapper zavrsetakStudijStud, DbCursor dbc, boolean trenutni,
			Document[] polje, boolean svjedodzba, String prolaz, CharField oznJezik, DateField datIzdavanja)
			throws SQLException, CustomException {
		// Passes null for the thesis fields and false for the thesis flag, where
		// DiplomskiSvjedodzbaZav passes its field array and true. All other arguments go through
		// unchanged.
		return ZavrsetakStudijaXml.svjedodzbeZav(zavrsetakStudijStud, dbc, trenutni, polje, null, false, svjedodzba,
			prolaz, oznJezik, datIzdavanja);
	}
}
