/*
 * Models rezultatDMsmjer, keyed by eighteen columns, with five point totals and plasman as the
 * only columns outside the key. Sixteen of the key columns reproduce a rezultatDM row through one
 * foreign key. sifVUUpis and rbrIzborSmjer are the two left out, so they tell apart several rows
 * under the same rezultatDM row. A second key reads sifVUSmjerUpis and sifSmjerUpis as a smjer row
 * under the role smjerUpis.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezultatDMsmjer: one row per sifVU, akGodina, rbrRok, sifSmjer, rbrPrijava, sifVUUpis,
 * sifSmjerUpis, rbrIzborSmjer, sifVUSmjerUpis, sifSkola, sifStrukaZavSkola, sifProgIzobrazbe,
 * sifVUSmjerUpis2, sifSmjerUpis2, sifPosStat, sifTemeljFinUpis, sifRazDirUpis and sifTemeljFin,
 * with a foreign key to each of its smjerUpis, rezultatDM rows.
 */
public class RezultatDMsmjerTable extends DbTable {

    public RezultatDMsmjerTable() {
        setName("rezultatDMsmjer");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRok", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "rbrPrijava", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVUUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzborSmjer", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVUSmjerUpis", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifSkola", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStrukaZavSkola", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgIzobrazbe", false, 4, "###0", false));
        // sifVUSmjerUpis2 and sifSmjerUpis2 appear only in the primary key and in the rezultatDM
        // pairs. Unlike sifVUSmjerUpis and sifSmjerUpis, they are not linked to smjer here.
        addDbField(new DbField(Types.INTEGER, "sifVUSmjerUpis2", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerUpis2", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFinUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazDirUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        // Each point column uses length 10 with two decimals, matching the pattern "#######0.00",
        // which has eight digit positions before the point and two after.
        addDbField(new DbField(Types.DECIMAL, "bodoviSS", true, 10, 2, "#######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "bodoviPostignuca", true, 10, 2, "#######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "bodoviDodatno", true, 10, 2, "#######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "bodoviDM", true, 10, 2, "#######0.00", false));
        addDbField(new DbField(Types.DECIMAL, "bodoviUkupno", true, 10, 2, "#######0.00", false));
        addDbField(new DbField(Types.CHAR, "plasman", true, 50, 0, false));

        // Keys are registered in the order the columns were declared; the rezultatDM key below
        // lists its pairs in a different order, with rbrPrijava before sifSmjer.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrRok");
        addPrimKey("sifSmjer");
        addPrimKey("rbrPrijava");
        addPrimKey("sifVUUpis");
        addPrimKey("sifSmjerUpis");
        addPrimKey("rbrIzborSmjer");
        addPrimKey("sifVUSmjerUpis");
        addPrimKey("sifSkola");
        addPrimKey("sifStrukaZavSkola");
        addPrimKey("sifProgIzobrazbe");
        addPrimKey("sifVUSmjerUpis2");
        addPrimKey("sifSmjerUpis2");
        addPrimKey("sifPosStat");
        addPrimKey("sifTemeljFinUpis");
        addPrimKey("sifRazDirUpis");
        addPrimKey("sifTemeljFin");

        // The referenced table is smjer, while smjerUpis is the role. The two local columns map to
        // smjer's sifVU and sifSmjer, so each KeyPair gives the local name first.
        ForeignKey fk = new ForeignKey("fkRezultatDMsmjerSmjerUpis", "rezultatDMsmjer", "smjer", "smjerUpis");
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis", "sifSmjer"));
        addForKey(fk);

        // This key leaves out sifVUUpis and rbrIzborSmjer. For example, two rows that share all
        // sixteen listed values but have rbrIzborSmjer 1 and 2 both belong to the same rezultatDM
        // row.
        fk = new ForeignKey("fkRezultatDMsmjerRezultatDM", "rezultatDMsmjer", "rezultatDM", "rezultatDM");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrRok", "rbrRok"));
        fk.addKeyPair(new KeyPair("rbrPrijava", "rbrPrijava"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifSkola", "sifSkola"));
        fk.addKeyPair(new KeyPair("sifStrukaZavSkola", "sifStrukaZavSkola"));
        fk.addKeyPair(new KeyPair("sifProgIzobrazbe", "sifProgIzobrazbe"));
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis", "sifVUSmjerUpis"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis", "sifSmjerUpis"));
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis2", "sifVUSmjerUpis2"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis2", "sifSmjerUpis2"));
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        fk.addKeyPair(new KeyPair("sifTemeljFinUpis", "sifTemeljFinUpis"));
        fk.addKeyPair(new KeyPair("sifRazDirUpis", "sifRazDirUpis"));
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);
    }
}
