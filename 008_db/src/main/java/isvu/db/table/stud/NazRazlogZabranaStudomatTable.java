/*
 * Describes nazRazlogZabranaStudomat: a name of up to 150 characters keyed by
 * sifRazlogZabranaStudomat and oznJezik, so one code can carry one name per oznJezik value. Each
 * key column gets its own single-pair foreign key, one to razlogZabranaStudomat and one to jezik.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazRazlogZabranaStudomat: one row per sifRazlogZabranaStudomat and oznJezik, with a
 * foreign key to each of its razlogZabranaStudomat and jezik rows.
 */
public class NazRazlogZabranaStudomatTable extends DbTable {

    public NazRazlogZabranaStudomatTable() {
        setName("nazRazlogZabranaStudomat");

        addDbField(new DbField(Types.SMALLINT, "sifRazlogZabranaStudomat", false, 4, "###0", false));
        // oznJezik is a two-character CHAR. Its fifth argument is -1, where the other CHAR columns
        // in these tables pass 0 or 1.
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazRazlogZabranaStudomat", true, 150, 0, false));

        addPrimKey("sifRazlogZabranaStudomat");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazRazlogZabranaStudomatRazlogZabrana", "nazRazlogZabranaStudomat", "razlogZabranaStudomat", "razlogZabranaStudomat");
        fk.addKeyPair(new KeyPair("sifRazlogZabranaStudomat", "sifRazlogZabranaStudomat"));
        addForKey(fk);

        // fk is reused for the second key, so the first key has already been passed to addForKey.
        fk = new ForeignKey("fkNazRazlogZabranaStudomatJezik", "nazRazlogZabranaStudomat", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
