/*
 * Describes predKalendarAnketa, whose eight-column key links one survey run of kalendarAnketa to
 * one course component of kompIzvPredAkGod. Five columns point back to the run and five point to
 * the component, and akGodina and rbrElUstNast are shared by both keys.
 */
package isvu.db.table.anketa;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predKalendarAnketa: the course components a survey run (kalendarAnketa) of a VU asks
 * about, with a foreign key to the run and to the component's year (kompIzvPredAkGod).
 */
public class PredKalendarAnketaTable extends DbTable {

    public PredKalendarAnketaTable() {
        setName("predKalendarAnketa");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElustNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));

        // Every column is part of the key, so a component can be linked to a run only once, and
        // the row carries no other data.
        addPrimKey("sifVU");
        addPrimKey("sifAnketa");
        addPrimKey("akGodina");
        addPrimKey("oznElustNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");

        ForeignKey fk = new ForeignKey("fkPredKalendarAnketaKalendarAnketa", "predKalendarAnketa", "kalendarAnketa",
                "kalendarAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        // sifVU is matched against kalendarAnketa's sifOrgJed, the column that names the unit
        // there.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElustNast", "oznElustNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        fk = new ForeignKey("fkPredKalendarAnketaKompIzvPredAkGod", "predKalendarAnketa", "kompIzvPredAkGod",
                "kompIzvPredAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        // akGodina and rbrElUstNast also appear in the first key, so the component's year and
        // rbrElUstNast must equal those of the survey run; oznElustNast takes no part in this key.
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
