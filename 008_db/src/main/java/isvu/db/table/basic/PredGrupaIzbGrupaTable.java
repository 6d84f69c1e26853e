/*
 * Defines predGrupaIzbGrupa with a primary key of sifPred, rbrIzvedba and akGodina and seven
 * further columns flagged true. One foreign key covers all three key columns and points to
 * pocIzvPredAkGod.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predGrupaIzbGrupa: one row per sifPred, rbrIzvedba and akGodina, with a foreign key to
 * each of its pocIzvPredAkGod rows.
 */
public class PredGrupaIzbGrupaTable extends DbTable {

    public PredGrupaIzbGrupaTable() {
        setName("predGrupaIzbGrupa");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // rbr is a non-key column separate from rbrIzvedba; the key never includes it.
        addDbField(new DbField(Types.SMALLINT, "rbr", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "pocRbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "upisanBrojStud", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojStud", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojElPredGrupaIzbGrupa", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "brojPonudaIzbGrupa", true, 2, "#0", false));
        // upisanBrojStud and nedodijeljenoIzbGrupa are CHAR of length 40, while maxBrojStud is
        // SMALLINT.
        addDbField(new DbField(Types.CHAR, "nedodijeljenoIzbGrupa", true, 40, 0, false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("akGodina");

        // The reference spans the whole primary key, so each row here matches one pocIzvPredAkGod
        // row and no two rows here share one. The pairs list akGodina, rbrIzvedba, sifPred, the
        // reverse of the addPrimKey order.
        ForeignKey fk = new ForeignKey("fkPredGrupaIzbGrupaPocIzvPredAkGod", "predGrupaIzbGrupa", "pocIzvPredAkGod", "pocIzvPredAkGod");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
