/*
 * Declares skolarinaVUTemp with twelve columns, nine of which form the key, and six foreign keys.
 * Compared with skolarinaVU2, the key adds nastGodina, oznCentarVU, oznElUstNast and brElUstNast.
 * Those columns pass false as the third argument here, so every key part is required. Only
 * iznosSkolarina, maxBrojRata and skolarinaPoECTS stay outside the key. These three are the values
 * held for each key combination.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table skolarinaVUTemp: the columns of the temporary table _skolarinaVUTemp that the tuition list
 * creates, in its order, one row per sifVU, sifSmjer, akGodina, nastGodina, sifTemeljFin,
 * oznCentarVU, oznElUstNast, brElUstNast and sifIndUpis, with a foreign key to each of its
 * skolarinaVUGlava, smjer, temeljFinStudij, centarVU, indUpis and elUstNast rows.
 */
public class SkolarinaVUTempTable extends DbTable {

    public SkolarinaVUTempTable() {
        setName("skolarinaVUTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFin", false, 2, "#0", false));
        // oznCentarVU and oznElUstNast are CHAR key columns, and both also feed references below,
        // to centarVU and to elUstNast.
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // brElUstNast is declared here with four digits and pattern ###0, compared with two digits
        // in skolarinaVU2.
        addDbField(new DbField(Types.SMALLINT, "brElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 3, "##0", false));
        addDbField(new DbField(Types.DECIMAL, "iznosSkolarina", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojRata", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "skolarinaPoECTS", true, 40, 0, false));

        // Nine key columns in this order. The same sifVU, sifSmjer and akGodina can appear once
        // for each distinct combination of nastGodina, sifTemeljFin, oznCentarVU, oznElUstNast,
        // brElUstNast and sifIndUpis.
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");
        addPrimKey("nastGodina");
        addPrimKey("sifTemeljFin");
        addPrimKey("oznCentarVU");
        addPrimKey("oznElUstNast");
        addPrimKey("brElUstNast");
        addPrimKey("sifIndUpis");

        // This reference and the smjer one below both use sifVU and sifSmjer. skolarinaVUGlava
        // adds akGodina, so a row must match a head for its year as well as an existing smjer.
        ForeignKey fk = new ForeignKey("fkSkolarinaVUTempSkolarinaVUGlava", "skolarinaVUTemp", "skolarinaVUGlava", "skolarinaVUGlava");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkSkolarinaVUTempSmjer", "skolarinaVUTemp", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // Joins on sifTemeljFin alone.
        fk = new ForeignKey("fkSkolarinaVUTempTemeljFinStudij", "skolarinaVUTemp", "temeljFinStudij", "temeljFinStudij");
        fk.addKeyPair(new KeyPair("sifTemeljFin", "sifTemeljFin"));
        addForKey(fk);

        // sifVU is reused with oznCentarVU, so the centre must belong to the same sifVU as the
        // rest of the row.
        fk = new ForeignKey("fkSkolarinaVUTempCentarVU", "skolarinaVUTemp", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        // Joins on sifIndUpis alone, so the same indUpis row serves every sifVU.
        fk = new ForeignKey("fkSkolarinaVUTempIndUpis", "skolarinaVUTemp", "indUpis", "indUpis");
        fk.addKeyPair(new KeyPair("sifIndUpis", "sifIndUpis"));
        addForKey(fk);

        // elUstNast is joined on oznElUstNast alone. brElUstNast, although part of the key, has no
        // reference of its own.
        fk = new ForeignKey("fkSkolarinaVUTempElUstNast", "skolarinaVUTemp", "elUstNast", "elUstNast");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        addForKey(fk);
    }
}
