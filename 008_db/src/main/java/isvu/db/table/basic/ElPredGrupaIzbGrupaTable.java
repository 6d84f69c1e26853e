/*
 * Declares elPredGrupaIzbGrupa with a four-column key and two foreign keys. akGodina belongs to
 * both foreign keys, so one year value must fit both referenced rows.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table elPredGrupaIzbGrupa: one row per sifIzbGrupa, akGodina, rbrIzvedba and sifPred, with a
 * foreign key to each of its izbGrupaAkGodina and predGrupaIzbGrupa rows.
 */
public class ElPredGrupaIzbGrupaTable extends DbTable {

    public ElPredGrupaIzbGrupaTable() {
        setName("elPredGrupaIzbGrupa");

        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // pocRbrElUstNast and rbr sit outside the key. pocRbrElUstNast is one digit wide, with the
        // single-position pattern "0".
        addDbField(new DbField(Types.SMALLINT, "pocRbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbr", true, 2, "#0", false));

        addPrimKey("sifIzbGrupa");
        addPrimKey("akGodina");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");

        // This constraint uses akGodina and sifIzbGrupa. The next one uses sifPred, rbrIzvedba and
        // akGodina. Every key column therefore appears in at least one constraint, and the pairs
        // are listed in their own order, not in column order.
        ForeignKey fk = new ForeignKey("fkElPredGrupaIzbGrupaIzbGrupaAkGodina", "elPredGrupaIzbGrupa", "izbGrupaAkGodina", "izbGrupaAkGodina");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkElPredGrupaIzbGrupaPredGrupaIzbGrupa", "elPredGrupaIzbGrupa", "predGrupaIzbGrupa", "predGrupaIzbGrupa");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
