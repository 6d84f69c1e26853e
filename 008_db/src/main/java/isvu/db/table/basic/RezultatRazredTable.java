/*
 * Describes the rezultatRazred table in one constructor: first the columns in declaration order,
 * then a five-column primary key, then fourteen named foreign keys. Each DbField gives a java.sql
 * type, the column name and its sizing and format arguments. Each ForeignKey names this table, the
 * referenced table and a role name, and its KeyPair entries map a column here to a column there.
 * Nothing else happens at run time; the definition is complete once the constructor returns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezultatRazred: one row per sifVU, akGodina, sifSmjer, rbrRok and rbrPrijava, with a
 * foreign key to each of its smjer, smjerUpis, smjerUpis2, posStat, centarVU, mjesto, narod,
 * razDirUpis, skola, struka, temeljFin, temeljFinUpis, vrLista and drzava rows.
 */
public class RezultatRazredTable extends DbTable {

    /**
     * The same table name is repeated by hand as the second argument of every ForeignKey below, so
     * renaming the table means changing all of them.
     */
    public RezultatRazredTable() {
        setName("rezultatRazred");

        // The five key columns come first and are the only ones here whose third argument is
        // false. For the numeric columns the format pattern has as many characters as the length,
        // e.g. length 6 gives #####0 and length 4 gives ###0.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "rbrPrijava", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.CHAR, "bodDod", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "bodSreSk", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "bodTestUk", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "bodUkup", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "bodUlUkup", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.SMALLINT, "godZavSkola", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "imeKandidat", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imeMajka", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imeOtac", true, 150, 0, false));
        // This money column has scale 2, and its pattern ######0.00 keeps two digits after the
        // point to match; it is the only DECIMAL column in this table.
        addDbField(new DbField(Types.DECIMAL, "iznSkolarina", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "koristiPosStat", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznDrzavaRodj", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "oznDrzavlj", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "plasRazred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "postOznRodj", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "prezKandidat", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrUlisti", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifNarod", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazDirUpis", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSkola", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerUpis", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerUpis2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStrukaZavSkola", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFinUpis", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrLista", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "telKandidat", true, 30, 0, true));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "eMailKandidat", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "izvorPodataka", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVUSmjerUpis", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVUSmjerUpis2", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgIzobrazbe", true, 4, "###0", false));

        // The key columns are named in the order they were declared, and a row is identified by
        // all five values together. Two results that differ only in rbrPrijava, e.g. 101 and 102
        // with the same sifVU, akGodina, sifSmjer and rbrRok, are separate rows.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("rbrRok");
        addPrimKey("rbrPrijava");

        // Each ForeignKey gets its key pairs and is passed to addForKey before the fk variable is
        // pointed at the next one; a KeyPair added after that reassignment would belong to the
        // next key.
        ForeignKey fk = new ForeignKey("fkRezultatRazredSmjer", "rezultatRazred", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // smjer is referenced three times under different role names, each through its own column
        // pair. This key uses sifVUSmjerUpis and sifSmjerUpis, so the values 12 and 3 point at the
        // smjer row with sifVU 12 and sifSmjer 3, whatever this row's own sifVU is.
        fk = new ForeignKey("fkRezultatRazredSmjerUpis", "rezultatRazred", "smjer", "smjerUpis");
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatRazredSmjerUpis2", "rezultatRazred", "smjer", "smjerUpis2");
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis2", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis2", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatRazredPosStat", "rezultatRazred", "posStat", "posStat");
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        addForKey(fk);

        // This lookup reuses the primary-key column sifVU, so the referenced centarVU row always
        // has the same sifVU as the result row.
        fk = new ForeignKey("fkRezultatRazredCentarVU", "rezultatRazred", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        // Place of birth is matched on two columns whose names differ from those in mjesto:
        // oznDrzavaRodj maps to oznDrzava, and postOznRodj maps to postOzn.
        fk = new ForeignKey("fkRezultatRazredMjesto", "rezultatRazred", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzavaRodj", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznRodj", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatRazredNarod", "rezultatRazred", "narod", "narod");
        fk.addKeyPair(new KeyPair("sifNarod", "sifNarod"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatRazredRazDirUpis", "rezultatRazred", "razDirUpis", "razDirUpis");
        fk.addKeyPair(new KeyPair("sifRazDirUpis", "sifRazDirUpis"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatRazredSkola", "rezultatRazred", "skola", "skola");
        fk.addKeyPair(new KeyPair("sifSkola", "sifSkola"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatRazredStruka", "rezultatRazred", "struka", "struka");
        fk.addKeyPair(new KeyPair("sifStrukaZavSkola", "sifStruka"));
        addForKey(fk);

        // Both funding keys point at temeljFinStudij. They are told apart only by the role names
        // temeljFin and temeljFinUpis and by which local column maps to sifTemeljFin.
        fk = new ForeignKey("fkRezultatRazredTemeljFin", "rezultatRazred", "temeljFinStudij", "temeljFin");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatRazredTemeljFinUpis", "rezultatRazred", "temeljFinStudij", "temeljFinUpis");
        fk.addKeyPair(new KeyPair("sifTemeljFinUpis", "sifTemeljFin"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatRazredVrLista", "rezultatRazred", "vrLista", "vrLista");
        fk.addKeyPair(new KeyPair("sifVrLista", "sifVrLista"));
        addForKey(fk);

        // oznDrzavlj maps to oznDrzava, the same referenced column name the mjesto key uses. It is
        // checked against drzava on its own, independent of oznDrzavaRodj.
        fk = new ForeignKey("fkRezultatRazredDrzava", "rezultatRazred", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzavlj", "oznDrzava"));
        addForKey(fk);
    }
}
