/*
 * Describes the izvRealiziranaNastavaPredmetiNajuzaOrgJed table, whose seven key columns are its
 * only columns. Each row links a kompIzvPredAkGod entry to a header row in
 * izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava. The two foreign keys share akGodina and
 * rbrElUstNast, so both parents must agree on those values.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvRealiziranaNastavaPredmetiNajuzaOrgJed: one row per rbrElUstNast, rbrIzvedba,
 * rbrKompIzvPred, sifPred, sifVU, akGodina and sifNajuzaOrgJed, with a foreign key to each of its
 * kompIzvPredAkGod and izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava rows.
 */
public class IzvRealiziranaNastavaPredmetiNajuzaOrgJedTable extends DbTable {

    public IzvRealiziranaNastavaPredmetiNajuzaOrgJedTable() {
        setName("izvRealiziranaNastavaPredmetiNajuzaOrgJed");

        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNajuzaOrgJed", false, 6, "#####0", false));

        // The addPrimKey calls follow the field order above, not the order of either foreign key.
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifPred");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifNajuzaOrgJed");

        // This key uses five of the seven key columns. It leaves out sifVU and sifNajuzaOrgJed,
        // which belong to the header key below.
        ForeignKey fk = new ForeignKey("fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedKompIzvPredAkGod", "izvRealiziranaNastavaPredmetiNajuzaOrgJed", "kompIzvPredAkGod", "kompIzvPredAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        // Four columns tie the row to its header. With sifNajuzaOrgJed 40, akGodina 2020, sifVU 12
        // and rbrElUstNast 1, the header (40, 2020, 12, 1) must exist, and the same akGodina 2020
        // and rbrElUstNast 1 must also match the kompIzvPredAkGod row.
        fk = new ForeignKey("fkIzvRealiziranaNastavaPredmetiNajuzaOrgJedIzvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", "izvRealiziranaNastavaPredmetiNajuzaOrgJed", "izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava", "izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava");
        fk.addKeyPair(new KeyPair("sifNajuzaOrgJed", "sifNajuzaOrgJed"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
