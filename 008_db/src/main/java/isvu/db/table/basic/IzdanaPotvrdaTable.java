/*
 * Registers the izdanaPotvrda table: twelve columns, eight of them forming the key, and five
 * foreign keys. Every key column except rbrPotvrda and akGodina also feeds at least one reference.
 * A row is therefore pinned to studStudijVU, orgJed, jezik, potvrda and svrhaPotvrde rows.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izdanaPotvrda: one row per JMBAG, akGodina, oznJezik, paralelniStudij, rbrPotvrda,
 * sifPotvrda, sifSvrhaPotvrde and sifVU, with a foreign key to each of its studStudijVU, orgJed,
 * jezik, potvrda and svrhaPotvrde rows.
 */
public class IzdanaPotvrdaTable extends DbTable {

    public IzdanaPotvrdaTable() {
        setName("izdanaPotvrda");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // rbrPotvrda is a CHAR key column with no reference; it alone separates rows that agree on
        // the other seven key columns.
        addDbField(new DbField(Types.CHAR, "rbrPotvrda", false, 2000, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "ispisNepolozPredmeta", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisPotvrdaBezPristojbe", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "vrijeme", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "dopunskiTekst", true, 2000, 0, false));

        // All eight columns make up the key, so a row with the same JMBAG, akGodina, oznJezik,
        // paralelniStudij, sifPotvrda, sifSvrhaPotvrde and sifVU can be added again only under
        // another rbrPotvrda.
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("oznJezik");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrPotvrda");
        addPrimKey("sifPotvrda");
        addPrimKey("sifSvrhaPotvrde");
        addPrimKey("sifVU");

        // Unlike izdanaPotvrdaTMP, there is no studVU reference; JMBAG and sifVU reach other rows
        // only through studStudijVU and, for sifVU, orgJed.
        ForeignKey fk = new ForeignKey("fkIzdanaPotvrdaStudStudijVU", "izdanaPotvrda", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkIzdanaPotvrdaOrgJed", "izdanaPotvrda", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkIzdanaPotvrdaJezik", "izdanaPotvrda", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkIzdanaPotvrdaPotvrda", "izdanaPotvrda", "potvrda", "potvrda");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);

        fk = new ForeignKey("fkIzdanaPotvrdaSvrhaPotvrde", "izdanaPotvrda", "svrhaPotvrde", "svrhaPotvrde");
        fk.addKeyPair(new KeyPair("sifSvrhaPotvrde", "sifSvrhaPotvrde"));
        addForKey(fk);
    }
}
