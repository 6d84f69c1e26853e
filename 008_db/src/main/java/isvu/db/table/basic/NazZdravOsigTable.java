/*
 * Registers nazZdravOsig: a code, a language and a description of width 255, keyed on code plus
 * language. It adds foreign keys to zdravOsig and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazZdravOsig: one row per sifZdravOsig and oznJezik, with a foreign key to each of its
 * zdravOsig and jezik rows.
 */
public class NazZdravOsigTable extends DbTable {

    public NazZdravOsigTable() {
        setName("nazZdravOsig");

        // sifZdravOsig is a SMALLINT of width 4 with mask "###0", which has four positions.
        addDbField(new DbField(Types.SMALLINT, "sifZdravOsig", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisZdravOsig", true, 255, 0, false));

        addPrimKey("sifZdravOsig");
        addPrimKey("oznJezik");

        // Each key holds one column pair, so zdravOsig is matched on sifZdravOsig alone and jezik
        // on oznJezik alone.
        ForeignKey fk = new ForeignKey("fkNazZdravOsigZdravOsig", "nazZdravOsig", "zdravOsig", "zdravOsig");
        fk.addKeyPair(new KeyPair("sifZdravOsig", "sifZdravOsig"));
        addForKey(fk);

        fk = new ForeignKey("fkNazZdravOsigJezik", "nazZdravOsig", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
