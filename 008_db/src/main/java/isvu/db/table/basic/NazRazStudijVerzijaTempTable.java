/*
 * Describes nazRazStudijVerzijaTemp with five columns and a four-column primary key. It also adds
 * two composite foreign keys, one to padezJezik and one to razStudijVerzija.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazRazStudijVerzijaTemp: one row per oznPadez, rbrVerzija, sifRazStudij and oznJezik, with
 * a foreign key to each of its padezJezik rows.
 */
public class NazRazStudijVerzijaTempTable extends DbTable {

    public NazRazStudijVerzijaTempTable() {
        setName("nazRazStudijVerzijaTemp");

        // sifRazStudij and rbrVerzija are declared here with width 2 and mask "#0", which is two
        // digit positions.
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));

        // The primary key lists its columns in a different order from their declaration, starting
        // with oznPadez. It still covers the same four columns: oznPadez, rbrVerzija, sifRazStudij
        // and oznJezik.
        addPrimKey("oznPadez");
        addPrimKey("rbrVerzija");
        addPrimKey("sifRazStudij");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazRazStudijVerzijaTempPadezJezik", "nazRazStudijVerzijaTemp", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
        // This key spans sifRazStudij and rbrVerzija, so a row needs a razStudijVerzija row that
        // matches both values at once.
        fk = new ForeignKey("fkNazRazStudijVerzijaTempRazStudijVerzija", "nazRazStudijVerzijaTemp", "razStudijVerzija", "razStudijVerzija");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        fk.addKeyPair(new KeyPair("rbrVerzija", "rbrVerzija"));
        addForKey(fk);
    }
}
