/*
 * Registers the diplStudIzborPred table with the DbTable base: the same six key columns as
 * diplStudIzborMentor, four data columns and two foreign keys. The pred key uses the non-key
 * column sifPred. The diplStudIzborGlava key uses four of the six key columns, leaving akGodina
 * and rbrIzbor to tell apart several rows under one head row.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplStudIzborPred: one row per JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina and
 * rbrIzbor, with a foreign key to each of its pred and diplStudIzborGlava rows.
 */
public class DiplStudIzborPredTable extends DbTable {

    public DiplStudIzborPredTable() {
        setName("diplStudIzborPred");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzbor", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "predVazi", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datDodjelaPred", true));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");
        addPrimKey("rbrIzbor");

        // sifPred is registered with true as the third DbField argument, unlike the key columns,
        // and it is the only column linking to pred.
        ForeignKey fk = new ForeignKey("fkDiplStudIzborPredPred", "diplStudIzborPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // For one JMBAG, sifVU, paralelniStudij and sifSmjer the head row is shared. For example,
        // rows with rbrIzbor 1 and 2 in the same akGodina both refer to it.
        fk = new ForeignKey("fkDiplStudIzborPredDiplStudIzborGlava", "diplStudIzborPred", "diplStudIzborGlava", "diplStudIzborGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
