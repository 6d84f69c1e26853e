/*
 * Describes the diplRok table to the DbTable base through calls made in its constructor, in a
 * fixed order: the table name, then three columns, then a two-column primary key, then two foreign
 * keys. Every key refers to columns only by the strings given to addDbField, so renaming a column
 * means renaming it in each of those calls too.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplRok: one row per sifSmjer and sifVU, with a foreign key to each of its smjer and
 * orgJed rows.
 */
public class DiplRokTable extends DbTable {

    public DiplRokTable() {
        setName("diplRok");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDiplRok", true));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkDiplRokSmjer", "diplRok", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplRokOrgJed", "diplRok", "orgJed", "orgJed");
        // orgJed is matched on its sifOrgJed column, so each sifVU value here must exist there as
        // an organisational-unit code.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
