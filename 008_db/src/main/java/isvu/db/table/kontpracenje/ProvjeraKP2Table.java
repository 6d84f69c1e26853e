/*
 * Gives a second DbTable description of provjeraKP, under the same table name that ProvjeraKPTable
 * sets, with the same fifteen columns, seven-column primary key and two foreign keys. The
 * constructor names the table, adds the fields in order, marks the key columns and then registers
 * the foreign keys. Only the declared widths differ: rbrIzvedba, sifVrProvjera, rbrVrProvjera and
 * rbrOdrzProvjera are 2 wide here, where ProvjeraKPTable gives 4, 3, 3 and 3.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table provjeraKP as the check screens of the second form read it, with the number of students registered for each check.
 */
public class ProvjeraKP2Table extends DbTable {

    public ProvjeraKP2Table() {
        setName("provjeraKP");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisProvjera", true, 150, 0, false));
        addDbField(new DbField(Types.DATE, "datumProvjera", true));
        // The pattern has eight digit places, six before the point and two after, which line up
        // with the 8 and 2 passed before it.
        addDbField(new DbField(Types.DECIMAL, "maxBrojBod", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.CHAR, "explPrijava", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "objavaRezProvjera", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "nastavnikZaRasp", true, 1, 1, true));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePrijavaProvjeraDo", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOdjavaProvjeraDo", true, null, 0, 5));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifVrProvjera");
        addPrimKey("rbrVrProvjera");
        addPrimKey("rbrOdrzProvjera");

        // Only the first four check columns link to izvPredSemAG, so the subject run is fixed by
        // sifPred, rbrIzvedba, rbrElUstNast and akGodina. sifVrProvjera alone links to vrProvjera
        // below.
        ForeignKey fk = new ForeignKey("fkProvjeraKPIzvPredSemAG", "provjeraKP", "izvPredSemAG", "izvPredSemAG");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);

        fk = new ForeignKey("fkProvjeraKPVrProvjera", "provjeraKP", "vrProvjera", "vrProvjera");
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
