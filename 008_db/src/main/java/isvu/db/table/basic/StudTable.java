/*
 * Declares stud, keyed by JMBAG alone, with twenty-eight columns and nine foreign keys. Each key
 * maps one or two columns of this table onto a target column, often under a new name, as with
 * sifOpcinaRodj to sifOpcina. sifVU feeds two keys that both reach orgJed through sifOrgJed and
 * differ only in key name and fourth argument. studStipendija and studVUOP point back at this
 * table through JMBAG.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table stud: one row per JMBAG, with a foreign key to each of its mjesto, orgJed, progIzobrazbe,
 * skola, narod, opcina, struka, orgJedNad and nivoPravaVlasnikP rows.
 */
public class StudTable extends DbTable {

    public StudTable() {
        setName("stud");

        // Only JMBAG, prezStud and imeStud are flagged false; JMBAG is the key, the other two are
        // not.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", false, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "imeStud", false, 40, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifNivoaPrava", true, 3, "", false));
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        // oznDrzavaRodj and postOznRodj together form the mjesto key and map to oznDrzava and
        // postOzn.
        addDbField(new DbField(Types.CHAR, "oznDrzavaRodj", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOznRodj", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "djevPrezime", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "godZavSkola", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "imeMajka", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imeOtac", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifNarod", true, 2, "#0", false));
        // sifOpcinaRodj and, below, sifStrukaZavSkola each feed a single-column key under a
        // shorter target name.
        addDbField(new DbField(Types.INTEGER, "sifOpcinaRodj", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgIzobrazbe", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSkola", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStrukaZavSkola", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifStud", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "slobodanStud", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.DATE, "datPravaOd", true));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.DATE, "datPravaDoUmjetni", true));
        addDbField(new DbField(Types.DATE, "datPravaOdUmjetni", true));
        addDbField(new DbField(Types.DATE, "datumAzuriranja", true));

        addPrimKey("JMBAG");

        // The mjesto key is the only key in this table built from two columns.
        ForeignKey fk = new ForeignKey("fkStudMjesto", "stud", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzavaRodj", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznRodj", "postOzn"));
        addForKey(fk);

        // This key and fkStudOrgJedNad below use the identical pair sifVU to sifOrgJed; they
        // differ in name and fourth argument.
        fk = new ForeignKey("fkStudOrgJed", "stud", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudProgIzobrazbe", "stud", "progIzobrazbe", "progIzobrazbe");
        fk.addKeyPair(new KeyPair("sifProgIzobrazbe", "sifProgIzobrazbe"));
        addForKey(fk);

        fk = new ForeignKey("fkStudSkola", "stud", "skola", "skola");
        fk.addKeyPair(new KeyPair("sifSkola", "sifSkola"));
        addForKey(fk);

        fk = new ForeignKey("fkStudNarod", "stud", "narod", "narod");
        fk.addKeyPair(new KeyPair("sifNarod", "sifNarod"));
        addForKey(fk);

        fk = new ForeignKey("fkStudOpcina", "stud", "opcina", "opcina");
        fk.addKeyPair(new KeyPair("sifOpcinaRodj", "sifOpcina"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStruka", "stud", "struka", "struka");
        fk.addKeyPair(new KeyPair("sifStrukaZavSkola", "sifStruka"));
        addForKey(fk);

        // The fourth argument orgJedNad is what sets this key apart from fkStudOrgJed, whose pair
        // is the same.
        fk = new ForeignKey("fkStudOrgJedNad", "stud", "orgJed", "orgJedNad");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // sifNivoaPrava is the one key column here whose DbField mask is an empty string.
        fk = new ForeignKey("fkStudNivoPravaVlasnikP", "stud", "nivoPravaVlasnikP", "nivoPravaVlasnikP");
        fk.addKeyPair(new KeyPair("sifNivoaPrava", "sifNivoaPrava"));
        addForKey(fk);
    }
}
