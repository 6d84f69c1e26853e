/*
 * Gives the DbTable base the layout of nazNagradaStudVU. Six columns form the key: five of them
 * name one nagradaStudVU row and oznJezik selects the language. Two ordinary columns hold a year
 * and a title of up to 2000 characters, so each award row can have one title per language.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazNagradaStudVU: one row per paralelniStudij, sifSmjer, JMBAG, sifVU, sifVrNagrada and
 * oznJezik, with a foreign key to each of its nagradaStudVU and jezik rows.
 */
public class NazNagradaStudVUTable extends DbTable {

    public NazNagradaStudVUTable() {
        setName("nazNagradaStudVU");

        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrNagrada", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.SMALLINT, "akGodinaNagrada", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "naslovRadNagrada", true, 2000, 0, false));

        // The six key columns are added in field declaration order. paralelniStudij comes first
        // and oznJezik last.
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifVrNagrada");
        addPrimKey("oznJezik");

        // All five parent columns belong to one foreign key and keep the same names on both sides.
        // A row matches only a nagradaStudVU row that agrees on all five values.
        ForeignKey fk = new ForeignKey("fkNazNagradaStudVUNagradaStudVU", "nazNagradaStudVU", "nagradaStudVU", "nagradaStudVU");
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifVrNagrada", "sifVrNagrada"));
        addForKey(fk);

        // The language column is the only key column not covered by the parent key, so it is
        // checked against jezik on its own.
        fk = new ForeignKey("fkNazNagradaStudVUJezik", "nazNagradaStudVU", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
