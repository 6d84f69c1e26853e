/*
 * Defines potvrdaVU, one row per sifPotvrda and sifVU with two one-character columns, and ties
 * sifPotvrda to potvrda and sifVU to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table potvrdaVU: one row per sifPotvrda and sifVU, with a foreign key to each of its orgJed and
 * potvrda rows.
 */
public class PotvrdaVUTable extends DbTable {

    public PotvrdaVUTable() {
        setName("potvrdaVU");

        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "aktivnaNaVU", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "koristiSvrhu", true, 1, 1, false));

        addPrimKey("sifPotvrda");
        addPrimKey("sifVU");

        // As in ParamVUTable, sifVU is matched to orgJed.sifOrgJed. PotvrdaJezikVUTable in turn
        // references this table on sifPotvrda and sifVU, so its rows refer to rows here.
        ForeignKey fk = new ForeignKey("fkPotvrdaVUOrgJed", "potvrdaVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPotvrdaVUPotvrda", "potvrdaVU", "potvrda", "potvrda");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);
    }
}
