/*
 * Describes osoba, keyed by oznOsoba alone. The constructor registers thirty-one columns and then
 * ten foreign keys, each added right after its pairs are set. Three keys point into orgJed and are
 * told apart by their last argument. Several other orgJed-like columns, such as sifOrgJed,
 * sifNadOrgJed, sifVrOrgJed and sifOsobaMatOrgJed, carry no foreign key here.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osoba: one row per oznOsoba, with a foreign key to each of its osobaIzmjena,
 * osobaMatOrgJed, akStup, strSprema, _sysuser, strucniNaziv, genOrgJed, mjesto, zvanje and drzava
 * rows.
 */
public class OsobaTable extends DbTable {

    public OsobaTable() {
        setName("osoba");

        // Besides imeOsoba and prezOsoba, oznOsoba is the only column with false as the third
        // argument, and it alone forms the primary key.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "imeOsoba", false, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsoba", false, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "login_name", true, 32, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "jmbg", true, 13, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifIzmjenaUstanova", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifMatUstanova", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifStrSprema", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oib", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "emailOrgJed", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "kratOrgJed", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifGenOrgJed", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifMatOrgJed", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadOrgJed", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrOrgJed", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "urlOrgJed", true, 100, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifZvanje", true, 3, "##0", false));
        // IDstranac and oznDrzavaID stand apart from the address columns. oznDrzavaID, not
        // oznDrzava, is the column the drzava foreign key below uses.
        addDbField(new DbField(Types.INTEGER, "IDstranac", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznDrzavaID", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "MBZ", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifOsobaMatOrgJed", true, 6, "#####0", false));

        addPrimKey("oznOsoba");

        // The first two keys both target orgJed, through different columns, sifIzmjenaUstanova and
        // sifMatUstanova, each paired with orgJed.sifOrgJed. Their last arguments, osobaIzmjena
        // and osobaMatOrgJed, keep them apart.
        ForeignKey fk = new ForeignKey("fkOsobaOsobaIzmjena", "osoba", "orgJed", "osobaIzmjena");
        fk.addKeyPair(new KeyPair("sifIzmjenaUstanova", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaOsobaMatOrgJed", "osoba", "orgJed", "osobaMatOrgJed");
        fk.addKeyPair(new KeyPair("sifMatUstanova", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaAkStup", "osoba", "akStup", "akStup");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaStrSprema", "osoba", "strSprema", "strSprema");
        fk.addKeyPair(new KeyPair("sifStrSprema", "sifStrSprema"));
        addForKey(fk);

        // The referenced table name _sysuser, with its leading underscore, is passed unchanged.
        // login_name is paired with the column of the same name there.
        fk = new ForeignKey("fkOsoba_sysuser", "osoba", "_sysuser", "_sysuser");
        fk.addKeyPair(new KeyPair("login_name", "login_name"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaStrucniNaziv", "osoba", "strucniNaziv", "strucniNaziv");
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaGenOrgJed", "osoba", "orgJed", "genOrgJed");
        fk.addKeyPair(new KeyPair("sifGenOrgJed", "sifOrgJed"));
        addForKey(fk);

        // As in orgJed, the reference to mjesto needs both oznDrzava and postOzn, paired in that
        // order.
        fk = new ForeignKey("fkOsobaMjesto", "osoba", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaZvanje", "osoba", "zvanje", "zvanje");
        fk.addKeyPair(new KeyPair("sifZvanje", "sifZvanje"));
        addForKey(fk);

        // oznDrzavaID is paired with drzava.oznDrzava, while this table's oznDrzava takes part
        // only in the mjesto key above. The two country columns are therefore checked against
        // different tables.
        fk = new ForeignKey("fkOsobaDrzava", "osoba", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzavaID", "oznDrzava"));
        addForKey(fk);
    }
}
