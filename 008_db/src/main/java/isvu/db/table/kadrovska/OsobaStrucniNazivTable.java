/*
 * Declares the osobaStrucniNaziv table, which pairs an oznOsoba with a sifStrucniNaziv and holds a
 * datumOd and datumDo for the pair. It is keyed on both codes and linked to osoba and
 * strucniNaziv.
 */
package isvu.db.table.kadrovska;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaStrucniNaziv: one row per oznOsoba and sifStrucniNaziv, with a foreign key to each of
 * its osoba and strucniNaziv rows.
 */
public class OsobaStrucniNazivTable extends DbTable {

    public OsobaStrucniNazivTable() {
        setName("osobaStrucniNaziv");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", false, 6, "#####0", false));
        // Only the two dates lie outside the key; both get true as third argument, while both key
        // columns get false.
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("oznOsoba");
        addPrimKey("sifStrucniNaziv");

        // Unlike the two sibling tables, this one declares the osoba key before the other one.
        ForeignKey fk = new ForeignKey("fkOsobaStrucniNazivOsoba", "osobaStrucniNaziv", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaStrucniNazivStrucniNaziv", "osobaStrucniNaziv", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);
    }
}
