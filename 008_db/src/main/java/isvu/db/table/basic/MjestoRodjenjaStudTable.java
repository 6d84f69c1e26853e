/*
 * Describes mjestoRodjenjaStud: for each jmbag, a place given as oznDrzavaRodj and postOznRodj. It
 * links to stud through jmbag and to mjesto through the place pair.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjestoRodjenjaStud: one row per jmbag, with a foreign key to each of its
 * stud and mjesto rows.
 */
public class MjestoRodjenjaStudTable extends DbTable {

    public MjestoRodjenjaStudTable() {
        setName("mjestoRodjenjaStud");

        addDbField(new DbField(Types.CHAR, "oznDrzavaRodj", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOznRodj", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "jmbag", false, 10, 0, true));

        addPrimKey("jmbag");

        ForeignKey fk = new ForeignKey("fkMjestoRodjenjaStudStud", "mjestoRodjenjaStud", "stud", "stud");
        // The local column is spelled jmbag and stud's is JMBAG; the KeyPair carries both
        // spellings.
        fk.addKeyPair(new KeyPair("jmbag", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkMjestoRodjenjaStudMjesto", "mjestoRodjenjaStud", "mjesto", "mjesto");
        // The Rodj-suffixed columns map to mjesto's oznDrzava and postOzn, and the two pairs
        // together make one composite key.
        fk.addKeyPair(new KeyPair("oznDrzavaRodj", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznRodj", "postOzn"));
        addForKey(fk);
    }
}
