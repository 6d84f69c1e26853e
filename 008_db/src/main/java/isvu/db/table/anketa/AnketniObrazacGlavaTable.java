/*
 * Declares anketniObrazacGlava, keyed by sifElement, with _3element as its lock procedure;
 * elementPitanje uses the same one. It combines element columns (nazElement, sifObjektProcjena,
 * sifOrgJed) with the anketa columns vrIspitanik, grupaIspitanik, anonimna, objavljena and
 * objavljenaNaEng. Its foreign keys check sifOrgJed against orgJed and sifObjektProcjena against
 * objektProcjena.
 */
package isvu.db.table.anketa;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class AnketniObrazacGlavaTable extends DbTable {

    public AnketniObrazacGlavaTable() {
        setName ("anketniObrazacGlava");
        // Select, insert, update and delete all use anketniObrazacGlavaZaVU, whereas anketa and
        // element read through one name and write through another.
        setSelectName ("anketniObrazacGlavaZaVU");
        setInsertName ("anketniObrazacGlavaZaVU");
        setUpdateName ("anketniObrazacGlavaZaVU");
        setDeleteName ("anketniObrazacGlavaZaVU");
        setAdminName ("_anketniObrazacGlava");
        setTableProperty ("lock procedure name", "_3element");
        
        addDbField (new DbField (542734, "sifElement", false, 6, "#####0", false));
        // nazElement uses the short constructor with code -1 and length 0, the same form that the
        // text columns of element and elementML use.
        addDbField (new DbField (-1, "nazElement", false, 0));
        addDbField (new DbField (5, "sifObjektProcjena", false, 2, "#0", false));
        addDbField (new DbField (4, "sifOrgJed", false, 6, "#####0", false));
        addDbField (new DbField (5, "vrIspitanik", false, 2, "#0", false));
        addDbField (new DbField (5, "grupaIspitanik", false, 2, "#0", false));
        addDbField (new DbField (1, "anonimna", false, 1, 1, false));
        addDbField (new DbField (1, "objavljena", false, 1, 1, false));
        addDbField (new DbField (1, "objavljenaNaEng", false, 1, 1, false));
            
        addPrimKey ("sifElement");

        ForeignKey frk = new ForeignKey ("fkAnketniObrazacGlavaOrgJed", "anketniObrazacGlava", 
             "orgJed", "orgJed");
        frk.addKeyPair (new KeyPair ("sifOrgJed", "sifOrgJed"));
        addForKey (frk);
                    
        frk = new ForeignKey ("fkAnketniObrazacGlavaObjektProcjena", "anketniObrazacGlava",
                "objektProcjena", "objektProcjena");
        frk.addKeyPair (new KeyPair ("sifObjektProcjena", "sifObjektProcjena"));
        addForKey (frk);
    }
}
