/*
 * Describes a table with one row per academic year and sifVU, holding a single one-character
 * zakljucan column. It has one foreign key that matches sifVU to sifOrgJed in orgJed.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zakljucanNP: one row per akGodina and sifVU, with a foreign key to each of its orgJed
 * rows.
 */
public class ZakljucanNPTable extends DbTable {

    public ZakljucanNPTable() {
        setName("zakljucanNP");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "zakljucan", true, 1, 1, false));

        // Both columns form the key, so each sifVU has at most one row per year.
        addPrimKey("akGodina");
        addPrimKey("sifVU");

        // Only sifVU is checked against orgJed, and the year has no parent table.
        ForeignKey fk = new ForeignKey("fkZakljucanNPOrgJed", "zakljucanNP", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
