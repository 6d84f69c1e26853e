/*
 * Registers the diplSmjer2 table with the DbTable base: four key columns, three CHAR columns of
 * size 40 and three foreign keys. sifVU takes part in all three keys, each time paired with a
 * differently named column or a different set of partners.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplSmjer2: one row per sifVU, akGodina, rbrElUstNastIzbor and sifSmjer, with a foreign
 * key to each of its diplSmjerGlava, smjer and orgJed rows.
 */
public class DiplSmjer2Table extends DbTable {

    public DiplSmjer2Table() {
        setName("diplSmjer2");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastIzbor", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "izborZakljucen", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "kolicinaBira", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "stoBira", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNastIzbor");
        addPrimKey("sifSmjer");

        // diplSmjerGlava is matched on three columns, so akGodina here must agree with a head row
        // for the same sifVU and sifSmjer.
        ForeignKey fk = new ForeignKey("fkDiplSmjer2DiplSmjerGlava", "diplSmjer2", "diplSmjerGlava", "diplSmjerGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The smjer key repeats two of the three columns of the diplSmjerGlava key, so sifVU and
        // sifSmjer are checked against both tables.
        fk = new ForeignKey("fkDiplSmjer2Smjer", "diplSmjer2", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDiplSmjer2OrgJed", "diplSmjer2", "orgJed", "orgJed");
        // Here sifVU is paired with sifOrgJed, whereas it keeps its own name in the two keys
        // above.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
