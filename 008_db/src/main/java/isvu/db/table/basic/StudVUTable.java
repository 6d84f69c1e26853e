/*
 * Declares the studVU table with twenty-eight columns, a primary key on JMBAG and sifVU, and six
 * foreign keys built one after another through one reused ForeignKey variable. Each ForeignKey
 * receives its column pairs before addForKey hands it to the table, and the variable is only
 * rebound after that call, so each key keeps its own pairs. Apart from JMBAG and sifVU, every
 * column passes true as its third argument, the value the other tables in this package also give
 * their non-key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studVU: one row per JMBAG and sifVU, with a foreign key to each of its stud, orgJed,
 * razlprestprava, mjestoRada, mjesto and razlPrestPrava rows.
 */
public class StudVUTable extends DbTable {

    public StudVUTable() {
        setName("studVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "mbrStudStari", true, 40, 0, false));
        // DATE columns such as datIspis take only the type, the name and the flag, with no width
        // or pattern.
        addDbField(new DbField(Types.DATE, "datIspis", true));
        addDbField(new DbField(Types.CHAR, "eMailStud", true, 100, 0, true));
        addDbField(new DbField(Types.DATE, "datUpis", true));
        addDbField(new DbField(Types.CHAR, "oznDijaspora", true, 10, 0, true));
        // Numeric columns carry a width and a pattern with that many places: width 4 with ###0
        // here, width 2 with #0 for sifRazlPrestPrava, width 6 with #####0 for sifMjestoRada.
        addDbField(new DbField(Types.SMALLINT, "rbrMatKnj", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifRazlPrestPrava", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "brKopIndex", true, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datPodDok", true));
        addDbField(new DbField(Types.CHAR, "potpunoUISVU", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "emailAktivan", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "emailAktivKod", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "emailNaVU", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "AAIkorisnickaOznaka", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "AAIuid", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "virtualIDstatus", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "subvencioniranNaDrugomVU", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifMjestoRada", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRokRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "rbrPrijRazred", true, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudVUStud", "studVU", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // sifVU joins to sifOrgJed in orgJed, the only pair in this table whose two column names
        // differ.
        fk = new ForeignKey("fkStudVUOrgJed", "studVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVURazlprestprava", "studVU", "razlPrestPrava", "razlprestprava");
        fk.addKeyPair(new KeyPair("sifRazlPrestPrava", "sifRazlPrestPrava"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVUMjestoRada", "studVU", "mjestoRada", "mjestoRada");
        fk.addKeyPair(new KeyPair("sifMjestoRada", "sifMjestoRada"));
        addForKey(fk);

        // The mjesto reference is composite, so oznDrzava and postOzn are matched together as one
        // pair set; both pass true as their third argument above.
        fk = new ForeignKey("fkStudVUMjesto", "studVU", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVURazlPrestPrava", "studVU", "razlPrestPrava", "razlPrestPrava");
        fk.addKeyPair(new KeyPair("sifRazlPrestPrava", "sifRazlPrestPrava"));
        addForKey(fk);
    }
}
