/*
 * Describes studRaspProvjeraKP, a two-column table keyed by sifTerminProvjeraKP and JMBAG, so a
 * student is listed at most once per term. It holds no check columns, so the check is reached
 * through the term's row in terminProvjeraKP. The student is reached through stud.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studRaspProvjeraKP: the term a student is placed in for a check, with foreign keys to its terminProvjeraKP and stud rows.
 */
public class StudRaspProvjeraKPTable extends DbTable {

    public StudRaspProvjeraKPTable() {
        setName("studRaspProvjeraKP");

        addDbField(new DbField(Types.INTEGER, "sifTerminProvjeraKP", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));

        addPrimKey("sifTerminProvjeraKP");
        addPrimKey("JMBAG");

        ForeignKey fk = new ForeignKey("fkStudRaspProvjeraKPTerminProvjeraKP", "studRaspProvjeraKP", "terminProvjeraKP", "terminProvjeraKP");
        fk.addKeyPair(new KeyPair("sifTerminProvjeraKP", "sifTerminProvjeraKP"));
        addForKey(fk);

        fk = new ForeignKey("fkStudRaspProvjeraKPStud", "studRaspProvjeraKP", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);
    }
}
