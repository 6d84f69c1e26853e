/*
 * Gives the DbTable base the layout of nazDuznost. It is keyed on sifDuznost and oznJezik and
 * holds four name texts for each duty and language, with one foreign key to duznost and one to
 * jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazDuznost: the texts of a duznost row in each language (oznJezik).
 */
public class NazDuznostTable extends DbTable {

    public NazDuznostTable() {
        setName("nazDuznost");

        addDbField(new DbField(Types.INTEGER, "sifDuznost", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        // The M and Z columns come in pairs, each with a 150-character full name and a
        // 30-character short name. All four texts pass true as the third argument, while the two
        // key columns pass false.
        addDbField(new DbField(Types.CHAR, "nazDuznostM", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "kratNazDuznostM", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nazDuznostZ", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "kratNazDuznostZ", true, 30, 0, false));

        addPrimKey("sifDuznost");
        addPrimKey("oznJezik");

        // Each foreign key carries a single KeyPair, so the duty code and the language code are
        // checked separately against their own tables.
        ForeignKey fk = new ForeignKey("fkNazDuznostDuznost", "nazDuznost", "duznost", "duznost");
        fk.addKeyPair(new KeyPair("sifDuznost", "sifDuznost"));
        addForKey(fk);
        fk = new ForeignKey("fkNazDuznostJezik", "nazDuznost", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
