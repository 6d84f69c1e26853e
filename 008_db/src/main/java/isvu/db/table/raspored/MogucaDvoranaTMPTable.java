/*
 * Describes a two-column table keyed by sifDvorana. Its one foreign key points at dvorana, so each
 * row names a hall and one uvjetDvorana number.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table mogucaDvoranaTMP: the halls a free hall search may use, with a foreign key to its dvorana row.
 */
public class MogucaDvoranaTMPTable extends DbTable {

    public MogucaDvoranaTMPTable() {
        setName("mogucaDvoranaTMP");

        addDbField(new DbField(Types.INTEGER, "sifDvorana", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "uvjetDvorana", true, 4, "###0", false));

        // Since sifDvorana alone is the key, each hall can be listed only once.
        addPrimKey("sifDvorana");

        ForeignKey fk = new ForeignKey("fkMogucaDvoranaTMPDvorana", "mogucaDvoranaTMP", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);
    }
}
