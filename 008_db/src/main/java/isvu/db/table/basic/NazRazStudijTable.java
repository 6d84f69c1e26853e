/*
 * Describes nazRazStudij in the constructor. It adds four columns, a three-column primary key and
 * two foreign keys, and one of those keys spans two columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazRazStudij: one row per sifRazStudij, oznJezik and oznPadez, with a foreign key to each of its padezJezik, razStudij rows.
 */
public class NazRazStudijTable extends DbTable {

    public NazRazStudijTable() {
        setName("nazRazStudij");

        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));

        addPrimKey("sifRazStudij");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        // Both key pairs are added to one ForeignKey before addForKey. As a result, oznJezik and
        // oznPadez are matched against padezJezik as a pair, not each on its own.
        ForeignKey fk = new ForeignKey("fkNazRazStudijPadezJezik", "nazRazStudij", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        // fk is pointed at the second key only after the first has been handed to addForKey, so
        // the first key stays registered.
        fk = new ForeignKey("fkNazRazStudijRazStudij", "nazRazStudij", "razStudij", "razStudij");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);
    }
}
