/*
 * Gives the DbTable base the layout of nazDodatneInfStudStudijVU. Five columns form the key and
 * opisDodatneInf holds up to 500 characters of text. The first four key columns point back to one
 * dodatneInfStudStudijVU row and the fifth points to jezik, so each parent row can hold one
 * description per language.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazDodatneInfStudStudijVU: the texts of a dodatneInfStudStudijVU row in each language
 * (oznJezik).
 */
public class NazDodatneInfStudStudijVUTable extends DbTable {

    public NazDodatneInfStudStudijVUTable() {
        setName("nazDodatneInfStudStudijVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbr", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "opisDodatneInf", true, 500, 0, false));

        // One call is made per key column. The four parent columns come first and oznJezik comes
        // last, in the same order as the field declarations.
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
        addPrimKey("rbr");
        addPrimKey("oznJezik");

        // The four KeyPairs are added before fk is reassigned to the jezik key. Adding a pair
        // after the reassignment would attach it to the wrong key.
        ForeignKey fk = new ForeignKey("fkNazDodatneInfStudStudijVUDodatneInfStudStudijVU", "nazDodatneInfStudStudijVU",
                "dodatneInfStudStudijVU", "dodatneInfStudStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("rbr", "rbr"));
        addForKey(fk);
        fk = new ForeignKey("fkNazDodatneInfStudStudijVUJezik", "nazDodatneInfStudStudijVU", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
