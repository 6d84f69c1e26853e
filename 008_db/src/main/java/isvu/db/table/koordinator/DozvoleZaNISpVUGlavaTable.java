/*
 * Declares dozvoleZaNISpVUGlava with a primary key of akGodina and sifVU and one foreign key,
 * which matches sifVU to orgJed.sifOrgJed. akGodina is part of no foreign key.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvoleZaNISpVUGlava: one row per akGodina and sifVU, with a foreign key to each of its
 * orgJed rows.
 */
public class DozvoleZaNISpVUGlavaTable extends DbTable {

    public DozvoleZaNISpVUGlavaTable() {
        setName("dozvoleZaNISpVUGlava");

        // akGodina is a SMALLINT of width 4 with the pattern ###0, which has one position for each
        // digit of the width.
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkDozvoleZaNISpVUGlavaOrgJed", "dozvoleZaNISpVUGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
