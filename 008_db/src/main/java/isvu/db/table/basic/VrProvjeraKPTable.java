/*
 * Declares vrProvjeraKP with a six-column primary key. The first five key columns together
 * reference one izvPredSemAGCiljKP row, and the sixth, sifVrProvjera, references vrProvjera. Each
 * row thus pairs one of those rows with one vrProvjera and stores minBrojBod for that pair.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrProvjeraKP: one row per akGodina, sifPred, rbrIzvedba, rbrElUstNast, sifCiljKP and
 * sifVrProvjera, with a foreign key to each of its izvPredSemAGCiljKP and vrProvjera rows.
 */
public class VrProvjeraKPTable extends DbTable {

    public VrProvjeraKPTable() {
        setName("vrProvjeraKP");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifCiljKP", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));
        // minBrojBod is the only non-key column, and its format string ends in two places after
        // the point, matching its second sizing argument, 2.
        addDbField(new DbField(Types.DECIMAL, "minBrojBod", true, 10, 2, "######0.00", false));

        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifCiljKP");
        addPrimKey("sifVrProvjera");

        // The pairs are added in the order sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifCiljKP,
        // which differs from the primary-key order. Each pair maps a column to the same name in
        // izvPredSemAGCiljKP.
        ForeignKey fk = new ForeignKey("fkVrProvjeraKPIzvPredSemAGCiljKP", "vrProvjeraKP", "izvPredSemAGCiljKP", "izvPredSemAGCiljKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);

        fk = new ForeignKey("fkVrProvjeraKPVrProvjera", "vrProvjeraKP", "vrProvjera", "vrProvjera");
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
