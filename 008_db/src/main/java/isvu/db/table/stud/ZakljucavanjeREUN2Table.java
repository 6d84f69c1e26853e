/*
 * Describes zakljucavanjeREUN2: seven columns, a five-column primary key, and two foreign keys,
 * one to orgJed and one to elUstNastVU.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zakljucavanjeREUN2: one row per sifVU, sifVrZakljucavanje, sifOrgjed, akGodina and
 * rbrElUstNast, with a foreign key to each of its orgJed, elUstNastVU rows.
 */
public class ZakljucavanjeREUN2Table extends DbTable {

    public ZakljucavanjeREUN2Table() {
        setName("zakljucavanjeREUN2");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrZakljucavanje", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgjed", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // oznElUstNast and oznZakljucan are one-character CHAR columns outside the primary key.
        // oznElUstNast still takes part in the elUstNastVU key.
        addDbField(new DbField(Types.CHAR, "oznElUstNast", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));

        addPrimKey("sifVU");
        addPrimKey("sifVrZakljucavanje");
        addPrimKey("sifOrgjed");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");

        // sifOrgjed is spelled with a lower-case j here and is paired with orgJed's sifOrgJed.
        // Each side of the pair must match its own table's spelling.
        ForeignKey fk = new ForeignKey("fkZakljucavanjeREUN2OrgJed", "zakljucavanjeREUN2", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgjed", "sifOrgJed"));
        addForKey(fk);

        // The elUstNastVU key pairs oznElUstNast and sifVU. It does not use the key column
        // rbrElUstNast.
        fk = new ForeignKey("fkZakljucavanjeREUN2ElUstNastVU", "zakljucavanjeREUN2", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
