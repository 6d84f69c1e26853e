/*
 * Declares the dozvVrDan table to the DbTable layer. The constructor names the table, adds two
 * integer code columns, makes the pair the primary key, and links each column on its own to a
 * separate lookup table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvVrDan: one row per sifVrOrgJed and sifVrDan, with a foreign key to each of its
 * vrOrgJed and vrDan rows.
 */
public class DozvVrDanTable extends DbTable {

    public DozvVrDanTable() {
        setName("dozvVrDan");

        addDbField(new DbField(Types.INTEGER, "sifVrOrgJed", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrDan", false, 2, "#0", false));

        addPrimKey("sifVrOrgJed");
        addPrimKey("sifVrDan");

        // Each KeyPair pairs a column of this table with a column of the target table. The
        // constraint and key calls refer to columns only by their name strings, so renaming a
        // column means renaming it in every one of these strings.
        ForeignKey fk = new ForeignKey("fkDozvVrDanVrOrgJed", "dozvVrDan", "vrOrgJed", "vrOrgJed");
        fk.addKeyPair(new KeyPair("sifVrOrgJed", "sifVrOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkDozvVrDanVrDan", "dozvVrDan", "vrDan", "vrDan");
        fk.addKeyPair(new KeyPair("sifVrDan", "sifVrDan"));
        addForKey(fk);
    }
}
