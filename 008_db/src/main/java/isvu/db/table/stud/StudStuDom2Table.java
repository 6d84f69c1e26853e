/*
 * Describes studStuDom2, which links a student entry (JMBAG with sifVU) to an institution code
 * sifUstanova for one akGodina; all four columns form the primary key. Its foreign keys check the
 * student entry against studVU and the institution against orgJed. A third key checks the sifVU,
 * sifUstanova and akGodina triple against the studStuDomGlava header.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStuDom2: one row per JMBAG, sifVU, sifUstanova and akGodina, with a foreign
 * key to each of its studVU, orgJed, studStuDomGlava rows.
 */
public class StudStuDom2Table extends DbTable {

    public StudStuDom2Table() {
        setName("studStuDom2");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifUstanova");
        addPrimKey("akGodina");

        // JMBAG and sifVU together identify the studVU row, so both go into a single foreign key
        // rather than two separate ones.
        ForeignKey fk = new ForeignKey("fkStudStuDom2StudVU", "studStuDom2", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStuDom2OrgJed", "studStuDom2", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);

        // Uses the header's whole three-column key, which leaves JMBAG as the only column not tied
        // to studStuDomGlava.
        fk = new ForeignKey("fkStudStuDom2StudStuDomGlava", "studStuDom2", "studStuDomGlava", "studStuDomGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifUstanova", "sifUstanova"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
