package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranDvorana: one row per sifDvorana, with a foreign key to each of its dvorana rows.
 */
public class OgranDvoranaTable extends DbTable {

    public OgranDvoranaTable() {
        setName("ogranDvorana");

        addDbField(new DbField(Types.INTEGER, "sifDvorana", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "praviloRasp", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPravilo", true, 6, "#####0", false));

        addPrimKey("sifDvorana");

        ForeignKey fk = new ForeignKey("fkOgranDvoranaDvorana", "ogranDvorana", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);
    }
}
