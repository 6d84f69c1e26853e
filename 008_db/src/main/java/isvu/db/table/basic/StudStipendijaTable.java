/*
 * Declares studStipendija: seven columns that together form the primary key, and five foreign
 * keys. Two keys point at orgJed, one from sifStipenditor and one from sifUstanova, each mapped
 * onto orgJed's sifOrgJed column. The fourth ForeignKey argument differs from the referenced table
 * name in those two keys and in the vrStipendija key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStipendija: one row per JMBAG, sifVU, akGodina, sifSmjer, sifStipenditor, sifUstanova and
 * sifVrStipendija, with a foreign key to each of its orgJedStipenditor, orgJedUstanova, smjer, stud
 * and vrStipe rows.
 */
public class StudStipendijaTable extends DbTable {

    public StudStipendijaTable() {
        setName("studStipendija");

        // Every column is flagged false and every one is a primary-key column; the table has no
        // other columns.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // sifStipenditor is an INTEGER of size 4, while sifUstanova below is size 6, though both
        // map onto sifOrgJed.
        addDbField(new DbField(Types.INTEGER, "sifStipenditor", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrStipendija", false, 2, "#0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifStipenditor");
        addPrimKey("sifUstanova");
        addPrimKey("sifVrStipendija");

        // The names differ across this pair: local sifStipenditor is matched to sifOrgJed in
        // orgJed.
        ForeignKey fk = new ForeignKey("fkStudStipendijaOrgJedStipenditor", "studStipendija", "orgJed", "orgJedStipenditor");
        fk.addKeyPair(new KeyPair("sifStipenditor", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStipendijaOrgJedUstanova", "studStipendija", "orgJed", "orgJedUstanova");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStipendijaSmjer", "studStipendija", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStipendijaStud", "studStipendija", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // The referenced table is vrStipendija, but the fourth argument is vrStipe, as the key
        // name also uses.
        fk = new ForeignKey("fkStudStipendijaVrStipe", "studStipendija", "vrStipendija", "vrStipe");
        fk.addKeyPair(new KeyPair("sifVrStipendija", "sifVrStipendija"));
        addForKey(fk);
    }
}
