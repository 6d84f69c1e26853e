/*
 * Describes the studZaPismeni table to the DbTable base: its name, six columns, a two-column
 * primary key and one foreign key, all set up in the constructor, so a new instance is complete
 * once it returns.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studZaPismeni: one row per JMBAG and oznVrOslob, with a foreign key to each of its ispit
 * rows.
 */
public class StudZaPismeniTable extends DbTable {

    public StudZaPismeniTable() {
        setName("studZaPismeni");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrOslob", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "daRasp", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.INTEGER, "sifIspitGrupa", true, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("oznVrOslob");

        // The link to ispit uses JMBAG, sifPred and datumRok, but only JMBAG is in the primary
        // key. sifPred and datumRok pass true as their third argument, unlike the key columns.
        ForeignKey fk = new ForeignKey("fkStudZaPismeniIspit", "studZaPismeni", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
