package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of studESI that its wrappers and their callers use, keyed by sifStudESI; each parent
 * (stud) is reached through its own foreign key.
 */
public class StudESITable extends DbTable {

    public StudESITable() {
        setName("studESI");

        addDbField(new DbField(Types.INTEGER, "sifStudESI", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "ESI", true, 255, 0, true));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));

        addPrimKey("sifStudESI");

        ForeignKey fk = new ForeignKey("fkStudESIStud", "studESI", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
