/*
 * Declares anketaNastavnik, keyed on six columns running from sifAnketa to oznOsoba. Five foreign
 * keys tie each row to element, orgJed, osoba, kalendarAnketa and osobaUst. sifNajuzaOrgJed is the
 * only column outside the key, and it is used here only in the osobaUst link.
 */
package isvu.db.table.anketa;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class AnketaNastavnikTable extends DbTable {

    public AnketaNastavnikTable () {
        setName ("anketaNastavnik");
        addDbField (new DbField (4, "sifAnketa", false, 6, "#####0", false));
        addDbField (new DbField (4, "sifOrgJed", false, 6, "#####0", false));
        addDbField (new DbField (5, "akGodina", false, 4, "###0", false));
        addDbField (new DbField (1, "oznElustNast", false, 1, 1, true));
        addDbField (new DbField (5, "rbrElUstNast", false, 1, "0", false));
        addDbField (new DbField (1, "oznOsoba", false, 5, 1, true));
        addDbField (new DbField (4, "sifNajuzaOrgJed", false, 6, "#####0", false));
        
        addPrimKey ("sifAnketa");
        addPrimKey ("sifOrgJed");
        addPrimKey ("akGodina");
        addPrimKey ("oznElustNast");
        addPrimKey ("rbrElUstNast");
        addPrimKey ("oznOsoba");
        
        ForeignKey frk = new ForeignKey ("fkAnketaNastavnikElement", "anketaNastavnik",
                                         "element", "element");
        // sifAnketa is matched to element's sifElement, so every sifAnketa value must also be an
        // existing element code.
        frk.addKeyPair (new KeyPair ("sifAnketa", "sifElement"));
        addForKey (frk);

        frk = new ForeignKey ("fkAnketaNastavnikOrgJed", "anketaNastavnik",
                                         "orgJed", "orgJed");
        frk.addKeyPair (new KeyPair ("sifOrgJed", "sifOrgJed"));
        addForKey (frk);
        
        frk = new ForeignKey ("fkAnketaNastavnikOsoba", "anketaNastavnik",
                                         "osoba", "osoba");
        frk.addKeyPair (new KeyPair ("oznOsoba", "oznOsoba"));
        addForKey (frk);
        
        // This key covers the first five primary-key columns in the same order, so each row falls
        // under an existing kalendarAnketa entry and only oznOsoba separates rows within that
        // entry.
        frk = new ForeignKey ("fkAnketaNastavnikKalendarAnketa", "anketaNastavnik",
                                         "kalendarAnketa", "kalendarAnketa");
        frk.addKeyPair (new KeyPair ("sifAnketa", "sifAnketa"));
        frk.addKeyPair (new KeyPair ("sifOrgJed", "sifOrgJed"));
        frk.addKeyPair (new KeyPair ("akGodina", "akGodina"));
        frk.addKeyPair (new KeyPair ("oznElustNast", "oznElustNast"));
        frk.addKeyPair (new KeyPair ("rbrElUstNast", "rbrElUstNast"));
        addForKey (frk);
        
        // This link pairs sifNajuzaOrgJed, not the row's own sifOrgJed, with the parent's
        // sifOrgJed. For example, a row with sifOrgJed 10 and sifNajuzaOrgJed 42 needs an osobaUst
        // row for 42 with the same oznOsoba.
        frk = new ForeignKey ("fkAnketaNastavnikOsobaUst" , "anketaNastavnik",
                                         "osobaUst", "osobaUst");
        frk.addKeyPair (new KeyPair ("sifNajuzaOrgJed", "sifOrgJed"));
        frk.addKeyPair (new KeyPair ("oznOsoba", "oznOsoba"));
        addForKey (frk);
    }
}
