/*
 * Declares the strucniNaziv table with six columns, a primary key on sifStrucniNaziv and two
 * foreign keys. Each foreign key is built, given its column pair and registered before the
 * variable fk is reused for the next one.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table strucniNaziv: one row per sifStrucniNaziv, with a foreign key to each of its razStudij and
 * strSprema rows.
 */
public class StrucniNazivTable extends DbTable {

    public StrucniNazivTable() {
        setName("strucniNaziv");

        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazStrucniNazivM", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "kratStrucniNaziv", true, 30, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrSprema", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazStrucniNazivZ", true, 150, 0, false));

        addPrimKey("sifStrucniNaziv");

        // In each KeyPair the first name is a column of this table and the second a column of the
        // referenced table. Here both are sifRazStudij.
        ForeignKey fk = new ForeignKey("fkStrucniNazivRazStudij", "strucniNaziv", "razStudij", "razStudij");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);

        // Reassigning fk does not affect the ForeignKey already passed to addForKey, because only
        // the local variable changes.
        fk = new ForeignKey("fkStrucniNazivStrSprema", "strucniNaziv", "strSprema", "strSprema");
        fk.addKeyPair(new KeyPair("sifStrSprema", "sifStrSprema"));
        addForKey(fk);
    }
}
