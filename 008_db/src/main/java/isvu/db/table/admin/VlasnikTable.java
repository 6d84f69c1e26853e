/*
 * Declares the Vlasnik table with twelve columns and JMBAG as its single-column key. No foreign
 * keys or admin name are set. JMBG and OIB stay outside the key, so as far as this definition goes
 * two rows may share them, while each JMBAG appears only once.
 */
package isvu.db.table.admin;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

public class VlasnikTable extends DbTable {

    public VlasnikTable() {
        setName ("Vlasnik");
        addDbField (new DbField (1, "JMBG", true, 13, 0, false));
        addDbField (new DbField (1, "OIB", true, 11, 0, false));
        addDbField (new DbField (1, "JMBAG", false, 10, 0, false));
        addDbField (new DbField (1, "prezStud", false, 40, 0, false));
        addDbField (new DbField (1, "imeStud", false, 40, 0, false));
        addDbField (new DbField (1, "spol", true, 1, 0, false));
        // Date-like columns such as datRodj use the three-argument DbField constructor, which
        // takes no length or format.
        addDbField (new DbField (91, "datRodj", true));
        addDbField (new DbField (1, "oznDrzavlj", true, 2, 0, false));
        addDbField (new DbField (5, "sifNivoaPrava", false, 3, "", false));
        addDbField (new DbField (4, "sifVU", false, 6, "#####0", false));
        addDbField (new DbField (91, "datPravaOd", false));
        addDbField (new DbField (91, "datPravaDo", false));
        addPrimKey ("JMBAG");
    }
}
