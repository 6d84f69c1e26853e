/*
 * Registers nazVrNast: a three-character code, a language and two text columns, keyed on code plus
 * language. It adds foreign keys to vrNast and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazVrNast: the texts of a vrNast row in each language (oznJezik).
 */
public class NazVrNastTable extends DbTable {

    public NazVrNastTable() {
        setName("nazVrNast");

        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // Each language row carries both a short kratVrNast of up to 10 and a full nazVrNast of up
        // to 150.
        addDbField(new DbField(Types.CHAR, "kratVrNast", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "nazVrNast", true, 150, 0, false));

        addPrimKey("oznVrNast");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazVrNastVrNast", "nazVrNast", "vrNast", "vrNast");
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
        // fk is reused for the jezik key only once the vrNast key has been registered.
        fk = new ForeignKey("fkNazVrNastJezik", "nazVrNast", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
