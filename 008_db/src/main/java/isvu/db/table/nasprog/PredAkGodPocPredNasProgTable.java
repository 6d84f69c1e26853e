/*
 * Declares the predAkGodPocPredNasProg table, an eight-column key with no other data; only sifVU
 * with sifSmjer, checked against smjer, and sifIzbGrupa, checked against izbGrupa, are tied to
 * other tables.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predAkGodPocPredNasProg: one row per rbrElUstNastUpis, sifIzbGrupa, sifSmjer, akGodina,
 * rbrIzvedba, sifNasProgSmjer, sifPred and sifVU, with a foreign key to each of its smjer and
 * izbGrupa rows.
 */
public class PredAkGodPocPredNasProgTable extends DbTable {

    public PredAkGodPocPredNasProgTable() {
        setName("predAkGodPocPredNasProg");

        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // rbrIzvedba is 4 digits wide here, while izvPred and pocIzvPredAkGodOpt declare it with
        // 2.
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        // Every column is in the key, so each row is a distinct combination; two rows may differ
        // only in sifIzbGrupa, for example 3 and 4 for the same sifPred and sifNasProgSmjer.
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPredAkGodPocPredNasProgSmjer", "predAkGodPocPredNasProg", "smjer", "smjer");
        // sifPred, rbrIzvedba and sifNasProgSmjer are not checked against izvPred or nasProgSmjer
        // here; only smjer and izbGrupa are.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkPredAkGodPocPredNasProgIzbGrupa", "predAkGodPocPredNasProg", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);
    }
}
