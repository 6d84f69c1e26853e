/*
 * Describes mrezaUni, keyed by the numeric sifMrezaUni. It holds a text code oznMrezaUni, a name,
 * an aktivna column and a sifProgramLL linked to programLL.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mrezaUni: one row per sifMrezaUni, with a foreign key to each of its programLL rows.
 */
public class MrezaUniTable extends DbTable {

    public MrezaUniTable() {
        setName("mrezaUni");

        addDbField(new DbField(Types.SMALLINT, "sifMrezaUni", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznMrezaUni", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazMrezaUni", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", true, 4, "###0", false));

        addPrimKey("sifMrezaUni");

        // sifProgramLL is the only column in the programLL key, and its name is the same on both
        // sides.
        ForeignKey fk = new ForeignKey("fkMrezaUniProgramLL", "mrezaUni", "programLL", "programLL");
        fk.addKeyPair(new KeyPair("sifProgramLL", "sifProgramLL"));
        addForKey(fk);
    }
}
