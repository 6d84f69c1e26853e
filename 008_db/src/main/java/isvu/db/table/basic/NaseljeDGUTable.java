/*
 * Gives the DbTable base the layout of naseljeDGU. The constructor sets the name, registers five
 * columns, keys rows on the text column jedIdNaselje and links jedIdOpcina to gradOpcinaDGU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table naseljeDGU: one row per jedIdNaselje, with a foreign key to each of its gradOpcinaDGU
 * rows.
 */
public class NaseljeDGUTable extends DbTable {

    public NaseljeDGUTable() {
        setName("naseljeDGU");

        addDbField(new DbField(Types.CHAR, "nazivNaselja", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "idNaselje", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "jedIdNaselje", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "jedIdOpcina", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));

        // The key is the 40-character text code. The INTEGER column idNaselje is only an ordinary
        // column, so it does not identify a row here.
        addPrimKey("jedIdNaselje");

        // jedIdOpcina is not part of this table's key, but it is the whole join to gradOpcinaDGU.
        ForeignKey fk = new ForeignKey("fkNaseljeDGUGradOpcinaDGU", "naseljeDGU", "gradOpcinaDGU", "gradOpcinaDGU");
        fk.addKeyPair(new KeyPair("jedIdOpcina", "jedIdOpcina"));
        addForKey(fk);
    }
}
