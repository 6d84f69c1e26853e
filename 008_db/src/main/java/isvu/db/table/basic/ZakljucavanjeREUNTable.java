/*
 * Declares the zakljucavanjeREUN table: an oznZakljucan value per akGodina, oznElUstNast,
 * rbrElUstNast, sifOrgjed and sifVrZakljucavanje, plus sifVU. It links to orgJed by sifOrgjed and
 * to elUstNastVU by oznElUstNast with sifVU. Unlike zakljucavanje, it has no key to
 * vrZakljucavanje.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zakljucavanjeREUN: one row per akGodina, oznElUstNast, rbrElUstNast, sifOrgjed and
 * sifVrZakljucavanje, with a foreign key to each of its orgJed and elUstNastVU rows.
 */
public class ZakljucavanjeREUNTable extends DbTable {

    public ZakljucavanjeREUNTable() {
        setName("zakljucavanjeREUN");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // The column is spelled sifOrgjed, with a lower-case j, and the key pair below maps it
        // onto orgJed's sifOrgJed.
        addDbField(new DbField(Types.INTEGER, "sifOrgjed", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrZakljucavanje", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifOrgjed");
        addPrimKey("sifVrZakljucavanje");

        ForeignKey fk = new ForeignKey("fkZakljucavanjeREUNOrgJed", "zakljucavanjeREUN", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgjed", "sifOrgJed"));
        addForKey(fk);

        // This key combines sifVU, which is outside the primary key, with the key column
        // oznElUstNast. rbrElUstNast is not part of it.
        fk = new ForeignKey("fkZakljucavanjeREUNElUstNastVU", "zakljucavanjeREUN", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
