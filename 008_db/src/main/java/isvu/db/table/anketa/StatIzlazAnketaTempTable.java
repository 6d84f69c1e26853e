/*
 * Describes _statIzlazAnketaTemp. Five columns name one kalendarAnketa run, five narrow it to a
 * study programme, year of study and course component, and three SMALLINT columns hold student
 * counts. All ten non-count columns form the key, and four foreign keys check them against smjer,
 * kalendarAnketa, kompIzvPredAkGod and orgJed.
 */
package isvu.db.table.anketa;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table _statIzlazAnketaTemp that the survey run screen creates and fills: per VU, study
 * programme, year and course component, how many students enrolled, may fill in the survey and did.
 */
public class StatIzlazAnketaTempTable extends DbTable {

    public StatIzlazAnketaTempTable() {
        setName("_statIzlazAnketaTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElustNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 2, "#0", false));
        // The counts are SMALLINT, so the column cannot hold more than 32767, although the pattern
        // shows only four digit places.
        addDbField(new DbField(Types.SMALLINT, "brStudUpisano", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brStudMozePristupiti", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brStudPristupili", true, 4, "###0", false));

        // The key runs from the run's five columns down to the component, so one row holds the
        // counts for one programme, year of study and component within one survey run.
        addPrimKey("sifVU");
        addPrimKey("sifAnketa");
        addPrimKey("akGodina");
        addPrimKey("oznElustNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifSmjer");
        addPrimKey("nastGodina");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");

        // sifVU appears in three foreign keys: here it is paired with sifSmjer against smjer, and
        // it is mapped to sifOrgJed for kalendarAnketa and for orgJed.
        ForeignKey fk = new ForeignKey("fkStatIzlazAnketaTempSmjer", "_statIzlazAnketaTemp", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStatIzlazAnketaTempKalendarAnketa", "_statIzlazAnketaTemp", "kalendarAnketa", "kalendarAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElustNast", "oznElustNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        // This uses the same five-column mapping that predKalendarAnketa uses for
        // kompIzvPredAkGod, with akGodina and rbrElUstNast shared with the run's key.
        fk = new ForeignKey("fkStatIzlazAnketaTempKompIzvPredAkGod", "_statIzlazAnketaTemp", "kompIzvPredAkGod", "kompIzvPredAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        fk = new ForeignKey("fkStatIzlazAnketaTempOrgJed", "_statIzlazAnketaTemp", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
