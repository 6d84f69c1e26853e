/*
 * Entry point for the supplement or diploma text of students who finished with a thesis. It packs
 * the caller's thesis and defense fields into one array and passes them to
 * ZavrsetakStudijaXml.svjedodzbeZav.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;

import java.sql.SQLException;

import org.w3c.dom.Document;

/**
 * XML dopunske isprave o studiju (stil diplomski/svjedodzba.xsl) ili teksta za diplomu (stil
 * vrste dokumenta 17) za studente koji su završili element strukture studija sa završnim ili
 * diplomskim radom. Oblik dokumenta opisuje ZavrsetakStudijaXml.svjedodzbeZav; pogreške se
 * ispisuju stilom diplomski/greskaSvjedodzba.xsl.
 */
public class DiplomskiSvjedodzbaZav {

	/**
	 * Podaci o radu i obrani (datumObrana ... oznOsoba) odnose se na trenutnog studenta; za sve
	 * dohvaćene studente čitaju se iz baze za svakog studenta.
	 * @return 1 dokument je izrađen, -1 ima pogrešaka, 0 nema zapisa za ispis
	 */
	public int createZapisnik(ZavrsetakStudijStudWrapper zavrsetakStudijStud, DbCursor dbc, boolean trenutni,
			Document[] polje, DateField datumObrana, SmallintField rbrObrana, CharField brZapisnik,
			SmallintField sifOcjenaDiplObranaUk, SmallintField sifSmjer, DateField datumDiplRok, DateField datumDiplZadatak,
			SmallintField sifOcjenaDiplRad, CharField naslovTema, CharField oznOsoba, boolean svjedodzba, String prolaz,
			CharField oznJezik, DateField datIzdavanja) throws SQLException, CustomException {
		// The order of this array differs from the parameter order. The first four fields follow
		// the usual defense layout (date, number, record number, grade). They are followed by
		// sifSmjer, datumDiplRok, datumDiplZadatak, sifOcjenaDiplRad, oznOsoba and naslovTema,
		// which swaps the last two compared with the parameter list. svjedodzbeZav reads them by
		// position.
		WrapperField[] rad = {datumObrana, rbrObrana, brZapisnik, sifOcjenaDiplObranaUk, sifSmjer, datumDiplRok,
			datumDiplZadatak, sifOcjenaDiplRad, oznOsoba, naslovTema};
		// true marks that thesis data is present, as opposed to DiplomskiSvjedodzbaBezDiplZav.
		return ZavrsetakStudijaXml.svjedodzbeZav(zavrsetakStudijStud, dbc, trenutni, polje, rad, true, svjedodzba,
			prolaz, oznJezik, datIzdavanja);
	}
}
