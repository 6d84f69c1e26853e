/*
 * Defines predAkGod, with one row per sifPred and akGodina, a deaktivacijaOslob column, and a
 * foreign key from sifPred to pred. No reference limits akGodina, so one pred row can own one row
 * per akGodina value.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predAkGod: one row per sifPred and akGodina, with a foreign key to each of its pred rows.
 */
public class PredAkGodTable extends DbTable {

    public PredAkGodTable() {
        setName("predAkGod");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "deaktivacijaOslob", true, 40, 0, false));

        addPrimKey("sifPred");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkPredAkGodPred", "predAkGod", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
