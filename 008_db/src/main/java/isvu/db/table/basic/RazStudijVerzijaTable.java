/*
 * Builds razStudijVerzija with a composite key of sifRazStudij and rbrVerzija, so each
 * sifRazStudij may have many rows that differ in rbrVerzija.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table razStudijVerzija: one row per sifRazStudij and rbrVerzija, with a foreign key to each of
 * its razStudijKat and vrDokum rows.
 */
public class RazStudijVerzijaTable extends DbTable {

    public RazStudijVerzijaTable() {
        setName("razStudijVerzija");

        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 2, "#0", false));
        // This DATE column uses the shorter DbField constructor, which takes only the type, the
        // name and the boolean, as the other DATE columns here do.
        addDbField(new DbField(Types.DATE, "datumRazStudijDo", true));
        addDbField(new DbField(Types.CHAR, "ispisECTS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznZavrsetakStudij", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "nacGenDugiNaz", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));

        addPrimKey("sifRazStudij");
        // rbrVerzija has width 2 and pattern "#0", so its layout allows two digits, such as 12.
        addPrimKey("rbrVerzija");

        // The reference to razStudijKat uses only sifRazStudij, so rows with different rbrVerzija
        // values can point at the same razStudijKat row.
        ForeignKey fk = new ForeignKey("fkNazRazStudijVerzijaRazStudijKat", "razStudijVerzija", "razStudijKat", "razStudijKat");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijVerzijaVrDokum", "razStudijVerzija", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);
    }
}
