/*
 * Declares dozvolaVUZaRestInfSustavFunkcijaGlava with a primary key of sifOrgJed, sifRIS and
 * sifVlasnikRIS, plus six descriptive columns. It declares no foreign keys of its own. It is the
 * target of the three-column foreign key declared in DozvolaVUZaRestInfSustavFunkcijaTable.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table dozvolaVUZaRestInfSustavFunkcijaGlava: one row per sifOrgJed, sifRIS and sifVlasnikRIS.
 */
public class DozvolaVUZaRestInfSustavFunkcijaGlavaTable extends DbTable {

    public DozvolaVUZaRestInfSustavFunkcijaGlavaTable() {
        setName("dozvolaVUZaRestInfSustavFunkcijaGlava");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifRIS", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVlasnikRIS", false, 6, "#####0", false));
        // kraticaRIS, kratkiOpisRIS, nazivRIS and tipRIS pass false as the third argument, as the
        // key columns do. nazOrgJed and nazVlasnikRIS pass true.
        addDbField(new DbField(Types.CHAR, "kraticaRIS", false, 15, 0, false));
        addDbField(new DbField(Types.CHAR, "kratkiOpisRIS", false, 120, 0, false));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazVlasnikRIS", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazivRIS", false, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "tipRIS", false, 1, 1, false));

        addPrimKey("sifOrgJed");
        addPrimKey("sifRIS");
        addPrimKey("sifVlasnikRIS");
    }
}
