/*
 * Defines praviloIzlazRok in its constructor: seven columns, sifPraviloIzlazRok as the only
 * primary key column, and one foreign key from sifVU to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloIzlazRok: one row per sifPraviloIzlazRok, with a foreign key to each of its orgJed
 * rows.
 */
public class PraviloIzlazRokTable extends DbTable {

    public PraviloIzlazRokTable() {
        setName("praviloIzlazRok");

        addDbField(new DbField(542734, "sifPraviloIzlazRok", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "samoStudomat", true, 1, 1, false));
        // In several other tables here sifVU has the flag after the name set to true. In this
        // table it is false, as on the two date columns and maxBrIzlazRok.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // Date columns use the shorter DbField constructor, which takes no width or pattern.
        addDbField(new DbField(Types.DATE, "datumRokOd", false));
        addDbField(new DbField(Types.DATE, "datumRokDo", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrIzlazRok", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisPraviloIzlazRok", true, 255, 0, false));

        addPrimKey("sifPraviloIzlazRok");

        ForeignKey fk = new ForeignKey("fkPraviloIzlazRokOrgJed", "praviloIzlazRok", "orgJed", "orgJed");
        // The referenced column is sifOrgJed, so sifVU here is matched against orgJed although the
        // names differ.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
