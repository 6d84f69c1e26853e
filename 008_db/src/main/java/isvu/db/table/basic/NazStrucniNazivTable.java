package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of nazStrucniNaziv that its wrappers and their callers use, keyed by sifStrucniNaziv and
 * oznJezik; each parent (jezik and strucniNaziv) is reached through its own foreign key.
 */
public class NazStrucniNazivTable extends DbTable {

    public NazStrucniNazivTable() {
        setName("nazStrucniNaziv");

        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "kratStrucniNaziv", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nazStrucniNazivM", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazStrucniNazivZ", true, 150, 0, false));

        addPrimKey("sifStrucniNaziv");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazStrucniNazivJezik", "nazStrucniNaziv", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkNazStrucniNazivStrucniNaziv", "nazStrucniNaziv", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);
    }
}
