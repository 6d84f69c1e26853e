package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvKolizijaRez: one row per sifDozvKolizija and sifRezervacija, with a foreign key to each of its dozvKolizija rows.
 */
public class DozvKolizijaRezTable extends DbTable {

    public DozvKolizijaRezTable() {
        setName("dozvKolizijaRez");

        addDbField(new DbField(Types.INTEGER, "sifDozvKolizija", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 6, "#####0", false));

        addPrimKey("sifDozvKolizija");
        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkDozvKolizijaRezDozvKolizija", "dozvKolizijaRez", "dozvKolizija", "dozvKolizija");
        fk.addKeyPair(new KeyPair("sifDozvKolizija", "sifDozvKolizija"));
        addForKey(fk);
    }
}
