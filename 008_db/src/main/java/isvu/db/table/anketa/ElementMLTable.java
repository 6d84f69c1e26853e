/*
 * Declares elementML, which holds nazElement, opisElementPrije and opisElementPoslije for each
 * pair of sifElement and oznJezik. The key is both columns, and the two foreign keys require
 * matching element and jezik rows.
 */
package isvu.db.table.anketa;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class ElementMLTable extends DbTable {

    public ElementMLTable() {
        setName ("elementML");
        setSelectName ("elementMLZaVU");
        setInsertName ("uElementMLZaVU");
        setUpdateName ("uElementMLZaVU");
        setDeleteName ("uElementMLZaVU");
        setAdminName ("_elementML");
               
        addDbField (new DbField (4, "sifElement", false, 6, "#####0", false));
        addDbField (new DbField (1, "oznJezik", false, 2, -1, true));
        addDbField (new DbField (-1, "nazElement", false, 0));
        addDbField (new DbField (-1, "opisElementPrije", true, 0));
        addDbField (new DbField (-1, "opisElementPoslije", true, 0));
             
        // Example: element 5 may have rows for two different oznJezik codes, but two rows with the
        // same code for element 5 would repeat the key.
        addPrimKey ("sifElement");
        addPrimKey ("oznJezik");

        ForeignKey frk = new ForeignKey ("fkElementMLElement", "elementML", 
             "element", "element");
        frk.addKeyPair (new KeyPair ("sifElement", "sifElement"));
        addForKey (frk);

        frk = new ForeignKey ("fkElementMLJezik", "elementML",
                "jezik", "jezik");
        frk.addKeyPair (new KeyPair ("oznJezik", "oznJezik"));
        addForKey (frk);
    }
}
