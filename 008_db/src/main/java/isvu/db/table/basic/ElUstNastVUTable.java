/*
 * Declares elUstNastVU, keyed by an elUstNast code together with a sifVU code. It links to orgJed
 * and to elUstNast, and carries two year columns outside the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table elUstNastVU: one row per oznElUstNast and sifVU, with a foreign key to each of its orgJed
 * and elUstNast rows.
 */
public class ElUstNastVUTable extends DbTable {

    public ElUstNastVUTable() {
        setName("elUstNastVU");

        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // akGodinaOd and akGodinaDo are four-digit year columns outside the primary key, and
        // neither takes part in any constraint.
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));

        addPrimKey("oznElUstNast");
        addPrimKey("sifVU");

        // sifVU is paired with orgJed's sifOrgJed because the target column has a different name;
        // the KeyPair states both names explicitly.
        ForeignKey fk = new ForeignKey("fkElUstNastVUOrgJed", "elUstNastVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkElUstNastVUElUstNast", "elUstNastVU", "elUstNast", "elUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);
    }
}
