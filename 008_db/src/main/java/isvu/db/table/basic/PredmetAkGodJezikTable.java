/*
 * Declares predmetAkGodJezik, a table made only of key columns. All three columns are in the
 * primary key and each is also in a foreign key, so a row records only that a jezik row applies to
 * a predAkGod row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predmetAkGodJezik: one row per oznJezik, sifPred and akGod, with a foreign key to each
 * of its jezik and predAkGod rows.
 */
public class PredmetAkGodJezikTable extends DbTable {

    public PredmetAkGodJezikTable() {
        setName("predmetAkGodJezik");

        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGod", false, 4, "###0", false));

        addPrimKey("oznJezik");
        addPrimKey("sifPred");
        addPrimKey("akGod");

        ForeignKey fk = new ForeignKey("fkPredmetAkGodJezikJezik", "predmetAkGodJezik", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkPredmetAkGodJezikPredAkGod", "predmetAkGodJezik", "predAkGod", "predAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        // The pair maps the local akGod onto predAkGod's akGodina, so the column names on the two
        // sides need not match.
        fk.addKeyPair(new KeyPair("akGod", "akGodina"));
        addForKey(fk);
    }
}
