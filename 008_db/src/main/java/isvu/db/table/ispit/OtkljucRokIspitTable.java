/*
 * Describes otkljucRokIspit in a single constructor: twenty-nine columns, a six-column primary key
 * and eight foreign keys. Several columns come in sets split by the suffixes PismeniN, PismeniS,
 * UsmeniN and UsmeniS (or PN, PS, UN, US). Each suffix has an oznDjel code, a sifOcjena code and a
 * kratOcjena text, and the N and S pairs also have oznReklam and datumIspit columns. Four foreign
 * keys point at the same table, VOsobaUstPub, and only their fourth argument tells them apart.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table otkljucRokIspit: one row per JMBAG, oznVrstaRok, rbrOtkljucRok, sifPred, sifRIS and sifVU,
 * with a foreign key to each of its djelPismeniN, djelPismeniS, djelUsmeniN, djelUsmeniS, studVU,
 * restInfSustav and otkljucRok rows.
 */
public class OtkljucRokIspitTable extends DbTable {

    public OtkljucRokIspitTable() {
        setName("otkljucRokIspit");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrOtkljucRok", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifRIS", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznReklamN", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznReklamS", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "promIspitPov", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumIspitN", true));
        addDbField(new DbField(Types.DATE, "datumIspitS", true));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "imeOsobaIzmjena", true, 150, 0, false));
        // izbrisan and novi are single-digit SMALLINT columns, with width 1 and mask "0". This
        // class places no further limit on their values.
        addDbField(new DbField(Types.SMALLINT, "izbrisan", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaPN", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaPS", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaUN", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaUS", true, 30, 0, false));
        // loginIzmjena is 32 wide, the same width as loginOtkljuc in otkljucRok. The _sysuser
        // foreign key at the end matches it to login_name.
        addDbField(new DbField(Types.CHAR, "loginIzmjena", true, 32, 0, true));
        addDbField(new DbField(Types.SMALLINT, "novi", true, 1, "0", false));
        // The four oznDjel codes are five wide and pass 1 as the fifth argument, while most CHAR
        // columns here pass 0. Each code is one half of a two-column link to VOsobaUstPub.
        addDbField(new DbField(Types.CHAR, "oznDjelPismeniN", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "oznDjelPismeniS", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeniN", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeniS", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "prezOsobaIzmjena", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeniN", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeniS", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeniN", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeniS", true, 3, "##0", false));

        // All six columns are needed to tell rows apart. For example, rows with the same JMBAG,
        // sifPred and sifVU but rbrOtkljucRok 1 and 2 are separate rows, and the same holds when
        // oznVrstaRok or sifRIS differs.
        addPrimKey("JMBAG");
        addPrimKey("oznVrstaRok");
        addPrimKey("rbrOtkljucRok");
        addPrimKey("sifPred");
        addPrimKey("sifRIS");
        addPrimKey("sifVU");

        // Each examiner link matches two columns, so a row resolves to a VOsobaUstPub entry only
        // when both its oznDjel code and its sifVU match. The same sifVU is reused by all four
        // examiner links and by the studVU link.
        ForeignKey fk = new ForeignKey("fkOtkljucRokIspitDjelPismeniN", "otkljucRokIspit", "VOsobaUstPub", "djelPismeniN");
        fk.addKeyPair(new KeyPair("oznDjelPismeniN", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkOtkljucRokIspitDjelPismeniS", "otkljucRokIspit", "VOsobaUstPub", "djelPismeniS");
        fk.addKeyPair(new KeyPair("oznDjelPismeniS", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkOtkljucRokIspitDjelUsmeniN", "otkljucRokIspit", "VOsobaUstPub", "djelUsmeniN");
        fk.addKeyPair(new KeyPair("oznDjelUsmeniN", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkOtkljucRokIspitDjelUsmeniS", "otkljucRokIspit", "VOsobaUstPub", "djelUsmeniS");
        fk.addKeyPair(new KeyPair("oznDjelUsmeniS", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkOtkljucRokIspitStudVU", "otkljucRokIspit", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkOtkljucRokIspitRestInfSustav", "otkljucRokIspit", "restInfSustav", "restInfSustav");
        fk.addKeyPair(new KeyPair("sifRIS", "sifRIS"));
        addForKey(fk);

        // This link uses sifPred, datumRok and rbrOtkljucRok, the three columns that key
        // otkljucRok. datumRok is not part of this table's own primary key.
        fk = new ForeignKey("fkOtkljucRokIspitOtkljucRok", "otkljucRokIspit", "otkljucRok", "otkljucRok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        fk.addKeyPair(new KeyPair("rbrOtkljucRok", "rbrOtkljucRok"));
        addForKey(fk);

        // The referenced table _sysuser and the fourth argument sysUser differ, in the same way as
        // in the examiner links above.
        fk = new ForeignKey("fkOtkljucRokIspitSysUser", "otkljucRokIspit", "_sysuser", "sysUser");
        fk.addKeyPair(new KeyPair("loginIzmjena", "login_name"));
        addForKey(fk);
    }
}
