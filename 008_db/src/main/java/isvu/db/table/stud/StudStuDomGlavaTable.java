/*
 * Describes studStuDomGlava, a header keyed on sifVU, sifUstanova and akGodina that studStuDom2
 * rows reference. Both code columns point at orgJed's sifOrgJed. The role names vu and orgJed keep
 * the two keys on the same table apart.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStuDomGlava: one row per sifVU, sifUstanova and akGodina, with a foreign
 * key to each of its vu, orgJed rows.
 */
public class StudStuDomGlavaTable extends DbTable {

    public StudStuDomGlavaTable() {
        setName("studStuDomGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("sifUstanova");
        addPrimKey("akGodina");

        // The third argument names the referenced table, orgJed. The fourth gives the role, vu. In
        // the next key both of these arguments are orgJed.
        ForeignKey fk = new ForeignKey("fkStudStuDomGlavaVu", "studStuDomGlava", "orgJed", "vu");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStuDomGlavaOrgJed", "studStuDomGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);
    }
}
