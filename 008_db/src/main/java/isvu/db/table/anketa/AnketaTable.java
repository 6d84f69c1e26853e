/*
 * Declares the anketa table, keyed by sifAnketa. Reads go through anketaZaVU, while inserts,
 * updates and deletes share uAnketaZaVU. The single foreign key maps sifAnketa to element's
 * sifElement, so every anketa row reuses the code of an existing element row.
 */
package isvu.db.table.anketa;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class AnketaTable extends DbTable {

    public AnketaTable () {
        setName ("anketa");
        setSelectName ("anketaZaVU");
        setDeleteName ("uAnketaZaVU");
        setInsertName ("uAnketaZaVU");
        setUpdateName ("uAnketaZaVU");
        setAdminName ("_anketa");
        addDbField (new DbField (4, "sifAnketa", false, 6, "#####0", false));
        addDbField (new DbField (5, "vrIspitanik", false, 2, "#0", false));
        addDbField (new DbField (5, "grupaIspitanik", false, 2, "#0", false));
        addDbField (new DbField (1, "anonimna", false, 1, 1, false));
        addDbField (new DbField (1, "objavljena", false, 1, 1, false));
        addDbField (new DbField (1, "objavljenaNaEng", false, 1, 1, false));
        addPrimKey ("sifAnketa");

        ForeignKey frk = new ForeignKey ("fkAnketaElement", "anketa",
                                          "element", "element");
        frk.addKeyPair (new KeyPair("sifAnketa", "sifElement"));
        addForKey (frk);
    }
}
