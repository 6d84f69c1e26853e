package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of nazZdravOsig that its wrappers and their callers use, keyed by sifZdravOsig and
 * oznJezik; each parent (zdravOsig and jezik) is reached through its own foreign key.
 */
public class NazZdravOsigTable extends DbTable {

    public NazZdravOsigTable() {
        setName("nazZdravOsig");

        addDbField(new DbField(Types.SMALLINT, "sifZdravOsig", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisZdravOsig", true, 255, 0, false));

        addPrimKey("sifZdravOsig");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazZdravOsigZdravOsig", "nazZdravOsig", "zdravOsig", "zdravOsig");
        fk.addKeyPair(new KeyPair("sifZdravOsig", "sifZdravOsig"));
        addForKey(fk);

        fk = new ForeignKey("fkNazZdravOsigJezik", "nazZdravOsig", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
