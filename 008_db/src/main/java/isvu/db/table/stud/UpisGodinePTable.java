/*
 * Describes the upisGodineP table to the DbTable layer. The constructor names the table, declares
 * its 21 columns in order, marks a six-column composite primary key, and then attaches seven
 * foreign keys. Each ForeignKey is built from a constraint name, this table's name and the
 * referenced table, filled with column pairs, and only then registered with addForKey. The single
 * local fk is reassigned for every key, so each key must be added before the next one is built.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upisGodineP: one row per JMBAG, sifIndikatoraUpisa, sifSmjera, sifTipaPrijelaza,
 * sifStudija and rbrUpisa, with a foreign key to each of its studVU,
 * mjestoRada, indUpisaGodineP, smjerP, tipPrijelazaP, skolskaGodinaP and statusStudijaP rows.
 */
public class UpisGodinePTable extends DbTable {

    public UpisGodinePTable() {
        setName("upisGodineP");

        // The six columns declared with false as third argument are exactly the six passed to
        // addPrimKey below. Every other column passes true.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "sifIndikatoraUpisa", false, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "sifSmjera", false, 4, 0, false));
        addDbField(new DbField(Types.CHAR, "sifTipaPrijelaza", false, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "sifStudija", false, 1, 1, false));
        // For numeric columns the length and the pattern agree: 4 goes with "###0" and 2 with
        // "#0", so the pattern has as many characters as the length.
        addDbField(new DbField(Types.INTEGER, "rbrUpisa", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStatusaStudija", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "matBrUstanove", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "brMjestaRada", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "prviUpisPrveGodineStudija", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznakaPlacanja", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "pravoPrehrane", true, 2, "#0", true));
        addDbField(new DbField(Types.CHAR, "akademskaGodina", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumUpisa", true));
        addDbField(new DbField(Types.SMALLINT, "godinaKojuUpisuje", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brDjelatnika", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumAzuriranjaLok", true));
        // osvojioECTS is the only column that passes an extra scale argument. With 4 and 1 the
        // pattern is "##0.0", which has four digit places, one of them after the point.
        addDbField(new DbField(Types.DECIMAL, "osvojioECTS", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifMjestoRada", true, 6, "#####0", false));

        // Because the key spans JMBAG through rbrUpisa, one JMBAG can have several rows, as long
        // as they differ in at least one of the other five key columns.
        addPrimKey("JMBAG");
        addPrimKey("sifIndikatoraUpisa");
        addPrimKey("sifSmjera");
        addPrimKey("sifTipaPrijelaza");
        addPrimKey("sifStudija");
        addPrimKey("rbrUpisa");

        // The studVU key has two pairs: JMBAG to JMBAG, and matBrUstanove to studVU's sifVU. This
        // table's own sifVU column is in no key pair.
        ForeignKey fk = new ForeignKey("fkUpisGodinePStudVU", "upisGodineP", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("matBrUstanove", "sifVU"));
        addForKey(fk);

        // mjestoRada is reached through sifMjestoRada alone. brMjestaRada is declared above but
        // belongs to no key.
        fk = new ForeignKey("fkUpisGodinePMjestoRada", "upisGodineP", "mjestoRada", "mjestoRada");
        fk.addKeyPair(new KeyPair("sifMjestoRada", "sifMjestoRada"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodinePIndUpisaGodineP", "upisGodineP", "indUpisaGodineP", "indUpisaGodineP");
        fk.addKeyPair(new KeyPair("sifIndikatoraUpisa", "sifIndikatoraUpisa"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodinePSmjerP", "upisGodineP", "smjerP", "smjerP");
        fk.addKeyPair(new KeyPair("sifSmjera", "sifSmjera"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodinePTipPrijelazaP", "upisGodineP", "tipPrijelazaP", "tipPrijelazaP");
        fk.addKeyPair(new KeyPair("sifTipaPrijelaza", "sifTipaPrijelaza"));
        addForKey(fk);

        // The school-year key pairs akademskaGodina, a 40-character CHAR column, with the column
        // of the same name in skolskaGodinaP.
        fk = new ForeignKey("fkUpisGodinePSkolskaGodinaP", "upisGodineP", "skolskaGodinaP", "skolskaGodinaP");
        fk.addKeyPair(new KeyPair("akademskaGodina", "akademskaGodina"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisGodinePStatusStudijaP", "upisGodineP", "statusStudijaP", "statusStudijaP");
        fk.addKeyPair(new KeyPair("sifStatusaStudija", "sifStatusaStudija"));
        addForKey(fk);
    }
}
