/*
 * Describes orgJedMrezaUni, a link between orgJed and mrezaUni. Its two key columns each carry
 * their own single-column foreign key, and two further columns hold per-link data.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table orgJedMrezaUni: one row per sifOrgJed and sifMrezaUni, with a foreign key to each of its
 * orgJed and mrezaUni rows.
 */
public class OrgJedMrezaUniTable extends DbTable {

    public OrgJedMrezaUniTable() {
        setName("orgJedMrezaUni");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        // sifMrezaUni is declared SMALLINT while sifOrgJed is INTEGER, though both get width 6 and
        // the pattern #####0.
        addDbField(new DbField(Types.SMALLINT, "sifMrezaUni", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "aktivnaUMrezi", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "orgJedEduGAINDomena", true, 40, 0, false));

        // With both columns as the key, one sifOrgJed may appear with several sifMrezaUni values,
        // but each pair only once.
        addPrimKey("sifOrgJed");
        addPrimKey("sifMrezaUni");

        ForeignKey fk = new ForeignKey("fkOrgJedMrezaUniOrgJed", "orgJedMrezaUni", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkOrgJedMrezaUniMrezaUni", "orgJedMrezaUni", "mrezaUni", "mrezaUni");
        fk.addKeyPair(new KeyPair("sifMrezaUni", "sifMrezaUni"));
        addForKey(fk);
    }
}
