/*
 * Describes AAIPovezanostGlava: a two-column key of unit and connection type with no other
 * columns, checked against orgJed and AAIVrstaPovezanost.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table AAIPovezanostGlava: one row per sifVU and sifVrPovezanost, with a foreign key to each of
 * its orgJed and AAIVrstaPovezanost rows.
 */
public class AAIPovezanostGlavaTable extends DbTable {

    public AAIPovezanostGlavaTable() {
        setName("AAIPovezanostGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPovezanost", false, 6, "#####0", false));

        // AAIPovezanost points at this table through the same two columns, so a row for a given
        // unit and type must exist here before any AAIPovezanost rows for them.
        addPrimKey("sifVU");
        addPrimKey("sifVrPovezanost");

        ForeignKey fk = new ForeignKey("fkAAIPovezanostGlavaOrgJed", "AAIPovezanostGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkAAIPovezanostGlavaAAIVrstaPovezanost", "AAIPovezanostGlava", "AAIVrstaPovezanost", "AAIVrstaPovezanost");
        fk.addKeyPair(new KeyPair("sifVrPovezanost", "sifVrPovezanost"));
        addForKey(fk);
    }
}
