/*
 * Declares the studAkGod table, with one row per JMBAG and akGodina: thirty-one columns, a
 * composite primary key of those two columns, and twenty foreign keys. Most foreign keys pair one
 * local code column with the key of another table; the two mjesto keys pair two columns each.
 * Several tables are referenced more than once, for Majka, Otac, Uzdrz, Stan or Preb. In those
 * cases the third ForeignKey argument stays the same table, and the fourth gives each reference
 * its own name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studAkGod: one row per JMBAG and akGodina, with a foreign key to each of its stud,
 * mjestoStan, mjestoPreb, orgJed, statStan, strSpremaMajka, strSpremaOtac, zdravOsig,
 * uzdrzavatelj, opcinaPreb, opcinaStan, polUZanMajka, polUZanOtac, polUZanUzdrz, zanimanjeMajka,
 * zanimanjeOtac, zanimanjeUzdrz, postignutoObrazovanjeMajka, postignutoObrazovanjeOtac and drzava
 * rows.
 */
public class StudAkGodTable extends DbTable {

    public StudAkGodTable() {
        setName("studAkGod");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznBrak", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "ulicaBrStan", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datPrebOd", true));
        addDbField(new DbField(Types.CHAR, "oznDrzavaPreb", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "oznDrzavaStan", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOznPreb", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "postOznStan", true, 10, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifOpcinaPreb", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOpcinaStan", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPolUZanMajka", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifPolUZanOtac", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifPolUZanUzdrz", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifPostignutoObrazovanjeMajka", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifPostignutoObrazovanjeOtac", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatStan", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrSpMajka", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrSpOtac", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifUzdrzavatelj", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifZanimanjeMajka", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifZanimanjeOtac", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifZanimanjeUzdrz", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifZdravOsig", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "telPreb", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "telStan", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "ulicaBrPreb", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "studentPrimaStipendiju", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "studentStudiraNaDrugomVU", true, 1, 1, false));

        // addPrimKey is called once per key column, JMBAG then akGodina. The same JMBAG can
        // therefore appear in several rows, one for each different akGodina value.
        addPrimKey("JMBAG");
        addPrimKey("akGodina");

        // Links JMBAG to stud. The KeyPair lists this table's column first and the referenced
        // column second.
        ForeignKey fk = new ForeignKey("fkStudAkGodStud", "studAkGod", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // mjesto is matched on two columns at once: oznDrzavaStan to oznDrzava and postOznStan to
        // postOzn. The fourth argument, mjestoStan, keeps this reference apart from mjestoPreb,
        // which points at the same mjesto table.
        fk = new ForeignKey("fkStudAkGodMjestoStan", "studAkGod", "mjesto", "mjestoStan");
        fk.addKeyPair(new KeyPair("oznDrzavaStan", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznStan", "postOzn"));
        addForKey(fk);

        // The same two-column match as above, through the Preb columns. Both KeyPairs belong to
        // one ForeignKey, so they form one composite reference rather than two separate ones.
        fk = new ForeignKey("fkStudAkGodMjestoPreb", "studAkGod", "mjesto", "mjestoPreb");
        fk.addKeyPair(new KeyPair("oznDrzavaPreb", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznPreb", "postOzn"));
        addForKey(fk);

        // Local and referenced names differ here: sifVU maps to sifOrgJed of orgJed.
        fk = new ForeignKey("fkStudAkGodOrgJed", "studAkGod", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodStatStan", "studAkGod", "statStan", "statStan");
        fk.addKeyPair(new KeyPair("sifStatStan", "sifStatStan"));
        addForKey(fk);

        // strSprema is referenced twice, by sifStrSpMajka and sifStrSpOtac. Both map to
        // sifStrSprema, which StrSpremaTable declares as its only primary key column.
        fk = new ForeignKey("fkStudAkGodStrSpremaMajka", "studAkGod", "strSprema", "strSpremaMajka");
        fk.addKeyPair(new KeyPair("sifStrSpMajka", "sifStrSprema"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodStrSpremaOtac", "studAkGod", "strSprema", "strSpremaOtac");
        fk.addKeyPair(new KeyPair("sifStrSpOtac", "sifStrSprema"));
        addForKey(fk);

        // zdravOsig and uzdrzavatelj are each single-column references, with the same column name
        // on both sides.
        fk = new ForeignKey("fkStudAkGodZdravOsig", "studAkGod", "zdravOsig", "zdravOsig");
        fk.addKeyPair(new KeyPair("sifZdravOsig", "sifZdravOsig"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodUzdrzavatelj", "studAkGod", "uzdrzavatelj", "uzdrzavatelj");
        fk.addKeyPair(new KeyPair("sifUzdrzavatelj", "sifUzdrzavatelj"));
        addForKey(fk);

        // opcina is referenced twice, once per place column, and both references map to sifOpcina.
        fk = new ForeignKey("fkStudAkGodOpcinaPreb", "studAkGod", "opcina", "opcinaPreb");
        fk.addKeyPair(new KeyPair("sifOpcinaPreb", "sifOpcina"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodOpcinaStan", "studAkGod", "opcina", "opcinaStan");
        fk.addKeyPair(new KeyPair("sifOpcinaStan", "sifOpcina"));
        addForKey(fk);

        // The next three keys all target polUZanimanju, one per role column. The names
        // polUZanMajka, polUZanOtac and polUZanUzdrz keep them apart.
        fk = new ForeignKey("fkStudAkGodPolUZanMajka", "studAkGod", "polUZanimanju", "polUZanMajka");
        fk.addKeyPair(new KeyPair("sifPolUZanMajka", "sifPolUZanimanju"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodPolUZanOtac", "studAkGod", "polUZanimanju", "polUZanOtac");
        fk.addKeyPair(new KeyPair("sifPolUZanOtac", "sifPolUZanimanju"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodPolUZanUzdrz", "studAkGod", "polUZanimanju", "polUZanUzdrz");
        fk.addKeyPair(new KeyPair("sifPolUZanUzdrz", "sifPolUZanimanju"));
        addForKey(fk);

        // Likewise, three SMALLINT columns each make a reference to zanimanje, all mapped to
        // sifZanimanje.
        fk = new ForeignKey("fkStudAkGodZanimanjeMajka", "studAkGod", "zanimanje", "zanimanjeMajka");
        fk.addKeyPair(new KeyPair("sifZanimanjeMajka", "sifZanimanje"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodZanimanjeOtac", "studAkGod", "zanimanje", "zanimanjeOtac");
        fk.addKeyPair(new KeyPair("sifZanimanjeOtac", "sifZanimanje"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodZanimanjeUzdrz", "studAkGod", "zanimanje", "zanimanjeUzdrz");
        fk.addKeyPair(new KeyPair("sifZanimanjeUzdrz", "sifZanimanje"));
        addForKey(fk);

        // Two references to postignutoObrazovanje, both mapped to sifPostignutoObrazovanje.
        fk = new ForeignKey("fkStudAkGodPostignutoObrazovanjeMajka", "studAkGod", "postignutoObrazovanje", "postignutoObrazovanjeMajka");
        fk.addKeyPair(new KeyPair("sifPostignutoObrazovanjeMajka", "sifPostignutoObrazovanje"));
        addForKey(fk);

        fk = new ForeignKey("fkStudAkGodPostignutoObrazovanjeOtac", "studAkGod", "postignutoObrazovanje", "postignutoObrazovanjeOtac");
        fk.addKeyPair(new KeyPair("sifPostignutoObrazovanjeOtac", "sifPostignutoObrazovanje"));
        addForKey(fk);

        // oznDrzava is a column separate from oznDrzavaPreb and oznDrzavaStan, and only oznDrzava
        // is tied directly to drzava. The other two appear only in the mjesto keys above.
        fk = new ForeignKey("fkStudAkGodDrzava", "studAkGod", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);
    }
}
