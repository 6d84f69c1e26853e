/*
 * Builds rezultatDM, a wide table whose primary key spans five columns and which declares fifteen
 * foreign keys in its constructor. Several tables are referenced more than once: smjer three
 * times, mjesto twice and temeljFinStudij twice. Each of those repeated references uses a
 * different set of local columns and a different fourth ForeignKey argument.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezultatDM: one row per sifVU, akGodina, sifSmjer, rbrRok and rbrPrijava, with a foreign
 * key to each of its smjer, smjerUpis, smjerUpis2, mjesto, mjestoPreb, drzava, narod, skola,
 * posStat, temeljFin, temeljFinUpis, struka, centarVU, razDirUpis and progIzobrazbe rows.
 */
public class RezultatDMTable extends DbTable {

    public RezultatDMTable() {
        setName("rezultatDM");

        // The five key columns are the only ones that pass false as the third argument; the
        // remaining 38 columns pass true.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "rbrPrijava", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "izvorPodataka", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prezKandidat", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imeKandidat", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "telKandidat", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "emailKandidat", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "imeMajka", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezMajka", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imeOtac", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOtac", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "oznDrzavaRodj", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "postOznRodj", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzavaPreb", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "postOznPreb", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ulicaBrPreb", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzavlj", true, 2, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifNarod", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSkola", true, 5, "####0", false));
        // prosjekZavSkola is a DECIMAL with the integers 4 and 3 and the pattern "0.000", which
        // keeps one leading digit and three decimals, so 4.5 shows as 4.500.
        addDbField(new DbField(Types.DECIMAL, "prosjekZavSkola", true, 4, 3, "0.000", false));
        addDbField(new DbField(Types.SMALLINT, "sifStrukaZavSkola", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgIzobrazbe", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "godZavSkola", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazIzvodjac", true, 150, 0, false));
        // sifVUSmjerUpis with sifSmjerUpis, and their ...2 counterparts, pair up with sifVU and
        // sifSmjer in smjer, so a row can reference up to three smjer rows: its own key plus two
        // others.
        addDbField(new DbField(Types.INTEGER, "sifVUSmjerUpis", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerUpis", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVUSmjerUpis2", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerUpis2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "koristiPosStat", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFinUpis", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifRazDirUpis", true, 3, "##0", false));
        addDbField(new DbField(Types.DECIMAL, "iznSkolarina", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.INTEGER, "sifUcenik", true, 6, "#####0", false));

        // Two rows may share sifVU, akGodina, sifSmjer and rbrRok only if their rbrPrijava values
        // differ.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("rbrPrijava");

        // This key reuses the primary key columns sifVU and sifSmjer, so part of each row's own
        // key is also its reference to smjer.
        ForeignKey fk = new ForeignKey("fkRezultatDMSmjer", "rezultatDM", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // The third argument stays smjer while the fourth changes, so the three smjer references
        // carry the distinct fourth arguments smjer, smjerUpis and smjerUpis2.
        fk = new ForeignKey("fkRezultatDMSmjerUpis", "rezultatDM", "smjer", "smjerUpis");
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatDMSmjerUpis2", "rezultatDM", "smjer", "smjerUpis2");
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis2", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis2", "sifSmjer"));
        addForKey(fk);

        // Both mjesto references map a two-column pair onto oznDrzava and postOzn: first from
        // oznDrzavaRodj and postOznRodj, then from oznDrzavaPreb and postOznPreb.
        fk = new ForeignKey("fkRezultatDMMjesto", "rezultatDM", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzavaRodj", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznRodj", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatDMMjestoPreb", "rezultatDM", "mjesto", "mjestoPreb");
        fk.addKeyPair(new KeyPair("oznDrzavaPreb", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznPreb", "postOzn"));
        addForKey(fk);

        // Unlike the mjesto keys, this reference needs only one column, oznDrzavlj, matched to
        // oznDrzava in drzava.
        fk = new ForeignKey("fkRezultatDMDrzava", "rezultatDM", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzavlj", "oznDrzava"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatDMNarod", "rezultatDM", "narod", "narod");
        fk.addKeyPair(new KeyPair("sifNarod", "sifNarod"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatDMSkola", "rezultatDM", "skola", "skola");
        fk.addKeyPair(new KeyPair("sifSkola", "sifSkola"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatDMPosStat", "rezultatDM", "posStat", "posStat");
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        addForKey(fk);

        // Both temeljFin keys target the temeljFinStudij table, with the fourth arguments
        // temeljFin and temeljFinUpis, and they map sifTemeljFin and sifTemeljFinUpis onto its
        // sifTemeljFin column.
        fk = new ForeignKey("fkRezultatDMTemeljFin", "rezultatDM", "temeljFinStudij", "temeljFin");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatDMTemeljFinUpis", "rezultatDM", "temeljFinStudij", "temeljFinUpis");
        fk.addKeyPair(new KeyPair("sifTemeljFinUpis", "sifTemeljFin"));
        addForKey(fk);

        // sifStrukaZavSkola is matched to the differently named sifStruka column of struka.
        fk = new ForeignKey("fkRezultatDMStruka", "rezultatDM", "struka", "struka");
        fk.addKeyPair(new KeyPair("sifStrukaZavSkola", "sifStruka"));
        addForKey(fk);

        // The centarVU key pairs sifVU with oznCentarVU, so oznCentarVU is matched within the
        // row's own sifVU value.
        fk = new ForeignKey("fkRezultatDMCentarVU", "rezultatDM", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        // sifRazDirUpis refers to the primary key of the razDirUpis table that RazDirUpisTable
        // builds.
        fk = new ForeignKey("fkRezultatDMRazDirUpis", "rezultatDM", "razDirUpis", "razDirUpis");
        fk.addKeyPair(new KeyPair("sifRazDirUpis", "sifRazDirUpis"));
        addForKey(fk);

        // sifProgIzobrazbe maps one-to-one onto the column of the same name in progIzobrazbe,
        // completing the fifteen references this constructor registers.
        fk = new ForeignKey("fkRezultatDMProgIzobrazbe", "rezultatDM", "progIzobrazbe", "progIzobrazbe");
        fk.addKeyPair(new KeyPair("sifProgIzobrazbe", "sifProgIzobrazbe"));
        addForKey(fk);
    }
}
