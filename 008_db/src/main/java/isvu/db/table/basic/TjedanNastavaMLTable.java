/*
 * Describes a table of per-language napomena text for each tjedanNastava row. The constructor adds
 * five columns that name a teaching week, plus oznJezik and the text, and keys on all six. It then
 * adds foreign keys to jezik and to tjedanNastava.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table napomenaTjedanNastava: one row per akGodina, oznElUstNast, rbrElUstNast, rbrTjedan, sifVU and
 * oznJezik, with a foreign key to each of its jezik and tjedanNastava rows.
 */
public class TjedanNastavaMLTable extends DbTable {

    public TjedanNastavaMLTable() {
        // The name passed to setName, and as the table in both foreign keys, is
        // napomenaTjedanNastava, while the constraint names use TjedanNastavaML.
        setName("napomenaTjedanNastava");

        // akGodina, oznElUstNast, rbrElUstNast and sifVU are declared the same way as in
        // tjedanNastavaGlava.
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));

        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrTjedan");
        addPrimKey("sifVU");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkTjedanNastavaMLJezik", "napomenaTjedanNastava", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // tjedanNastava is matched on all five key columns other than oznJezik, so each note
        // belongs to exactly one week row and one language.
        fk = new ForeignKey("fkTjedanNastavaMLTjedanNastava", "napomenaTjedanNastava", "tjedanNastava", "tjedanNastava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrTjedan", "rbrTjedan"));
        addForKey(fk);
    }
}
