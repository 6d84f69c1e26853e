package isvu.db.table.anketa;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Declares element, keyed by sifElement. Reads go through vElementZaVU and writes through
 * uElementZaVU, and _vElement is set as a separate admin select name alongside the _element admin
 * name. Its foreign keys check sifOrgJed against orgJed and sifObjektProcjena against
 * objektProcjena. anketa and anketaNastavnik point here through sifAnketa, and elementML points
 * here through sifElement.
 */
public class ElementTable extends DbTable {

    public ElementTable() {
        setName ("element");
        setSelectName ("vElementZaVU");
        setInsertName("uElementZaVU");
        setUpdateName("uElementZaVU");
        setDeleteName("uElementZaVU");
        setAdminName ("_element");
        // Setting an admin select name apart from the admin name gives admin reads a different
        // object from admin writes.
        setAdminSelectName("_vElement");
        
        addDbField (new DbField (542734, "sifElement", false, 6, "#####0", false));
        addDbField (new DbField (5, "tipElement", false, 2, "#0", false));
        addDbField (new DbField (-1, "komentarElement", true, 0));
        addDbField ( new DbField (5, "sifObjektProcjena", false, 2, "#0", false));
        addDbField (new DbField (4, "sifOrgJed", false, 6, "#####0", false));
        addDbField (new DbField (-1, "nazElement", false, 0));
        addDbField (new DbField(-1, "opisElementPrije", true, 0));
        addDbField (new DbField(-1, "opisElementPoslije", true, 0));

        addPrimKey ("sifElement");

        ForeignKey frk = new ForeignKey ("fkElementOrgJed", "element", 
             "orgJed", "orgJed");
        frk.addKeyPair (new KeyPair ("sifOrgJed", "sifOrgJed"));
        addForKey (frk);

        frk = new ForeignKey ("fkElementObjektProcjena", "element",
                "objektProcjena", "objektProcjena");
        frk.addKeyPair (new KeyPair ("sifObjektProcjena", "sifObjektProcjena"));
        addForKey (frk);
    }
}
