/*
 * Declares prijavaIspit with nine columns, a three-column key ending in the DATE column datumRok,
 * and two single-column foreign keys. Because datumRok is in the key, the same JMBAG and sifPred
 * pair can recur once per distinct date. The six non-key columns take part in no reference.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prijavaIspit: one row per JMBAG, sifPred and datumRok, with a foreign key to each of its
 * stud and pred rows.
 */
public class PrijavaIspitTable extends DbTable {

    public PrijavaIspitTable() {
        setName("prijavaIspit");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // datumRok is declared with false here and belongs to the key, unlike in predIspitGrupa
        // where it is declared with true. No foreign key here ties it to rok.
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "loginOdjava", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "loginPrijava", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "rbrPrijava", true, 6, "#####0", false));
        // The two TIMESTAMP columns use a different constructor form, passing null, 0 and 5 in
        // place of a width and pattern.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOdjava", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePrijava", true, null, 0, 5));

        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("datumRok");

        ForeignKey fk = new ForeignKey("fkPrijavaIspitStud", "prijavaIspit", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkPrijavaIspitPred", "prijavaIspit", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
