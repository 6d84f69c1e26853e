/*
 * Declares vrNastAkGodVU, keyed by sifVrNastAkGodVU. It links to orgJed through sifVU and to
 * vrNast through oznVrNast. It also holds an akGodinaOd column, a norNasGrupa column and three
 * DECIMAL columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrNastAkGodVU: one row per sifVrNastAkGodVU, with a foreign key to each of its orgJed and
 * vrNast rows.
 */
public class VrNastAkGodVUTable extends DbTable {

    public VrNastAkGodVUTable() {
        setName("vrNastAkGodVU");

        addDbField(new DbField(542734, "sifVrNastAkGodVU", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "normaSat", true, 2, 1, "###0.000", false));
        addDbField(new DbField(Types.SMALLINT, "norNasGrupa", true, 4, "###0", false));
        // ponderOrigNast and ponderRepetNast share the sizing arguments 7 and 3 and the format
        // '##0.000', which shows three places after the point.
        addDbField(new DbField(Types.DECIMAL, "ponderOrigNast", true, 7, 3, "##0.000", false));
        addDbField(new DbField(Types.DECIMAL, "ponderRepetNast", true, 7, 3, "##0.000", false));

        addPrimKey("sifVrNastAkGodVU");

        ForeignKey fk = new ForeignKey("fkVrNastAkGodVUOrgJed", "vrNastAkGodVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // oznVrNast is declared here as CHAR of length 3, with the same trailing arguments as the
        // primary-key column of vrNast it is paired with.
        fk = new ForeignKey("fkVrNastAkGodVUVrNast", "vrNastAkGodVU", "vrNast", "vrNast");
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
    }
}
