/*
 * Declares diplTemaNaslov by name, six columns, a four-column primary key and two foreign keys,
 * all set in the constructor. Three key columns point at a diplTema row and oznJezik points at a
 * jezik row, so one diplTema row has at most one row here per language code.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplTemaNaslov: one row per sifVU, oznOsoba, rbrTema and oznJezik, with a foreign key to
 * each of its jezik and diplTema rows.
 */
public class DiplTemaNaslovTable extends DbTable {

    public DiplTemaNaslovTable() {
        setName("diplTemaNaslov");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrTema", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "naslovTema", true, 150, 0, false));
        addDbField(new DbField(Types.LONGVARCHAR, "opisTema", true, 0));

        addPrimKey("sifVU");
        addPrimKey("oznOsoba");
        addPrimKey("rbrTema");
        addPrimKey("oznJezik");

        // oznJezik is both part of the primary key and the only column of this foreign key.
        ForeignKey fk = new ForeignKey("fkDiplTemaNaslovJezik", "diplTemaNaslov", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // sifVU, oznOsoba and rbrTema are the whole primary key of diplTema, so each row here
        // belongs to exactly one topic row.
        fk = new ForeignKey("fkDiplTemaNaslovDiplTema", "diplTemaNaslov", "diplTema", "diplTema");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("rbrTema", "rbrTema"));
        addForKey(fk);
    }
}
