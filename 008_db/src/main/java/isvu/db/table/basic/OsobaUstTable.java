package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaUst: one row per oznOsoba and sifUstanova, with a foreign key to each of its osoba,
 * ustanova, vOsobaPub, zvanje, orgJed and mjesto rows.
 */
public class OsobaUstTable extends DbTable {

    public OsobaUstTable() {
        setName("osobaUst");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datVrijediDo", true));
        addDbField(new DbField(Types.CHAR, "statOsobaUst", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brSoba", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "emailOsobaUst", true, 100, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "telOsobaUst", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "urlOsobaUst", true, 100, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifZvanje", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznOsobaUstKadr", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznOsobaUstStud", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "AAIkorisnickaOznaka", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "AAIuid", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "emailOsoba", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "virtualIDstatus", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "sviMentori", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "sviPredmeti", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "sviPredmetiPDS", true, 1, 1, false));

        addPrimKey("oznOsoba");
        addPrimKey("sifUstanova");

        ForeignKey fk = new ForeignKey("fkOsobaUstOsoba", "osobaUst", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaUstUstanova", "osobaUst", "orgJed", "ustanova");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaUstVOsobaPub", "osobaUst", "vOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaUstZvanje", "osobaUst", "zvanje", "zvanje");
        fk.addKeyPair(new KeyPair("sifZvanje", "sifZvanje"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaUstOrgJed", "osobaUst", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaUstMjesto", "osobaUst", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);
    }
}
