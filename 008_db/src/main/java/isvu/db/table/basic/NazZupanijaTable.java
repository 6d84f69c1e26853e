/*
 * Builds the table description in its constructor in the same order as its sibling tables: the
 * name, three columns, a two-column primary key, then two single-column foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazZupanija: one row per sifZupanija and oznJezik, with a foreign key to each of its
 * zupanija and jezik rows.
 */
public class NazZupanijaTable extends DbTable {

    public NazZupanijaTable() {
        setName("nazZupanija");

        addDbField(new DbField(Types.SMALLINT, "sifZupanija", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazZupanija", true, 150, 0, false));

        addPrimKey("sifZupanija");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazZupanijaZupanija", "nazZupanija", "zupanija", "zupanija");
        fk.addKeyPair(new KeyPair("sifZupanija", "sifZupanija"));
        addForKey(fk);

        // Reassigning fk does not change the object already passed to addForKey, so the pair added
        // next belongs only to the jezik key.
        fk = new ForeignKey("fkNazZupanijaJezik", "nazZupanija", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
