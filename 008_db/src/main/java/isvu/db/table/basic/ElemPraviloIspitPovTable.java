/*
 * Declares elemPraviloIspitPov, keyed by its own code. A non-key column links each row to
 * praviloIspitPov, and the table holds a two-digit count and a text action code.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table elemPraviloIspitPov: one row per sifElemPraviloIspitPov, with a foreign key to each of its
 * praviloIspitPov rows.
 */
public class ElemPraviloIspitPovTable extends DbTable {

    public ElemPraviloIspitPovTable() {
        setName("elemPraviloIspitPov");

        addDbField(new DbField(542734, "sifElemPraviloIspitPov", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzlazNaIspit", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznAkcija", true, 10, 0, true));
        // sifPraviloIspitPov is outside the primary key and is the only column used by the
        // praviloIspitPov constraint below.
        addDbField(new DbField(Types.INTEGER, "sifPraviloIspitPov", true, 4, "###0", false));

        addPrimKey("sifElemPraviloIspitPov");

        ForeignKey fk = new ForeignKey("fkElemPraviloIspitPovPraviloIspitPov", "elemPraviloIspitPov", "praviloIspitPov", "praviloIspitPov");
        fk.addKeyPair(new KeyPair("sifPraviloIspitPov", "sifPraviloIspitPov"));
        addForKey(fk);
    }
}
