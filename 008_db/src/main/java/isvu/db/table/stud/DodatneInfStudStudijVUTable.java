/*
 * Builds the schema of dodatneInfStudStudijVU for the DbTable model: the constructor sets the
 * table name, adds four columns, makes all four the key and then attaches one foreign key.
 * Everything is set up in the constructor and held by DbTable.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dodatneInfStudStudijVU: one row per JMBAG, paralelniStudij, sifVU and rbr (the additional
 * information on a student's study, its texts per language in nazDodatneInfStudStudijVU), with a
 * foreign key to its studStudijVU row.
 */
public class DodatneInfStudStudijVUTable extends DbTable {

    public DodatneInfStudStudijVUTable() {
        setName("dodatneInfStudStudijVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbr", false, 2, "#0", false));

        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifVU");
        addPrimKey("rbr");

        // The three key pairs name the same column on both sides, so each row points at the
        // studStudijVU row with its JMBAG, sifVU and paralelniStudij. rbr is left out of this key,
        // so many numbered rows share one studStudijVU row.
        ForeignKey fk = new ForeignKey("fkDodatneInfStudStudijVUStudStudijVU", "dodatneInfStudStudijVU", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
