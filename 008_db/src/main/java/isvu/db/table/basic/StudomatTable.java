package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of studomat that its wrappers and their callers use, keyed by IPAdresaStudomat; each
 * parent (cPRacunalo) is reached through its own foreign key.
 */
public class StudomatTable extends DbTable {

    public StudomatTable() {
        setName("studomat");

        addDbField(new DbField(Types.CHAR, "IPAdresaStudomat", false, 40, 0, false));

        addPrimKey("IPAdresaStudomat");

        ForeignKey fk = new ForeignKey("fkStudomatCPRacunalo", "studomat", "cPRacunalo", "cPRacunalo");
        fk.addKeyPair(new KeyPair("IPAdresaStudomat", "IP"));
        addForKey(fk);
    }
}
