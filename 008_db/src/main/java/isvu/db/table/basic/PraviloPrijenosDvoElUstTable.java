/*
 * Defines praviloPrijenosDvoElUst, keyed by sifVU, akGodina, oznElUstNast and rbrElUstNastPrijenos
 * rather than by sifNasProgSmjer as in praviloPrijenosElUst. The constructor adds eight columns, a
 * four-part primary key and two foreign keys. The first foreign key reuses two key columns; the
 * second relies on a column outside the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosDvoElUst: one row per sifVU, akGodina, oznElUstNast and rbrElUstNastPrijenos, with a foreign key to each of its elUstNastVU, vrPraviloPrijenos rows.
 */
public class PraviloPrijenosDvoElUstTable extends DbTable {

    public PraviloPrijenosDvoElUstTable() {
        setName("praviloPrijenosDvoElUst");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastPrijenos", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        // sifVrPravilo is a plain column here, not part of the key, and no foreign key uses it.
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "kolPrijenos", true, 40, 0, false));
        // The link to vrPraviloPrijenos goes through this separate column. In
        // praviloPrijenosElUst, by contrast, the key column sifVrPravilo itself maps to
        // sifVrPraviloPrijenos.
        addDbField(new DbField(Types.INTEGER, "sifVrPraviloPrijenos", true, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNastPrijenos");

        // The pair oznElUstNast and sifVU is matched against elUstNastVU. akGodina and
        // rbrElUstNastPrijenos are in no reference, so many rows can share one elUstNastVU row.
        ForeignKey fk = new ForeignKey("fkPraviloPrijenosDvoElUstElUstNastVU", "praviloPrijenosDvoElUst", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloPrijenosDvoElUstVrPraviloPrijenos", "praviloPrijenosDvoElUst", "vrPraviloPrijenos", "vrPraviloPrijenos");
        fk.addKeyPair(new KeyPair("sifVrPraviloPrijenos", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
