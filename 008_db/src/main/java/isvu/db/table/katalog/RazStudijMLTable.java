/*
 * Declares razStudijML, keyed on sifRazStudij like razStudijKat, with ispis text columns and
 * several codes. Three of those codes link to studijProgram, vrDokum and vrStudij.
 */
package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table razStudijML: one row per sifRazStudij, with a foreign key to each of its studijProgram,
 * vrDokum and vrStudij rows.
 */
public class RazStudijMLTable extends DbTable {

    public RazStudijMLTable() {
        setName("razStudijML");

        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznPds", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "ispisECTS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisRazStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrStudij", true, 10, 0, true));
        // oznZavrsetakStudij and oznPds carry no foreign key, so nothing in this description
        // checks their values against another table.
        addDbField(new DbField(Types.CHAR, "oznZavrsetakStudij", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifStudijProgram", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));

        // The key is the same single column as in razStudijKat, but no declared foreign key joins
        // the two tables.
        addPrimKey("sifRazStudij");

        ForeignKey fk = new ForeignKey("fkRazStudijMLStudijProgram", "razStudijML", "studijProgram", "studijProgram");
        fk.addKeyPair(new KeyPair("sifStudijProgram", "sifStudijProgram"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijMLVrDokum", "razStudijML", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijMLVrStudij", "razStudijML", "vrStudij", "vrStudij");
        fk.addKeyPair(new KeyPair("oznVrStudij", "oznVrStudij"));
        addForKey(fk);
    }
}
