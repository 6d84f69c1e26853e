/*
 * Builds razStudijOld, in which all six non-text columns form the primary key, in the order of the
 * addPrimKey calls. Three of those key columns also carry foreign keys, each on a single column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table razStudijOld: one row per oznPds, sifRazStudij, oznVrStudij, oznZavrsetakStudij,
 * sifStudijProgram and sifVrDokum, with a foreign key to each of its vrDokum, studijProgram and
 * vrStudij rows.
 */
public class RazStudijOldTable extends DbTable {

    public RazStudijOldTable() {
        setName("razStudijOld");

        // The three CHAR key columns pass true as the last argument, while the SMALLINT key
        // columns pass false there.
        addDbField(new DbField(Types.CHAR, "oznPds", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznVrStudij", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznZavrsetakStudij", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifStudijProgram", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "ispisECTS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisRazStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));

        // Two rows clash only if all six key values match, so the same sifRazStudij may appear
        // once for each distinct combination of the other five key columns.
        addPrimKey("oznPds");
        addPrimKey("sifRazStudij");
        addPrimKey("oznVrStudij");
        addPrimKey("oznZavrsetakStudij");
        addPrimKey("sifStudijProgram");
        addPrimKey("sifVrDokum");

        // oznPds, sifRazStudij and oznZavrsetakStudij belong to the primary key, but none of the
        // foreign keys below uses them.
        ForeignKey fk = new ForeignKey("fkRazStudijOldVrDokum", "razStudijOld", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijOldStudijProgram", "razStudijOld", "studijProgram", "studijProgram");
        fk.addKeyPair(new KeyPair("sifStudijProgram", "sifStudijProgram"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijOldVrStudij", "razStudijOld", "vrStudij", "vrStudij");
        fk.addKeyPair(new KeyPair("oznVrStudij", "oznVrStudij"));
        addForKey(fk);
    }
}
