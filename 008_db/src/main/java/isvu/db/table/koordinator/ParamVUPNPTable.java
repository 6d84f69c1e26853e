/*
 * Declares paramVUPNP with a primary key of sifVU and tipParamPNP, four SMALLINT Od/Do columns and
 * fourteen CHAR settings, plus a foreign key into ustanovaOP. ParamVUAkGodinaPNPTable and
 * ParamVUSmjerPNPTable both refer to this table through these same two key columns. Renaming or
 * retyping either column affects those tables as well.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVUPNP: one row per sifVU and tipParamPNP, with a foreign key to each of its ustanovaOP rows.
 */
public class ParamVUPNPTable extends DbTable {

    public ParamVUPNPTable() {
        setName("paramVUPNP");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // The SMALLINT columns come in Od/Do pairs, one pair for AkKalendar and one for NP. Each
        // is width 4 with pattern ###0 and passes true as the third argument.
        addDbField(new DbField(Types.SMALLINT, "akGodinaAkKalendarDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaAkKalendarOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaNPDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaNPOd", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "pregledVrNast", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazAkKalendar", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazCZU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazKontakt", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazNP", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazNastavnik", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazOrgJed", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazOtkljucanAkKalendar", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazOtkljucanNP", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazPDS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazPredmet", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prikazTjedniPlan", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "sviIzborni", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "sviIzvodjaci", true, 40, 0, false));
        // tipParamPNP is declared last even though it is part of the primary key. Like sifVU, it
        // passes false as the third argument.
        addDbField(new DbField(Types.CHAR, "tipParamPNP", false, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("tipParamPNP");

        ForeignKey fk = new ForeignKey("fkParamVUPNPUstanovaOP", "paramVUPNP", "ustanovaOP", "ustanovaOP");
        // Only sifVU is matched, so one ustanovaOP row can serve several rows here that differ
        // only in tipParamPNP.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
