/*
 * Declares grupaZaNast, keyed by sifVU, akGodina, oznVrNast and oznGrupa. sifVU and oznVrNast
 * together link to vrNastVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table grupaZaNast: one row per sifVU, akGodina, oznVrNast and oznGrupa, with a foreign key to each of its vrNastVU rows.
 */
public class GrupaZaNastTable extends DbTable {

    public GrupaZaNastTable() {
        setName("grupaZaNast");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        // oznVrNastNad and oznGrupaNad are outside the key and take part in no constraint here.
        addDbField(new DbField(Types.CHAR, "oznVrNastNad", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznGrupaNad", true, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznVrNast");
        addPrimKey("oznGrupa");

        // The constraint pairs sifVU and oznVrNast with the same-named vrNastVU columns. akGodina
        // and oznGrupa are not linked.
        ForeignKey fk = new ForeignKey("fkGrupaZaNastVrNastVU", "grupaZaNast", "vrNastVU", "vrNastVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
    }
}
