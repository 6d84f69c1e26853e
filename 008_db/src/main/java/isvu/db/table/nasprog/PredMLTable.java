package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predML: one row per sifPred, with a foreign key to each of its ISCEDPolje, najUzaOrgJed,
 * orgJed and orgJedIzv rows.
 */
public class PredMLTable extends DbTable {

    public PredMLTable() {
        setName("predML");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaPrva", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaZadnja", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "iskljKontPracNast", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentarPred", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "kratPred", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "polazeSe", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "sifISCEDPolje", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNajUzaOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedIzv", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "ulaziProsjek", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "urlPred", true, 100, 0, true));

        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkPredMLISCEDPolje", "predML", "ISCEDPolje", "ISCEDPolje");
        fk.addKeyPair(new KeyPair("sifISCEDPolje", "sifISCEDPolje"));
        addForKey(fk);

        fk = new ForeignKey("fkPredMLNajUzaOrgJed", "predML", "orgJed", "najUzaOrgJed");
        fk.addKeyPair(new KeyPair("sifNajUzaOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPredMLOrgJed", "predML", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPredMLOrgJedIzv", "predML", "orgJed", "orgJedIzv");
        fk.addKeyPair(new KeyPair("sifOrgJedIzv", "sifOrgJed"));
        addForKey(fk);
    }
}
