/*
 * Declares mjestoNedomicLista, keyed on sifZupanija alone and holding a place given by oznDrzava
 * and postOzn. It has foreign keys to mjesto and mjestoNedomicGlava.
 */
package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjestoNedomicLista: one row per sifZupanija, with a foreign key to each of its mjesto and
 * mjestoNedomicGlava rows.
 */
public class MjestoNedomicListaTable extends DbTable {

    public MjestoNedomicListaTable() {
        setName("mjestoNedomicLista");

        addDbField(new DbField(Types.SMALLINT, "sifZupanija", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));

        // With sifZupanija as the whole key, each zupanija can name only one place here; a second
        // row for the same sifZupanija would clash with the first.
        addPrimKey("sifZupanija");

        // The mjesto key matches on oznDrzava and postOzn together, and neither of them is part of
        // this table's key.
        ForeignKey fk = new ForeignKey("fkMjestoNedomicListaMjesto", "mjestoNedomicLista", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkMjestoNedomicListaMjestoNedomicGlava", "mjestoNedomicLista", "mjestoNedomicGlava", "mjestoNedomicGlava");
        fk.addKeyPair(new KeyPair("sifZupanija", "sifZupanija"));
        addForKey(fk);
    }
}
