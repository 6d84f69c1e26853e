package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table provjeraKP: one row per akGodina, sifPred, rbrIzvedba, rbrElUstNast, rbrOdrzProvjera,
 * rbrVrProvjera and sifVrProvjera, with a foreign key to its vrProvjera row.
 */
public class ProvjeraKPTable extends DbTable {

    public ProvjeraKPTable() {
        setName("provjeraKP");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrProvjera", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumProvjera", true));
        addDbField(new DbField(Types.CHAR, "explPrijava", true, 1, 1, false));
        addDbField(new DbField(Types.DECIMAL, "maxBrojBod", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "nastavnikZaRasp", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "objavaRezProvjera", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "opisProvjera", true, 150, 0, false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOdjavaProvjeraDo", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePrijavaProvjeraDo", true, null, 0, 5));

        addPrimKey("akGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrOdrzProvjera");
        addPrimKey("rbrVrProvjera");
        addPrimKey("sifVrProvjera");

        ForeignKey fk = new ForeignKey("fkProvjeraKPVrProvjera", "provjeraKP", "vrProvjera", "vrProvjera");
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
