/*
 * Declares rokRazred, a three-column table in which every column is part of the key: sifVU,
 * akGodina and rbrRok. There are no other data columns.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokRazred: one row per sifVU, akGodina and rbrRok, with a foreign key to each
 * of its orgJed rows.
 */
public class RokRazredTable extends DbTable {

    public RokRazredTable() {
        setName("rokRazred");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 2, "#0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrRok");

        // orgJed names its column sifOrgJed, so the pair maps sifVU here onto it. KeyPair always
        // takes this table's column first.
        ForeignKey fk = new ForeignKey("fkRokRazredOrgJed", "rokRazred", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
