/*
 * Declares the _ciljProvjeraKPTemp table. Its eight-column key joins the seven columns that name
 * one check in provjeraKP with sifCiljKP. Two foreign keys tie each row both to that check and to
 * the goal of the same subject run in izvPredSemAGCiljKP.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table _ciljProvjeraKPTemp that the goals screen creates: the goals a check counts towards, with foreign keys to its provjeraKP and izvPredSemAGCiljKP rows.
 */
public class CiljProvjeraKPTempTable extends DbTable {

    public CiljProvjeraKPTempTable() {
        setName("_ciljProvjeraKPTemp");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifCiljKP", false, 4, "###0", false));
        addDbField(new DbField(Types.DECIMAL, "minBrojBod", true, 8, 2, "#####0.00", false));

        // Because the key adds sifCiljKP to the check columns, one check can count toward several
        // goals, one row per goal, each with its own minBrojBod.
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifVrProvjera");
        addPrimKey("rbrVrProvjera");
        addPrimKey("rbrOdrzProvjera");
        addPrimKey("sifCiljKP");

        // All seven check columns go into one key, so the referenced provjeraKP row must match on
        // every one of them.
        ForeignKey fk = new ForeignKey("fkCiljProvjeraKPTempProvjeraKP", "_ciljProvjeraKPTemp", "provjeraKP", "provjeraKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        addForKey(fk);

        // This key reuses the first four check columns plus sifCiljKP, so a row can only name a
        // goal defined for the same sifPred, rbrIzvedba, rbrElUstNast and akGodina as its check.
        fk = new ForeignKey("fkCiljProvjeraKPTempIzvPredSemAGCiljKP", "_ciljProvjeraKPTemp", "izvPredSemAGCiljKP", "izvPredSemAGCiljKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);
    }
}
