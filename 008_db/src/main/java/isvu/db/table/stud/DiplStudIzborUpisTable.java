/*
 * Registers the diplStudIzborUpis table with the DbTable base: five key columns, two data columns
 * and one foreign key. Unlike the other diplStudIzbor tables it has no rbrIzbor, so its key allows
 * one row per student, parallel study, smjer and akGodina.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplStudIzborUpis: one row per JMBAG, sifVU, paralelniStudij, sifSmjer and akGodina, with
 * a foreign key to each of its diplStudIzborGlava rows.
 */
public class DiplStudIzborUpisTable extends DbTable {

    public DiplStudIzborUpisTable() {
        setName("diplStudIzborUpis");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");

        // The head row is matched on every key column except akGodina, so one head row can have a
        // row here for each akGodina; two different akGodina values give two rows under the same
        // head.
        ForeignKey fk = new ForeignKey("fkDiplStudIzborUpisDiplStudIzborGlava", "diplStudIzborUpis", "diplStudIzborGlava", "diplStudIzborGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
