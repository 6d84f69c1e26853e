/*
 * Registers nazRazStudijVerzija: five columns, a four-column primary key and two foreign keys. One
 * of the foreign keys joins on the two-column razStudijVerzija key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazRazStudijVerzija: the texts of a razStudijVerzija row in each language (oznJezik, oznPadez).
 */
public class NazRazStudijVerzijaTable extends DbTable {

    public NazRazStudijVerzijaTable() {
        setName("nazRazStudijVerzija");

        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));

        // sifRazStudij and rbrVerzija together name the parent version, and oznJezik with oznPadez
        // select the text. So version 2 of study 15 can hold one row per language and padez pair.
        addPrimKey("sifRazStudij");
        addPrimKey("rbrVerzija");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        ForeignKey fk = new ForeignKey("fkNazRazStudijVerzijaRazStudijVerzija", "nazRazStudijVerzija", "razStudijVerzija", "razStudijVerzija");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        fk.addKeyPair(new KeyPair("rbrVerzija", "rbrVerzija"));
        addForKey(fk);
        // Only oznJezik is checked, against jezik; oznPadez is not tied to any table here.
        fk = new ForeignKey("fkNazRazStudijVerzijaJezik", "nazRazStudijVerzija", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
