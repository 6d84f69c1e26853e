/*
 * Declares orgJedAAIImenikVrPovezanost with a primary key of sifOrgJed and sifVrPovezanost. Each
 * row links to an AAIVrstaPovezanost row. It also links, through sifAAIImenik and sifOrgJed
 * together, to an orgJedSeSpajaNaAAIImenik row, whose primary key is exactly those two columns.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table orgJedAAIImenikVrPovezanost: one row per sifOrgJed and sifVrPovezanost, with a foreign key
 * to each of its AAIVrstaPovezanost and orgJedSeSpajaNaAAIImenik rows.
 */
public class OrgJedAAIImenikVrPovezanostTable extends DbTable {

    public OrgJedAAIImenikVrPovezanostTable() {
        setName("orgJedAAIImenikVrPovezanost");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPovezanost", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "odrzavanjeKrozISVU", true, 40, 0, false));
        // sifAAIImenik is not part of the primary key and passes true as the third argument. The
        // second foreign key still matches on it together with sifOrgJed.
        addDbField(new DbField(Types.INTEGER, "sifAAIImenik", true, 6, "#####0", false));

        addPrimKey("sifOrgJed");
        addPrimKey("sifVrPovezanost");

        ForeignKey fk = new ForeignKey("fkOrgJedAAIImenikVrPovezanostAAIVrstaPovezanost", "orgJedAAIImenikVrPovezanost", "AAIVrstaPovezanost", "AAIVrstaPovezanost");
        fk.addKeyPair(new KeyPair("sifVrPovezanost", "sifVrPovezanost"));
        addForKey(fk);

        fk = new ForeignKey("fkOrgJedAAIImenikVrPovezanostOrgJedSeSpajaNaAAIImenik", "orgJedAAIImenikVrPovezanost", "orgJedSeSpajaNaAAIImenik", "orgJedSeSpajaNaAAIImenik");
        // The pairs are listed sifAAIImenik then sifOrgJed, the same order as the primary key of
        // orgJedSeSpajaNaAAIImenik. For example, sifOrgJed 10 with sifAAIImenik 2 must match the
        // row keyed 2, 10 there.
        fk.addKeyPair(new KeyPair("sifAAIImenik", "sifAAIImenik"));
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
