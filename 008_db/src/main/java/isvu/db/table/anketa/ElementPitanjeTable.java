/*
 * Declares elementPitanje, keyed by sifElement, with the element columns plus sifNadElement,
 * rbrElement, prefiks and the odgovor-related columns. All four operations go through
 * elementPitanjeZaVU, and it shares the _3element lock procedure with anketniObrazacGlava. Foreign
 * keys check sifOrgJed against orgJed, sifObjektProcjena against objektProcjena and sifTipOdgovor
 * against tipOdgovorAnketa.
 */
package isvu.db.table.anketa;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class ElementPitanjeTable extends DbTable {

    public ElementPitanjeTable() {
        setName ("elementPitanje");
        setSelectName ("elementPitanjeZaVU");
        setInsertName ("elementPitanjeZaVU");
        setUpdateName ("elementPitanjeZaVU");
        setDeleteName ("elementPitanjeZaVU");
        setAdminName ("_elementPitanje");
        setTableProperty ("lock procedure name", "_3element");
       
        // Like element and anketniObrazacGlava, this table declares its sifElement key with code
        // 542734. elementML, which only refers to an element, declares sifElement with 4.
        addDbField (new DbField (542734, "sifElement", false, 6, "#####0", false));
        addDbField (new DbField (5, "tipElement", false, 2, "#0", false));
        addDbField (new DbField (-1, "nazElement", false, 0));
        addDbField (new DbField (-1, "opisElementPrije", true, 0));
        addDbField (new DbField (-1, "opisElementPoslije", true, 0));
        addDbField (new DbField (-1, "komentarElement", true, 0));
        addDbField (new DbField (5, "sifObjektProcjena", false, 2, "#0", false));
        addDbField (new DbField (4, "sifOrgJed", false, 6, "#####0", false));
        addDbField (new DbField (4, "sifNadElement", false, 6, "#####0", false));
        addDbField (new DbField (5, "rbrElement", false, 2, "#0", false));
        // prefiks, odgovorObavezan and vidljivo pass true as the last DbField argument; every
        // other column here passes false or uses the short constructor.
        addDbField (new DbField (1, "prefiks", false, 10, 1, true));
        addDbField (new DbField (5, "sifTipOdgovor", false, 2, "#0", false));
        addDbField (new DbField (1, "odgovorObavezan", false, 1, 1, true));
        addDbField (new DbField (5, "pozicijaOdgovor", false, 1, "0", false));
        // poredakOdgovor and dozvBrOdgovor are the only numeric columns here that pass true as the
        // third argument.
        addDbField (new DbField (5, "poredakOdgovor", true, 1, "0", false));
        addDbField (new DbField (5, "pozicijaTekstOdgovor", false, 1, "0", false));
        addDbField (new DbField (5, "dozvBrOdgovor", true, 2, "#0", false));
        addDbField (new DbField (1, "vidljivo", false, 1, 1, true));
         
        addPrimKey ("sifElement");

        ForeignKey frk = new ForeignKey ("fkElementPitanjeOrgJed", "elementPitanje", 
             "orgJed", "orgJed");
        frk.addKeyPair (new KeyPair ("sifOrgJed", "sifOrgJed"));
        addForKey (frk);

        frk = new ForeignKey ("fkElementPitanjeObjektProcjena", "elementPitanje",
                "objektProcjena", "objektProcjena");
        frk.addKeyPair (new KeyPair ("sifObjektProcjena", "sifObjektProcjena"));
        addForKey (frk);
        
        // sifTipOdgovor is matched by the same name in tipOdgovorAnketa, so every row needs an
        // existing entry there.
        frk = new ForeignKey ("fkElementPitanjeTipOdgovorAnketa", "elementPitanje",
                "tipOdgovorAnketa", "tipOdgovorAnketa");
        frk.addKeyPair (new KeyPair ("sifTipOdgovor", "sifTipOdgovor"));
        addForKey (frk);
    }
}
