/*
 * Declares predlozakEPoruka with a primary key of oznJezikPoruka and sifPotvrda, a text column
 * 2000 wide and a subject column 256 wide. Each key column also points into jezik or potvrda
 * respectively.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predlozakEPoruka: one row per oznJezikPoruka and sifPotvrda, with a foreign key to each of
 * its jezik and potvrda rows.
 */
public class PredlozakEPorukaTable extends DbTable {

    public PredlozakEPorukaTable() {
        setName("predlozakEPoruka");

        // oznJezikPoruka is two characters wide and is the only column in these files passing -1
        // as the fifth argument.
        addDbField(new DbField(Types.CHAR, "oznJezikPoruka", false, 2, -1, true));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "tekstPredlozakPoruka", true, 2000, 0, true));
        addDbField(new DbField(Types.CHAR, "tekstSubject", true, 256, 0, false));

        addPrimKey("oznJezikPoruka");
        addPrimKey("sifPotvrda");

        ForeignKey fk = new ForeignKey("fkPredlozakEPorukaJezik", "predlozakEPoruka", "jezik", "jezik");
        // The column name changes across this key: oznJezikPoruka here must match oznJezik in
        // jezik.
        fk.addKeyPair(new KeyPair("oznJezikPoruka", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkPredlozakEPorukaPotvrda", "predlozakEPoruka", "potvrda", "potvrda");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);
    }
}
