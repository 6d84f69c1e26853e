/*
 * Describes praviloPrijenosParcNG2, whose single-column primary key sifNasProgSmjer allows at most
 * one row per value, with five text columns of data. The same column is its only foreign key
 * column and points at praviloPrijenosParcUk2.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosParcNG2: one row per sifNasProgSmjer, with a foreign key to each of its
 * praviloPrijenosParcUk2 rows.
 */
public class PraviloPrijenosParcNG2Table extends DbTable {

    public PraviloPrijenosParcNG2Table() {
        setName("praviloPrijenosParcNG2");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "glava", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "kolUpisParc", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "nastGodPrijenos", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "kolPrijenosNG", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "oznPolozio", true, 10, 0, false));

        addPrimKey("sifNasProgSmjer");

        ForeignKey fk = new ForeignKey("fkPraviloPrijenosParcNG2PraviloPrijenosParcUk2", "praviloPrijenosParcNG2", "praviloPrijenosParcUk2", "praviloPrijenosParcUk2");
        // Only sifNasProgSmjer is paired, one of the five columns in praviloPrijenosParcUk2's key.
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);
    }
}
