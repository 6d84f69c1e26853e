/*
 * Declares studStuDom with four columns, all part of the primary key, and two foreign keys.
 * sifUstanova maps to sifOrgJed in orgJed, while JMBAG and sifVU together point at studVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStuDom: one row per JMBAG, sifVU, akGodina and sifUstanova, with a foreign key to each of
 * its orgJed and studVU rows.
 */
public class StudStuDomTable extends DbTable {

    public StudStuDomTable() {
        setName("studStuDom");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // sifUstanova joins orgJed under a different column name, so renaming either side also
        // means changing the KeyPair below.
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifUstanova");

        ForeignKey fk = new ForeignKey("fkStudStuDomOrgJed", "studStuDom", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);

        // The studVU key reuses the first two primary-key columns, leaving akGodina in no foreign
        // key.
        fk = new ForeignKey("fkStudStuDomStudVU", "studStuDom", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
