/*
 * Declares smjerKalendarAnketa with a five-column key and two foreign keys. One reaches
 * kalendarAnketa through five column pairs, one of which uses a non-key column. The other reaches
 * smjer through sifVU and sifSmjer. Every key column except sifAnketa's partners is shared with
 * one of the two references.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjerKalendarAnketa: one row per sifVU, akGodina, rbrElUstNast, sifSmjer and sifAnketa, with a
 * foreign key to each of its kalendarAnketa and smjer rows.
 */
public class SmjerKalendarAnketaTable extends DbTable {

    public SmjerKalendarAnketaTable() {
        setName("smjerKalendarAnketa");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        // oznElustNast is not part of the primary key and is declared with true as its third
        // argument. It is still one of the five pairs in the kalendarAnketa reference, so that
        // reference depends on a column outside the key.
        addDbField(new DbField(Types.CHAR, "oznElustNast", true, 1, 1, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifSmjer");
        addPrimKey("sifAnketa");

        // sifVU is matched to kalendarAnketa's sifOrgJed, not to a column of the same name. The
        // pairs are listed in a different order from the key columns, so keep each pair's two
        // names together when editing.
        ForeignKey fk = new ForeignKey("fkSmjerKalendarAnketaKalendarAnketa", "smjerKalendarAnketa", "kalendarAnketa", "kalendarAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElustNast", "oznElustNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        // The same two-pair reference to smjer that smjerK, smjerPPG and smjerSTEM use.
        fk = new ForeignKey("fkSmjerKalendarAnketaSmjer", "smjerKalendarAnketa", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
