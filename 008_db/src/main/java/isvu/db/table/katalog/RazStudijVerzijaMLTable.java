package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table razStudijVerzijaML: one row per rbrVerzija, sifRazStudij, oznZavrsetakStudij and
 * sifVrDokum, with a foreign key to each of its vrDokum rows.
 */
public class RazStudijVerzijaMLTable extends DbTable {

    public RazStudijVerzijaMLTable() {
        setName("razStudijVerzijaML");

        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznZavrsetakStudij", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datumRazStudijDo", true));
        addDbField(new DbField(Types.DATE, "datumRazStudijOd", true));
        addDbField(new DbField(Types.CHAR, "dugiNazRazStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisECTS", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "nacGenDugiNaz", true, 4, "###0", false));

        addPrimKey("rbrVerzija");
        addPrimKey("sifRazStudij");
        addPrimKey("oznZavrsetakStudij");
        addPrimKey("sifVrDokum");

        ForeignKey fk = new ForeignKey("fkRazStudijVerzijaMLVrDokum", "razStudijVerzijaML", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);
    }
}
