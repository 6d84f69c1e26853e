/*
 * Defines the praviloIspitPov table for the DbTable framework entirely in the constructor, so
 * every new instance carries the same schema. The constructor sets the name, adds eleven columns
 * in declaration order, sets a one-column primary key and adds one composite foreign key. Nothing
 * else is stored or computed here.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloIspitPov: one row per sifPraviloIspitPov, with a foreign key to each of its smjer
 * rows.
 */
public class PraviloIspitPovTable extends DbTable {

    public PraviloIspitPovTable() {
        setName("praviloIspitPov");

        // Only this key column has the flag after the name set to false; every other column here
        // has it true.
        addDbField(new DbField(542734, "sifPraviloIspitPov", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zaSve", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zaUpisaneOdAkGodina", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "genRjesBrojIspit", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zaUpisaneOdAkGodina2", true, 40, 0, false));

        addPrimKey("sifPraviloIspitPov");

        // The reference to smjer takes sifVU and sifSmjer together, so a row points at a smjer row
        // only through the pair, not through either column alone.
        ForeignKey fk = new ForeignKey("fkPraviloIspitPovSmjer", "praviloIspitPov", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
