/*
 * Declares the slicanPred table to the DbTable model. The constructor sets the name, then the four
 * columns, then a primary key made of two columns, then two foreign keys into pred. The key
 * columns are named by string, so renaming a field means renaming it in addPrimKey and in every
 * KeyPair as well.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table slicanPred: one row per sifPredStari and sifPredNovi, with a foreign key to each of its
 * predStari and predNovi rows.
 */
public class SlicanPredTable extends DbTable {

    public SlicanPredTable() {
        setName("slicanPred");

        addDbField(new DbField(Types.INTEGER, "sifPredStari", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPredNovi", false, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "tezina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "moraBitiPolozen", true, 1, 0, false));

        addPrimKey("sifPredStari");
        addPrimKey("sifPredNovi");

        // pred is referenced twice. The third argument stays pred in both references, while the
        // fourth (predStari here, predNovi below) tells them apart. Each KeyPair puts this table's
        // column first and pred's sifPred second.
        ForeignKey fk = new ForeignKey("fkSlicanPredPredStari", "slicanPred", "pred", "predStari");
        fk.addKeyPair(new KeyPair("sifPredStari", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkSlicanPredPredNovi", "slicanPred", "pred", "predNovi");
        fk.addKeyPair(new KeyPair("sifPredNovi", "sifPred"));
        addForKey(fk);
    }
}
