/*
 * Describes tipIndeksStupac, which gives each rbrStupac a colWidth and an oznTipIndeks. That
 * column has a foreign key to tipIndeks.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table tipIndeksStupac: one row per rbrStupac, with a foreign key to each of its tipIndeks rows.
 */
public class TipIndeksStupacTable extends DbTable {

    public TipIndeksStupacTable() {
        setName("tipIndeksStupac");

        addDbField(new DbField(Types.SMALLINT, "rbrStupac", false, 2, "#0", false));
        // The pattern "######0.00" keeps two digits after the point, which matches the scale of 2
        // passed before it.
        addDbField(new DbField(Types.DECIMAL, "colWidth", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "oznTipIndeks", true, 10, 0, true));

        // rbrStupac alone is the key, so two tipIndeks values cannot both have a row with
        // rbrStupac 1; the numbers are unique across the whole table, not per oznTipIndeks.
        addPrimKey("rbrStupac");

        ForeignKey fk = new ForeignKey("fkTipIndeksStupacTipIndeks", "tipIndeksStupac", "tipIndeks", "tipIndeks");
        fk.addKeyPair(new KeyPair("oznTipIndeks", "oznTipIndeks"));
        addForKey(fk);
    }
}
