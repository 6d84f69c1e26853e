/*
 * Describes nazSvrhaPotvrde: an INTEGER code of width 6, a language and one text column, keyed on
 * code plus language. It adds foreign keys to svrhaPotvrde and jezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazSvrhaPotvrde: the texts of a svrhaPotvrde row in each language (oznJezik).
 */
public class NazSvrhaPotvrdeTable extends DbTable {

    public NazSvrhaPotvrdeTable() {
        setName("nazSvrhaPotvrde");

        // The mask "#####0" has six positions, which matches the declared width of 6.
        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazSvrhaPotvrde", true, 150, 0, false));

        addPrimKey("sifSvrhaPotvrde");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkNazSvrhaPotvrdeSvrhaPotvrde", "nazSvrhaPotvrde", "svrhaPotvrde", "svrhaPotvrde");
        fk.addKeyPair(new KeyPair("sifSvrhaPotvrde", "sifSvrhaPotvrde"));
        addForKey(fk);
        // fk is reassigned only after the svrhaPotvrde key was passed to addForKey, so both keys
        // stay registered.
        fk = new ForeignKey("fkNazSvrhaPotvrdeJezik", "nazSvrhaPotvrde", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
