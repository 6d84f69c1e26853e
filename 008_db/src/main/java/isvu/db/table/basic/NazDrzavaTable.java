/*
 * Gives the DbTable base the layout of nazDrzava. Its key is a country code plus a language code,
 * one name column holds up to 150 characters, and each key part has its own foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazDrzava: the texts of a drzava row in each language (oznJezik).
 */
public class NazDrzavaTable extends DbTable {

    public NazDrzavaTable() {
        setName("nazDrzava");

        addDbField(new DbField(Types.CHAR, "oznDrzava", false, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazDrzava", true, 150, 0, false));

        // Together the two key columns allow one name per country per language. A given oznDrzava
        // can therefore have one row for each language code.
        addPrimKey("oznDrzava");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazDrzavaDrzava", "nazDrzava", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);
        fk = new ForeignKey("fkNazDrzavaJezik", "nazDrzava", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
