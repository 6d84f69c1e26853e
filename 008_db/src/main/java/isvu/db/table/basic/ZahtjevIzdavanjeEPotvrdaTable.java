/*
 * Declares the zahtjevIzdavanjeEPotvrda table, keyed by INTEGER idZahtjev alone. The request data,
 * status, document fields and two timestamps are non-key columns. Its four foreign keys reach
 * studStudijVU, potvrdaJezik, predlozakEPoruka and statusZahtjevEPotvrda. Unlike the TMP table, it
 * has no potvrdaVU key, and every column except idZahtjev is declared with true in the third
 * argument.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zahtjevIzdavanjeEPotvrda: one row per idZahtjev.
 */
public class ZahtjevIzdavanjeEPotvrdaTable extends DbTable {

    public ZahtjevIzdavanjeEPotvrdaTable() {
        setName("zahtjevIzdavanjeEPotvrda");

        // idZahtjev is the whole key here, whereas the TMP table is keyed by sifZahtjevEPotvrda.
        addDbField(new DbField(Types.INTEGER, "idZahtjev", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznJezikPoruka", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifStatusZahtjevEPotvrda", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojDokumenta", true, 15, 0, false));
        addDbField(new DbField(Types.CHAR, "emailPrimatelj", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "ispisNepolozPredmeta", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisPotvrdaBezPristojbe", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "izvorZahtjev", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "kontrolniBroj", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "probnaPotvrda", true, 40, 0, false));
        // The TIMESTAMP columns pass null in the fourth argument; in this code a number is passed
        // there only for CHAR and numeric columns.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeObradaZahtjev", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePostavljanjeZahtjev", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "dopunskiTekst", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "errorTekst", true, 40, 0, false));

        addPrimKey("idZahtjev");

        // JMBAG, sifVU and paralelniStudij act together as one reference, so a request names
        // exactly one studStudijVU row through the three values jointly.
        ForeignKey fk = new ForeignKey("fkZahtjevIzdavanjeEPotvrdaStudStudijVU", "zahtjevIzdavanjeEPotvrda", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkZahtjevIzdavanjeEPotvrdaPotvrdaJezik", "zahtjevIzdavanjeEPotvrda", "potvrdaJezik", "potvrdaJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);

        fk = new ForeignKey("fkZahtjevIzdavanjeEPotvrdaPredlozakEPoruka", "zahtjevIzdavanjeEPotvrda", "predlozakEPoruka", "predlozakEPoruka");
        fk.addKeyPair(new KeyPair("oznJezikPoruka", "oznJezikPoruka"));
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);

        // sifStatusZahtjevEPotvrda is matched against statusZahtjevEPotvrda. The TMP table has no
        // status column and so no such link.
        fk = new ForeignKey("fkZahtjevIzdavanjeEPotvrdaStatusZahtjevEPotvrda", "zahtjevIzdavanjeEPotvrda", "statusZahtjevEPotvrda", "statusZahtjevEPotvrda");
        fk.addKeyPair(new KeyPair("sifStatusZahtjevEPotvrda", "sifStatusZahtjevEPotvrda"));
        addForKey(fk);
    }
}
