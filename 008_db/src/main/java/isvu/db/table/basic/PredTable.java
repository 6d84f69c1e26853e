/*
 * Declares table pred: the constructor adds seventeen columns, of which only sifPred is a key
 * column and declared with false, then registers four foreign keys. Three of those keys point at
 * orgJed from different local columns. They differ only in their fourth constructor argument:
 * orgJed, orgJedIzv or najUzaOrgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pred: one row per sifPred, with a foreign key to each of its orgJed, orgJedIzv, ISCEDPolje
 * and najUzaOrgJed rows.
 */
public class PredTable extends DbTable {

    public PredTable() {
        setName("pred");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazPred", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "kratPred", true, 30, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        // ECTSBod is the only DECIMAL column and takes an extra argument. The values 4 and 1 sit
        // beside the pattern ##0.0, which has four digit places with one after the point, as in
        // 7.5 or 120.0.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "polazeSe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ulaziProsjek", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "komentarPred", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "urlPred", true, 100, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifNajUzaOrgJed", true, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedIzv", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifISCEDPolje", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaPrva", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaZadnja", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaPrva2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaZadnja2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "iskljKontPracNast", true, 40, 0, false));

        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkPredOrgJed", "pred", "orgJed", "orgJed");
        // sifVU holds an orgJed code, so the pair maps it onto orgJed's sifOrgJed column rather
        // than a column of the same name.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // The referenced table is orgJed again, as in the key above, so the fourth argument
        // orgJedIzv and the key name are what keep the two references apart.
        fk = new ForeignKey("fkPredOrgJedIzv", "pred", "orgJed", "orgJedIzv");
        fk.addKeyPair(new KeyPair("sifOrgJedIzv", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPredISCEDPolje", "pred", "ISCEDPolje", "ISCEDPolje");
        fk.addKeyPair(new KeyPair("sifISCEDPolje", "sifISCEDPolje"));
        addForKey(fk);

        fk = new ForeignKey("fkPredNajUzaOrgJed", "pred", "orgJed", "najUzaOrgJed");
        fk.addKeyPair(new KeyPair("sifNajUzaOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
