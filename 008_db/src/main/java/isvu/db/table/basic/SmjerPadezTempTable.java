/*
 * Declares smjerPadezTemp, which holds a nazSmjer for each study (sifVU, sifSmjer) per oznJezik
 * and oznPadez. All four columns form the key, and they split across two foreign keys: one into
 * padezJezik and one into smjer.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table smjerPadezTemp: one row per oznPadez, sifSmjer, sifVU and oznJezik, with a foreign key to
 * each of its padezJezik and smjer rows.
 */
public class SmjerPadezTempTable extends DbTable {

    public SmjerPadezTempTable() {
        setName("smjerPadezTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // oznJezik and oznPadez pass -1 where the other CHAR columns pass 0, and true as the last
        // argument.
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazSmjer", true, 150, 0, false));

        // The key columns are added in an order that differs from the order in which the fields
        // are declared above.
        addPrimKey("oznPadez");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");
        addPrimKey("oznJezik");

        // Both key columns into padezJezik keep the same names on each side.
        ForeignKey fk = new ForeignKey("fkSmjerPadezTempPadezJezik", "smjerPadezTemp", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        fk = new ForeignKey("fkSmjerPadezTempSmjer", "smjerPadezTemp", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
