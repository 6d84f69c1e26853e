package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studRaspProvjeraKP: one row per JMBAG and sifTerminProvjeraKP, with a foreign key to each of
 * its stud and terminProvjeraKP rows.
 */
public class StudRaspProvjeraKPTable extends DbTable {

    public StudRaspProvjeraKPTable() {
        setName("studRaspProvjeraKP");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifTerminProvjeraKP", false, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifTerminProvjeraKP");

        ForeignKey fk = new ForeignKey("fkStudRaspProvjeraKPStud", "studRaspProvjeraKP", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkStudRaspProvjeraKPTerminProvjeraKP", "studRaspProvjeraKP", "terminProvjeraKP", "terminProvjeraKP");
        fk.addKeyPair(new KeyPair("sifTerminProvjeraKP", "sifTerminProvjeraKP"));
        addForKey(fk);
    }
}
