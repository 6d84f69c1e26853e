/*
 * Declares the pocIzvPredAkGodOpt table: for each akGodina, rbrIzvedba and sifPred it holds
 * counts, one-character flags and 40-character texts, and each sifPred and rbrIzvedba pair must
 * match an izvPred row.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pocIzvPredAkGodOpt: one row per akGodina, rbrIzvedba and sifPred, with a foreign key to
 * each of its izvPred rows.
 */
public class PocIzvPredAkGodOptTable extends DbTable {

    public PocIzvPredAkGodOptTable() {
        setName("pocIzvPredAkGodOpt");

        // The key adds akGodina to the key of izvPred, so one izvPred row, for example sifPred 100
        // with rbrIzvedba 1, can have a row here for each akGodina.
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojStud", true, 4, "###0", false));
        // predajeSE and postojiKvotaZaIzbGrupe are one character long, while the columns from
        // opterecenje to upisaloStudenataObv are 40-character texts, apart from
        // brojStudPohadjaNastavu.
        addDbField(new DbField(Types.CHAR, "predajeSE", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "pocRbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "postojiKvotaZaIzbGrupe", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "predAkGod", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "predJeObvezan", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brojStudPohadjaNastavu", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "upisaloStudenataIzb", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "upisaloStudenataObv", true, 40, 0, false));

        addPrimKey("akGodina");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkPocIzvPredAkGodOptIzvPred", "pocIzvPredAkGodOpt", "izvPred", "izvPred");
        // Only two of the three key columns are matched; akGodina is not checked against any table
        // here.
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);
    }
}
