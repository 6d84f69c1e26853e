/*
 * Defines praviloPrijenosParcDvoNG with a five-part primary key that omits rbrElUstNastPrijenos,
 * four non-key numeric columns, and the same two foreign keys as praviloPrijenosParcDvoElUst. It
 * differs from praviloPrijenosParcDvoUk only by the extra nastGodinaPrijenos column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloPrijenosParcDvoNG: one row per sifVU, akGodina, oznElUstNast, rbrElUstNastUpisParc and
 * sifVrPravilo, with a foreign key to each of its elUstNastVU and vrPraviloPrijenos rows.
 */
public class PraviloPrijenosParcDvoNGTable extends DbTable {

    public PraviloPrijenosParcDvoNGTable() {
        setName("praviloPrijenosParcDvoNG");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // rbrElUstNastUpisParc is in the key, so one sifVU, akGodina, oznElUstNast and
        // sifVrPravilo combination can hold several rows, numbered by it.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpisParc", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolPrijenos", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kolUpisParc", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        // SMALLINT here, while praviloPrijenosDvoNG declares its nastGodinaPrijenos as CHAR of
        // length 40.
        addDbField(new DbField(Types.SMALLINT, "nastGodinaPrijenos", true, 2, "#0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNastUpisParc");
        addPrimKey("sifVrPravilo");

        // The key pairs list oznElUstNast before sifVU, as in every elUstNastVU reference here.
        // That is the reverse of the column order above.
        ForeignKey fk = new ForeignKey("fkPraviloPrijenosParcDvoNGElUstNastVU", "praviloPrijenosParcDvoNG", "elUstNastVU", "elUstNastVU");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkPraviloPrijenosParcDvoNGVrPraviloPrijenos", "praviloPrijenosParcDvoNG", "vrPraviloPrijenos", "vrPraviloPrijenos");
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPraviloPrijenos"));
        addForKey(fk);
    }
}
