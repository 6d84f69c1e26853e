/*
 * Declares the zahtjevIzdavanjeEPotvrdaTMP table: one row per sifZahtjevEPotvrda, holding a JMBAG,
 * sifVU and paralelniStudij triple, a sifPotvrda with two language codes, three long text columns
 * and three cnt counters. Four foreign keys reuse sifPotvrda, sifVU and the language columns in
 * different combinations. As a result, one value often has to agree with several referenced tables
 * at once.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zahtjevIzdavanjeEPotvrdaTMP: one row per sifZahtjevEPotvrda, with a foreign key to each of
 * its studStudijVU, potvrdaJezik, potvrdaVU and predlozakEPoruka rows.
 */
public class ZahtjevIzdavanjeEPotvrdaTMPTable extends DbTable {

    public ZahtjevIzdavanjeEPotvrdaTMPTable() {
        setName("zahtjevIzdavanjeEPotvrdaTMP");

        addDbField(new DbField(542734, "sifZahtjevEPotvrda", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // Several columns outside the primary key are declared with false in the third argument:
        // JMBAG, sifVU, paralelniStudij, akGodina, sifPotvrda and both language codes.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        // oznJezik and oznJezikPoruka are separate columns. oznJezik goes with sifPotvrda to
        // potvrdaJezik, and oznJezikPoruka goes with sifPotvrda to predlozakEPoruka.
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznJezikPoruka", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "ispisNepolozPredmeta", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisPotvrdaBezPristojbe", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "dopunskiTekst", true, 2000, 0, false));
        addDbField(new DbField(Types.SMALLINT, "cntPotrosio", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "cntUkupno", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "cntZatrazio", true, 4, "###0", false));

        addPrimKey("sifZahtjevEPotvrda");

        ForeignKey fk = new ForeignKey("fkZahtjevIzdavanjeEPotvrdaTMPStudStudijVU", "zahtjevIzdavanjeEPotvrdaTMP", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        // sifPotvrda appears in three foreign keys (potvrdaJezik, potvrdaVU, predlozakEPoruka), so
        // changing it needs a matching row in all three.
        fk = new ForeignKey("fkZahtjevIzdavanjeEPotvrdaTMPPotvrdaJezik", "zahtjevIzdavanjeEPotvrdaTMP", "potvrdaJezik", "potvrdaJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);

        // This key pairs sifPotvrda with sifVU, tying the requested potvrda to the same sifVU that
        // the studStudijVU key uses.
        fk = new ForeignKey("fkZahtjevIzdavanjeEPotvrdaTMPPotvrdaVU", "zahtjevIzdavanjeEPotvrdaTMP", "potvrdaVU", "potvrdaVU");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkZahtjevIzdavanjeEPotvrdaTMPPredlozakEPoruka", "zahtjevIzdavanjeEPotvrdaTMP", "predlozakEPoruka", "predlozakEPoruka");
        fk.addKeyPair(new KeyPair("oznJezikPoruka", "oznJezikPoruka"));
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);
    }
}
