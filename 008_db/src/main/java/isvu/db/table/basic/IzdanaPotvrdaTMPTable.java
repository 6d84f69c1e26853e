/*
 * Registers izdanaPotvrdaTMP with one key column, sifIzdanaPotvrda, and six foreign keys. Compared
 * with izdanaPotvrda, it drops rbrPotvrda and vrijeme and adds nastGodina, nacinIzvedbe,
 * cntPotrosio and cntUkupno. It also replaces the eight-column key with the single code, so JMBAG,
 * akGodina, oznJezik and the rest become ordinary columns that can repeat across rows. It
 * references studVU, which izdanaPotvrda does not.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izdanaPotvrdaTMP: one row per sifIzdanaPotvrda, with a foreign key to each of its orgJed,
 * jezik, potvrda, studVU, svrhaPotvrde and studStudijVU rows; its columns in the order of the
 * temporary table IzdanaPotvrdaTMPForm creates.
 */
public class IzdanaPotvrdaTMPTable extends DbTable {

    public IzdanaPotvrdaTMPTable() {
        setName("izdanaPotvrdaTMP");

        // As in infoZaUplatu and ispitGrupa, the key uses the literal type code 542734 rather than
        // a java.sql.Types constant.
        addDbField(new DbField(542734, "sifIzdanaPotvrda", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nacinIzvedbe", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "ispisNepolozPredmeta", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "ispisPotvrdaBezPristojbe", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "dopunskiTekst", true, 2000, 0, false));
        addDbField(new DbField(Types.SMALLINT, "cntPotrosio", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "cntUkupno", true, 4, "###0", false));

        addPrimKey("sifIzdanaPotvrda");

        // sifVU feeds three of the references: alone to orgJed, with JMBAG to studVU, and with
        // JMBAG and paralelniStudij to studStudijVU.
        ForeignKey fk = new ForeignKey("fkIzdanaPotvrdaTMPOrgJed", "izdanaPotvrdaTMP", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkIzdanaPotvrdaTMPJezik", "izdanaPotvrdaTMP", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkIzdanaPotvrdaTMPPotvrda", "izdanaPotvrdaTMP", "potvrda", "potvrda");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        addForKey(fk);

        fk = new ForeignKey("fkIzdanaPotvrdaTMPStudVU", "izdanaPotvrdaTMP", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkIzdanaPotvrdaTMPSvrhaPotvrde", "izdanaPotvrdaTMP", "svrhaPotvrde", "svrhaPotvrde");
        fk.addKeyPair(new KeyPair("sifSvrhaPotvrde", "sifSvrhaPotvrde"));
        addForKey(fk);

        // The studStudijVU link repeats the two studVU columns and adds paralelniStudij, so a row
        // is matched to a studStudijVU row as well as to its studVU row.
        fk = new ForeignKey("fkIzdanaPotvrdaTMPStudStudijVU", "izdanaPotvrdaTMP", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
