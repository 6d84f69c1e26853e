/*
 * Declares dozvPromjenaStatUpPred, keyed on a pair of statUpPred codes, sifStatUpPredStari and
 * sifStatUpPredNovi, so each ordered pair appears only once, with opisUvjetPromjena as its only
 * other column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvPromjenaStatUpPred: one row per sifStatUpPredStari and sifStatUpPredNovi, with a foreign key to each of its statUpPredStari, statUpPredNovi rows.
 */
public class DozvPromjenaStatUpPredTable extends DbTable {

    public DozvPromjenaStatUpPredTable() {
        setName("dozvPromjenaStatUpPred");

        addDbField(new DbField(Types.SMALLINT, "sifStatUpPredStari", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPredNovi", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisUvjetPromjena", true, 150, 0, false));

        addPrimKey("sifStatUpPredStari");
        addPrimKey("sifStatUpPredNovi");

        // Both foreign keys target statUpPred and are told apart only by the fourth argument,
        // statUpPredStari here and statUpPredNovi below; each maps its own column onto
        // sifStatUpPred.
        ForeignKey fk = new ForeignKey("fkDozvPromjenaStatUpPredStatUpPredStari", "dozvPromjenaStatUpPred", "statUpPred", "statUpPredStari");
        fk.addKeyPair(new KeyPair("sifStatUpPredStari", "sifStatUpPred"));
        addForKey(fk);

        fk = new ForeignKey("fkDozvPromjenaStatUpPredStatUpPredNovi", "dozvPromjenaStatUpPred", "statUpPred", "statUpPredNovi");
        fk.addKeyPair(new KeyPair("sifStatUpPredNovi", "sifStatUpPred"));
        addForKey(fk);
    }
}
