/*
 * Builds the nazPrijedlogTemaDipl description in the constructor. It adds six columns, makes the
 * first five the primary key, and adds a single foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazPrijedlogTemaDipl: one row per sifVU, oznOsoba, akGodina, rbrTema and oznJezik, with a foreign key to each of its jezik rows.
 */
public class NazPrijedlogTemaDiplTable extends DbTable {

    public NazPrijedlogTemaDiplTable() {
        setName("nazPrijedlogTemaDipl");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazTema", true, 150, 0, false));

        // All columns except nazTema are added to the key in declaration order. Each combination
        // of sifVU, oznOsoba, akGodina, rbrTema and oznJezik therefore holds at most one nazTema
        // text.
        addPrimKey("sifVU");
        addPrimKey("oznOsoba");
        addPrimKey("akGodina");
        addPrimKey("rbrTema");
        addPrimKey("oznJezik");

        // Only oznJezik is tied to another table here; the other four key columns get no foreign
        // key in this constructor.
        ForeignKey fk = new ForeignKey("fkNazPrijedlogTemaDiplJezik", "nazPrijedlogTemaDipl", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
