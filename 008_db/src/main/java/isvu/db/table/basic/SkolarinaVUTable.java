/*
 * Declares table skolarinaVU, whose rows carry an amount, iznosSkolarina, under a nine-column key.
 * The constructor adds fourteen fields, then the key, then five foreign keys. The key columns are
 * not declared next to each other, because nastGodina comes after two non-key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table skolarinaVU: one row per sifVU, akGodina, sifSmjer, sifTemeljFin, oznCentarVU,
 * oznElUstNast, sifIndUpis, nastGodina and brElUstNast (the year of study and the number of
 * semesters paid, as the tuition list of the institution keys its rows), with a foreign key to
 * each of its centarVU, temeljFinStudij, indUpis, smjer and grupaStudij rows.
 */
public class SkolarinaVUTable extends DbTable {

    public SkolarinaVUTable() {
        setName("skolarinaVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "brElUstNast", false, 2, "#0", false));
        // iznosSkolarina is the only DECIMAL column here, with total width 10 and scale 2. Its
        // pattern ######0.00 keeps two digits after the point to match that scale.
        addDbField(new DbField(Types.DECIMAL, "iznosSkolarina", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojRata", true, 2, "#0", false));
        // nastGodina is a key column even though it is declared after iznosSkolarina and
        // maxBrojRata, and its third argument is false like the other key columns.
        addDbField(new DbField(Types.SMALLINT, "nastGodina", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "skolarinaPoECTS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "elUstNast", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifGrupaStudij", true, 6, "#####0", false));

        // A row is unique only for one combination of all nine key columns. For example, the same
        // sifVU, akGodina and sifSmjer can hold separate amounts for each sifTemeljFin or
        // nastGodina.
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifTemeljFin");
        addPrimKey("oznCentarVU");
        addPrimKey("oznElUstNast");
        addPrimKey("sifIndUpis");
        addPrimKey("nastGodina");
        addPrimKey("brElUstNast");

        // sifVU is shared by the centarVU and smjer links, which ties the row's oznCentarVU and
        // its sifSmjer to the same sifVU.
        ForeignKey fk = new ForeignKey("fkSkolarinaVUCentarVU", "skolarinaVU", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkSkolarinaVUTemeljFinStudij", "skolarinaVU", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        fk = new ForeignKey("fkSkolarinaVUIndUpis", "skolarinaVU", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);

        fk = new ForeignKey("fkSkolarinaVUSmjer", "skolarinaVU", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // sifGrupaStudij lies outside the key and is flagged like the other non-key columns, with
        // a third argument of true. This link checks it against grupaStudij.
        fk = new ForeignKey("fkSkolarinaVUGrupaStudij", "skolarinaVU", "grupaStudij", "grupaStudij");
        fk.addKeyPair(new KeyPair("sifGrupaStudij", "sifGrupaStudij"));
        addForKey(fk);
    }
}
