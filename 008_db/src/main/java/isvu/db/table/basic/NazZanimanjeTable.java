/*
 * Describes nazZanimanje: a code, a language and a description of width 255, keyed on code plus
 * language. It adds foreign keys to zanimanje and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazZanimanje: one row per sifZanimanje and oznJezik, with a foreign key to each of its
 * zanimanje and jezik rows.
 */
public class NazZanimanjeTable extends DbTable {

    public NazZanimanjeTable() {
        setName("nazZanimanje");

        addDbField(new DbField(Types.SMALLINT, "sifZanimanje", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisZanimanje", true, 255, 0, false));

        // For example, sifZanimanje 120 with oznJezik "hr" and with "en" is two rows; repeating
        // either pair repeats the key.
        addPrimKey("sifZanimanje");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazZanimanjeZanimanje", "nazZanimanje", "zanimanje", "zanimanje");
        fk.addKeyPair(new KeyPair("sifZanimanje", "sifZanimanje"));
        addForKey(fk);

        // fk is reassigned only after the zanimanje key was passed to addForKey.
        fk = new ForeignKey("fkNazZanimanjeJezik", "nazZanimanje", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
