package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of anketa that its wrappers and their callers use, keyed by sifAnketa; each parent
 * (element) is reached through its own foreign key.
 */
public class AnketaTable extends DbTable {

    public AnketaTable() {
        setName("anketa");

        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "vrIspitanik", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "grupaIspitanik", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "anonimna", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "objavljena", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "objavljenaNaEng", true, 1, 1, false));

        addPrimKey("sifAnketa");

        ForeignKey fk = new ForeignKey("fkAnketaElement", "anketa", "element", "element");
        addForKey(fk);
    }
}
