/*
 * Declares the tjedanNastavaGlava2 table for DbTable: five columns, four of which form the primary
 * key, and two foreign keys over three of those key columns.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table tjedanNastavaGlava2: one row per akGodina, sifVU, oznElUstNast and rbrElUstNast, with a
 * foreign key to each of its orgJed and rbrElUstNastRole rows.
 */
public class TjedanNastavaGlava2Table extends DbTable {

    public TjedanNastavaGlava2Table() {
        setName("tjedanNastavaGlava2");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // rbrElUstNast has length 1 with pattern '0', a single digit place.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznZakljucan", true, 1, 1, false));

        addPrimKey("akGodina");
        addPrimKey("sifVU");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");

        // As in the other tables here, sifVU maps onto sifOrgJed in orgJed.
        ForeignKey fk = new ForeignKey("fkTjedanNastavaGlava2OrgJed", "tjedanNastavaGlava2", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // The referenced table is rbrElUstNast, the same name as a column here, and the fourth
        // argument is rbrElUstNastRole. Both columns in the pairs keep their names. akGodina is in
        // the primary key but in neither foreign key.
        fk = new ForeignKey("fkTjedanNastavaGlava2RbrElUstNastRole", "tjedanNastavaGlava2", "rbrElUstNast", "rbrElUstNastRole");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
