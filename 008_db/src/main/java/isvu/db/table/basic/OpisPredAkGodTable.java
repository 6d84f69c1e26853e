/*
 * Declares opisPredAkGod in its constructor: one opisPred column of width 2000, the widest in
 * these tables, under a three-column key linked to jezik and predAkGod.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table opisPredAkGod: one row per akGodina, oznJezik and sifPred, with a foreign key to each of
 * its jezik and predAkGod rows.
 */
public class OpisPredAkGodTable extends DbTable {

    public OpisPredAkGodTable() {
        setName("opisPredAkGod");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisPred", true, 2000, 0, false));

        addPrimKey("akGodina");
        addPrimKey("oznJezik");
        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkOpisPredAkGodJezik", "opisPredAkGod", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // The predAkGod link pairs sifPred and akGodina, in the opposite order to the primary key;
        // e.g. a row for sifPred 12 in akGodina 2020 needs a predAkGod row holding both values.
        fk = new ForeignKey("fkOpisPredAkGodPredAkGod", "opisPredAkGod", "predAkGod", "predAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
