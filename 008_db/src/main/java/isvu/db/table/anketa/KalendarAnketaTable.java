/*
 * Describes kalendarAnketa, whose five-column key joins a survey, an org unit, a year and the pair
 * oznElustNast and rbrElUstNast. The remaining columns hold a date range, result instruction text
 * and URL, and oznObradena. Four foreign keys tie each row to anketa, orgJed, element and
 * rbrElUstNastV.
 */
package isvu.db.table.anketa;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kalendarAnketa: one row per sifAnketa, sifOrgJed, akGodina, oznElustNast and rbrElUstNast,
 * with a foreign key to each of its anketa and orgJed rows, and to the survey's element (the survey
 * for a VU, AnketaVUWrapper).
 */
public class KalendarAnketaTable extends DbTable {

    public KalendarAnketaTable() {
        setName("kalendarAnketa");

        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElustNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.CHAR, "tekstRezultatUpute", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "urlRezultatUpute", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "oznObradena", true, 10, 0, true));

        // All five key columns are needed: the same survey in the same unit and year has one row
        // for each oznElustNast and rbrElUstNast pair.
        addPrimKey("sifAnketa");
        addPrimKey("sifOrgJed");
        addPrimKey("akGodina");
        addPrimKey("oznElustNast");
        addPrimKey("rbrElUstNast");

        ForeignKey fk = new ForeignKey("fkKalendarAnketaAnketa", "kalendarAnketa", "anketa", "anketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        addForKey(fk);

        fk = new ForeignKey("fkKalendarAnketaOrgJed", "kalendarAnketa", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // This key maps sifAnketa onto sifElement, so a survey code must also exist as an element
        // code.
        fk = new ForeignKey("fkKalendarAnketaElement", "kalendarAnketa", "element", "element");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifElement"));
        addForKey(fk);

        // This is a two-column key: oznElustNast and rbrElUstNast must together match a row of
        // rbrElUstNastV, whose first column is spelled oznElUstNast.
        fk = new ForeignKey("fkKalendarAnketaRbrElUstNastV", "kalendarAnketa", "rbrElUstNast", "rbrElUstNastV");
        fk.addKeyPair(new KeyPair("oznElustNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
