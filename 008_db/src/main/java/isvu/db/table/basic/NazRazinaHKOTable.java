/*
 * Registers nazRazinaHKO with DbTable: a code, a language and one text column, keyed on code plus
 * language. It adds foreign keys to razinaHKO and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazRazinaHKO: the texts of a razinaHKO row in each language (oznJezik).
 */
public class NazRazinaHKOTable extends DbTable {

    public NazRazinaHKOTable() {
        setName("nazRazinaHKO");

        addDbField(new DbField(Types.SMALLINT, "sifRazinaHKO", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazRazinaHKO", true, 150, 0, false));

        // For example, sifRazinaHKO 6 with oznJezik "hr" and "en" gives two rows. A second "hr"
        // row for 6 would repeat the key.
        addPrimKey("sifRazinaHKO");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazRazinaHKORazinaHKO", "nazRazinaHKO", "razinaHKO", "razinaHKO");
        fk.addKeyPair(new KeyPair("sifRazinaHKO", "sifRazinaHKO"));
        addForKey(fk);
        fk = new ForeignKey("fkNazRazinaHKOJezik", "nazRazinaHKO", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
