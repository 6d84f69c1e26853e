/*
 * Builds razStudij with thirteen columns and sifRazStudij as the only primary key column. Every
 * column except the key passes true as the third argument, including the four columns that the
 * foreign keys use. The one fk variable is reassigned four times and registered through addForKey
 * each time before the next key is built.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table razStudij: one row per sifRazStudij, with a foreign key to each of its vrStudij,
 * studijProgram, vrDokum and razinaHKO rows.
 */
public class RazStudijTable extends DbTable {

    public RazStudijTable() {
        setName("razStudij");

        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 3, "##0", false));
        // oznVrStudij, oznZavrsetakStudij and oznPds use CHAR width 10 with true as the last
        // argument, the same layout as their counterparts in razStudijOld.
        addDbField(new DbField(Types.CHAR, "oznVrStudij", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nacGenDugiNaz", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "ispisECTS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznZavrsetakStudij", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifStudijProgram", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznPds", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "dugiNazRazStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisRazStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifRazinaHKO", true, 3, "##0", false));

        addPrimKey("sifRazStudij");

        // Each foreign key here has a single key pair whose column name is the same on both sides.
        ForeignKey fk = new ForeignKey("fkRazStudijVrStudij", "razStudij", "vrStudij", "vrStudij");
        fk.addKeyPair(new KeyPair("oznVrStudij", "oznVrStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijStudijProgram", "razStudij", "studijProgram", "studijProgram");
        fk.addKeyPair(new KeyPair("sifStudijProgram", "sifStudijProgram"));
        addForKey(fk);

        fk = new ForeignKey("fkRazStudijVrDokum", "razStudij", "vrDokum", "vrDokum");
        fk.addKeyPair(new KeyPair("sifVrDokum", "sifVrDokum"));
        addForKey(fk);

        // sifRazinaHKO refers to the primary key column of the razinaHKO table that RazinaHKOTable
        // builds.
        fk = new ForeignKey("fkRazStudijKatRazinaHKO", "razStudij", "razinaHKO", "razinaHKO");
        fk.addKeyPair(new KeyPair("sifRazinaHKO", "sifRazinaHKO"));
        addForKey(fk);
    }
}
