/*
 * Describes the nazPred table to DbTable from the constructor. It sets the table name, adds three
 * columns and a two-column primary key, and adds two foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazPred: the texts of a pred row in each language (oznJezik).
 */
public class NazPredTable extends DbTable {

    public NazPredTable() {
        setName("nazPred");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazPred", true, 150, 0, false));

        // The key pairs sifPred with oznJezik, so one pred row can hold one text per language. For
        // example, sifPred 12 under "hr" and under "en" is two distinct rows.
        addPrimKey("sifPred");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazPredPred", "nazPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
        fk = new ForeignKey("fkNazPredJezik", "nazPred", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
