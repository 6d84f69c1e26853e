/*
 * Builds, in its constructor, the columns, composite primary key and foreign key that describe the
 * kompIzvPred table to the DbTable base. Everything is registered once, at construction, and
 * nothing is read back here.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kompIzvPred: one row per sifPred, rbrIzvedba and rbrKompIzvPred, with a foreign key to
 * each of its izvPred rows.
 */
public class KompIzvPredTable extends DbTable {

    public KompIzvPredTable() {
        setName("kompIzvPred");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        // The pattern ##0.0 has three integer places and one fixed decimal, four digits in all,
        // which matches the 4 and 1 passed before it. Under DecimalFormat pattern rules, 7 shows
        // as 7.0 and 12.5 as 12.5.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "trajeElUstNast", true, 2, "#0", false));

        // The key is the three leading fields, each declared with false after its name, where the
        // three other fields pass true.
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");

        // Only the first two key columns link to izvPred, so several rows that differ in
        // rbrKompIzvPred can point to one izvPred row.
        ForeignKey fk = new ForeignKey("fkKompIzvPredIzvPred", "kompIzvPred", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);
    }
}
