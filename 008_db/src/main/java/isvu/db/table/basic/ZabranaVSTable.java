/*
 * Declares the zabranaVS table: a zabrana value for each combination of JMBAG, sifVU and
 * sifVrZabranaVs, which together form the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zabranaVS: one row per JMBAG, sifVU and sifVrZabranaVs, with a foreign key to each of its
 * studVU and vrZabranaVS rows.
 */
public class ZabranaVSTable extends DbTable {

    public ZabranaVSTable() {
        setName("zabranaVS");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrZabranaVs", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "zabrana", true, 1, 1, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifVrZabranaVs");

        // JMBAG and sifVU are paired as one foreign key onto studVU, so they refer jointly to a
        // single studVU row rather than each on its own.
        ForeignKey fk = new ForeignKey("fkZabranaVSStudVU", "zabranaVS", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // sifVrZabranaVs, the third key column, is matched on its own against vrZabranaVS.
        fk = new ForeignKey("fkZabranaVSVrZabranaVS", "zabranaVS", "vrZabranaVS", "vrZabranaVS");
        fk.addKeyPair(new KeyPair("sifVrZabranaVs", "sifVrZabranaVs"));
        addForKey(fk);
    }
}
