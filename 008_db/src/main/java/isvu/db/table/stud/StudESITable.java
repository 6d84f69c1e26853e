/*
 * Declares studESI, keyed by the single column sifStudESI, with optional ESI and JMBAG columns. A
 * reference to stud runs through JMBAG.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studESI: one row per sifStudESI, with a foreign key to each of its stud rows.
 */
public class StudESITable extends DbTable {

    public StudESITable() {
        setName("studESI");

        addDbField(new DbField(542734, "sifStudESI", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "ESI", true, 255, 0, true));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));

        addPrimKey("sifStudESI");

        // JMBAG is neither in the key nor required, so several studESI rows may point at the same
        // stud row.
        ForeignKey fk = new ForeignKey("fkStudESIStud", "studESI", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
