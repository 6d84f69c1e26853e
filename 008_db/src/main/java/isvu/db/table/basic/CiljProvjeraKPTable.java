package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ciljProvjeraKP: one row per sifCiljKP, sifPred, rbrIzvedba and rbrElUstNast, with a foreign key to each of its izvPredSemAGCiljKP rows.
 */
public class CiljProvjeraKPTable extends DbTable {

    public CiljProvjeraKPTable() {
        setName("ciljProvjeraKP");

        addDbField(new DbField(Types.INTEGER, "sifCiljKP", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "minBrojBod", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrProvjera", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", true, 4, "###0", false));

        addPrimKey("sifCiljKP");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");

        ForeignKey fk = new ForeignKey("fkCiljProvjeraKPIzvPredSemAGCiljKP", "ciljProvjeraKP", "izvPredSemAGCiljKP", "izvPredSemAGCiljKP");
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);
    }
}
