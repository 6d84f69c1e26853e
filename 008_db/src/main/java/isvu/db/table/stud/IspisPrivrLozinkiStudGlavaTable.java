/*
 * Builds the schema of ispisPrivrLozinkiStudGlava, with one row per JMBAG. The constructor adds
 * fourteen columns, makes JMBAG the only key column and attaches eight foreign keys to lookup
 * tables. Every column apart from JMBAG takes true as its third argument. Each lookup is reached
 * through its own column, except mjesto, which needs two columns. IspisPrivrLozinkiStud1Table's
 * key to this table uses JMBAG alone.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispisPrivrLozinkiStudGlava: one row per JMBAG, with a foreign key to each of its orgJed,
 * opcina, mjesto, narod, skola, struka, progIzobrazbe and nivoPravaVlasnikP rows.
 */
public class IspisPrivrLozinkiStudGlavaTable extends DbTable {

    public IspisPrivrLozinkiStudGlavaTable() {
        setName("ispisPrivrLozinkiStudGlava");

        // JMBAG is the only column with false as its third argument, and it is the whole primary
        // key.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "imeStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", true, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "psswdStatus", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        // sifOrgJed, sifOpcina, sifSkola and the other sif columns below each feed exactly one of
        // the foreign keys at the end of the constructor.
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOpcina", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifNarod", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSkola", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStruka", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgIzobrazbe", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifNivoaPrava", true, 3, "", false));

        addPrimKey("JMBAG");

        // Every key is built and registered before fk is reassigned. If fk were reassigned first,
        // the earlier key would be lost without ever being registered.
        ForeignKey fk = new ForeignKey("fkIspisPrivrLozinkiStudGlavaOrgJed", "ispisPrivrLozinkiStudGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkIspisPrivrLozinkiStudGlavaOpcina", "ispisPrivrLozinkiStudGlava", "opcina", "opcina");
        fk.addKeyPair(new KeyPair("sifOpcina", "sifOpcina"));
        addForKey(fk);

        // mjesto is the one target matched on two columns: the two-character oznDrzava and the
        // ten-character postOzn. The same postOzn in different states points at different mjesto
        // rows.
        fk = new ForeignKey("fkIspisPrivrLozinkiStudGlavaMjesto", "ispisPrivrLozinkiStudGlava", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkIspisPrivrLozinkiStudGlavaNarod", "ispisPrivrLozinkiStudGlava", "narod", "narod");
        fk.addKeyPair(new KeyPair("sifNarod", "sifNarod"));
        addForKey(fk);

        fk = new ForeignKey("fkIspisPrivrLozinkiStudGlavaSkola", "ispisPrivrLozinkiStudGlava", "skola", "skola");
        fk.addKeyPair(new KeyPair("sifSkola", "sifSkola"));
        addForKey(fk);

        fk = new ForeignKey("fkIspisPrivrLozinkiStudGlavaStruka", "ispisPrivrLozinkiStudGlava", "struka", "struka");
        fk.addKeyPair(new KeyPair("sifStruka", "sifStruka"));
        addForKey(fk);

        fk = new ForeignKey("fkIspisPrivrLozinkiStudGlavaProgIzobrazbe", "ispisPrivrLozinkiStudGlava", "progIzobrazbe", "progIzobrazbe");
        fk.addKeyPair(new KeyPair("sifProgIzobrazbe", "sifProgIzobrazbe"));
        addForKey(fk);

        // The column here is sifNivoaPrava, and it maps to the column of the same name in
        // nivoPravaVlasnikP.
        fk = new ForeignKey("fkIspisPrivrLozinkiStudGlavaNivoPravaVlasnikP", "ispisPrivrLozinkiStudGlava", "nivoPravaVlasnikP", "nivoPravaVlasnikP");
        fk.addKeyPair(new KeyPair("sifNivoaPrava", "sifNivoaPrava"));
        addForKey(fk);
    }
}
