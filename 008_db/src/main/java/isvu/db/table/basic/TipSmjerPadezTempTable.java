/*
 * Describes tipSmjerPadezTemp, which stores a nazTipSmjer for each tipSmjer code in each language
 * and case pair. The constructor adds four columns and declares a three-part key. It then adds a
 * two-column foreign key to padezJezik and a one-column foreign key to tipSmjer, which together
 * cover all three key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table tipSmjerPadezTemp: one row per oznPadez, sifTipSmjer and oznJezik, with a foreign key to
 * each of its padezJezik and tipSmjer rows.
 */
public class TipSmjerPadezTempTable extends DbTable {

    public TipSmjerPadezTempTable() {
        setName("tipSmjerPadezTemp");

        // Declared like sifTipSmjer in TipSmjerTable (SMALLINT, 2, "#0"), and nazTipSmjer below
        // has the same 150 width as there.
        addDbField(new DbField(Types.SMALLINT, "sifTipSmjer", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazTipSmjer", true, 150, 0, false));

        // The key calls list oznPadez first, sifTipSmjer second and oznJezik last, which is not
        // the order the columns were added above.
        addPrimKey("oznPadez");
        addPrimKey("sifTipSmjer");
        addPrimKey("oznJezik");

        // padezJezik is matched on the oznJezik and oznPadez pair, so both KeyPairs share one
        // ForeignKey.
        ForeignKey fk = new ForeignKey("fkTipSmjerPadezTempPadezJezik", "tipSmjerPadezTemp", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        fk = new ForeignKey("fkTipSmjerPadezTempTipSmjer", "tipSmjerPadezTemp", "tipSmjer", "tipSmjer");
        fk.addKeyPair(new KeyPair("sifTipSmjer", "sifTipSmjer"));
        addForKey(fk);
    }
}
