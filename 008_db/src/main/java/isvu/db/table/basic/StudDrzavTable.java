/*
 * Declares studDrzav, with one row per JMBAG and oznDrzavlj and two date columns. Each row links
 * to stud by JMBAG and to drzava by oznDrzavlj.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studDrzav: one row per JMBAG and oznDrzavlj, with a foreign key to each of its stud and
 * drzava rows.
 */
public class StudDrzavTable extends DbTable {

    public StudDrzavTable() {
        setName("studDrzav");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznDrzavlj", false, 2, 1, true));
        addDbField(new DbField(Types.DATE, "datDrzavljOd", true));
        addDbField(new DbField(Types.DATE, "datDrzavljDo", true));

        addPrimKey("JMBAG");
        addPrimKey("oznDrzavlj");

        ForeignKey fk = new ForeignKey("fkStudDrzavStud", "studDrzav", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // The local column oznDrzavlj maps to the differently named oznDrzava in drzava. Because
        // oznDrzavlj is also a key column, a JMBAG can hold several rows, one per oznDrzavlj
        // value.
        fk = new ForeignKey("fkStudDrzavDrzava", "studDrzav", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzavlj", "oznDrzava"));
        addForKey(fk);
    }
}
