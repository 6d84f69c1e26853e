/*
 * Describes studStipendija2, a per-student detail of a studStipendGlava entry. All seven of its
 * columns are in the primary key, so a row is purely a link between a student, a sifSmjer and one
 * header entry. Five foreign keys check those links. The last one repeats the header's full
 * five-column key. Two others check sifStipenditor and sifUstanova against orgJed, under the same
 * role names studStipendGlava uses.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStipendija2: one row per JMBAG, sifVU, sifUstanova, sifStipenditor, sifVrStipendija,
 * akGodina and sifSmjer, with a foreign key to each of its smjer, stud, orgJedStipenditor,
 * orgJedUstanova, studStipendGlava rows.
 */
public class StudStipendija2Table extends DbTable {

    public StudStipendija2Table() {
        setName("studStipendija2");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStipenditor", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrStipendija", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifUstanova");
        addPrimKey("sifStipenditor");
        addPrimKey("sifVrStipendija");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");

        // smjer is matched on the pair sifVU and sifSmjer, so the sifSmjer value is looked up
        // under the same sifVU as the rest of the row.
        ForeignKey fk = new ForeignKey("fkStudStipendija2Smjer", "studStipendija2", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The student is checked by JMBAG alone against stud, even though JMBAG is paired with
        // sifVU in the key.
        fk = new ForeignKey("fkStudStipendija2Stud", "studStipendija2", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStipendija2OrgJedStipenditor", "studStipendija2", "orgJed", "orgJedStipenditor");
        fk.addKeyPair(new KeyPair("sifStipenditor", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStipendija2OrgJedUstanova", "studStipendija2", "orgJed", "orgJedUstanova");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);

        // The five pairs mirror studStipendGlava's key column for column. A change to that key
        // needs the same change to the KeyPair list here.
        fk = new ForeignKey("fkStudStipendija2StudStipendGlava", "studStipendija2", "studStipendGlava", "studStipendGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifUstanova", "sifUstanova"));
        fk.addKeyPair(new KeyPair("sifStipenditor", "sifStipenditor"));
        fk.addKeyPair(new KeyPair("sifVrStipendija", "sifVrStipendija"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
