package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of nazStatStan that its wrappers and their callers use, keyed by sifStatStan and
 * oznJezik; each parent (statStan and jezik) is reached through its own foreign key.
 */
public class NazStatStanTable extends DbTable {

    public NazStatStanTable() {
        setName("nazStatStan");

        addDbField(new DbField(Types.SMALLINT, "sifStatStan", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisStatStan", true, 255, 0, false));

        addPrimKey("sifStatStan");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazStatStanStatStan", "nazStatStan", "statStan", "statStan");
        fk.addKeyPair(new KeyPair("sifStatStan", "sifStatStan"));
        addForKey(fk);

        fk = new ForeignKey("fkNazStatStanJezik", "nazStatStan", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
