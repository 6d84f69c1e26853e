/*
 * Describes upGodSmjerIzbPrav: the constructor names it, declares fourteen columns, makes ten of
 * them the primary key and adds one six-column foreign key to ponudaIzbGrupa.
 * UpGodSmjerIzbPredTable refers to this table through six of these key columns. Renaming sifVU,
 * sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis or sifIzbGrupa here would leave that key naming
 * columns this table no longer declares.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upGodSmjerIzbPrav: one row per sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis,
 * sifIzbGrupa, rbrIspis, sifNadIzbGrupa, sifNasProgSmjer and sifVrPravilo, with a foreign key to
 * each of its ponudaIzbGrupa rows.
 */
public class UpGodSmjerIzbPravTable extends DbTable {

    public UpGodSmjerIzbPravTable() {
        setName("upGodSmjerIzbPrav");

        // The ten key columns come first, each with false as the third argument. The four after
        // them pass true.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadIzbGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        // brPodred is an INTEGER with width 6 and "#####0", like the code columns, but it passes
        // true and stays out of the key.
        addDbField(new DbField(Types.INTEGER, "brPodred", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "zadovoljenoPrije", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "zadovoljenoSada", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "zadovoljenoUkupno", true, 50, 0, false));

        // The ten key columns are listed in declaration order, with sifIzbGrupa ahead of rbrIspis
        // and sifNadIzbGrupa.
        addPrimKey("sifVU");
        addPrimKey("sifUpGod");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrElUstNastUpis");
        addPrimKey("sifIzbGrupa");
        addPrimKey("rbrIspis");
        addPrimKey("sifNadIzbGrupa");
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifVrPravilo");

        // These are the same six pairs, in the same order, as the ponudaIzbGrupa key of
        // UpGodSmjerIzbPodPravTable; each pair matches a column to one of the same name.
        ForeignKey fk = new ForeignKey("fkUpGodSmjerIzbPravPonudaIzbGrupa", "upGodSmjerIzbPrav", "ponudaIzbGrupa", "ponudaIzbGrupa");
        fk.addKeyPair(new KeyPair("rbrIspis", "rbrIspis"));
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNadIzbGrupa", "sifNadIzbGrupa"));
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrPravilo", "sifVrPravilo"));
        addForKey(fk);
    }
}
