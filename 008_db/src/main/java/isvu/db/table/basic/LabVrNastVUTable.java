/*
 * Describes labVrNastVU, keyed by the ten-character code oznLabVrNastVU, with an ordinal
 * rbrLabVrNastVU and a sifVU column linked to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table labVrNastVU: one row per oznLabVrNastVU, with a foreign key to each of its orgJed rows.
 */
public class LabVrNastVUTable extends DbTable {

    public LabVrNastVUTable() {
        setName("labVrNastVU");

        addDbField(new DbField(Types.CHAR, "oznLabVrNastVU", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrLabVrNastVU", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("oznLabVrNastVU");

        ForeignKey fk = new ForeignKey("fkLabVrNastVUOrgJed", "labVrNastVU", "orgJed", "orgJed");
        // sifVU is the only column in the orgJed key and is renamed sifOrgJed on the orgJed side.
        // It passes true after its name, unlike the key column.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
