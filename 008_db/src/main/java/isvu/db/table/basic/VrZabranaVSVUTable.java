/*
 * Declares the vrZabranaVSVU table, a link table that holds only its two key columns, sifVU and
 * sifVrZabranaVs. Each of these columns is also a foreign key to a different table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrZabranaVSVU: one row per sifVU and sifVrZabranaVs, with a foreign key to each of its orgJed
 * and vrZabranaVS rows.
 */
public class VrZabranaVSVUTable extends DbTable {

    public VrZabranaVSVUTable() {
        setName("vrZabranaVSVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrZabranaVs", false, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("sifVrZabranaVs");

        // The column names differ across this link: this table's sifVU is matched against orgJed's
        // sifOrgJed, not against a column called sifVU.
        ForeignKey fk = new ForeignKey("fkVrZabranaVSVUOrgJed", "vrZabranaVSVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // sifVrZabranaVs keeps the same name on both sides of this key.
        fk = new ForeignKey("fkVrZabranaVSVUVrZabranaVS", "vrZabranaVSVU", "vrZabranaVS", "vrZabranaVS");
        fk.addKeyPair(new KeyPair("sifVrZabranaVs", "sifVrZabranaVs"));
        addForKey(fk);
    }
}
