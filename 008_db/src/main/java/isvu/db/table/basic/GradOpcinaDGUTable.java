/*
 * Declares gradOpcinaDGU, keyed by the text column jedIdOpcina, with a link from jedIdZupanija to
 * zupanijaDGU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table gradOpcinaDGU: one row per jedIdOpcina, with a foreign key to each of its zupanijaDGU
 * rows.
 */
public class GradOpcinaDGUTable extends DbTable {

    public GradOpcinaDGUTable() {
        setName("gradOpcinaDGU");

        addDbField(new DbField(Types.CHAR, "jedIdZupanija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazivOpcine", true, 150, 0, false));
        // idOpcina is an integer column outside the key. The primary key is the text column
        // jedIdOpcina, which is declared after it.
        addDbField(new DbField(Types.INTEGER, "idOpcina", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "jedIdOpcina", false, 40, 0, false));

        addPrimKey("jedIdOpcina");

        // jedIdZupanija is declared with true as its third argument, unlike every key column, and
        // it is the only column this constraint uses.
        ForeignKey fk = new ForeignKey("fkGradOpcinaDGUZupanijaDGU", "gradOpcinaDGU", "zupanijaDGU", "zupanijaDGU");
        fk.addKeyPair(new KeyPair("jedIdZupanija", "jedIdZupanija"));
        addForKey(fk);
    }
}
