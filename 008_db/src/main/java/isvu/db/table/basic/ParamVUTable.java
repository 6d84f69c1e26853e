/*
 * Builds the paramVU definition: one row of settings per sifVU, registered column by column,
 * followed by a single-column primary key and three foreign keys. Two of those keys point at the
 * same vrOrgJed table from different columns, each with its own fourth argument. The columns mix
 * CHAR flags, day counts, TIMESTAMP cut-off times and year values. All of them pass true as the
 * third argument except sifVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVU: one row per sifVU, with a foreign key to each of its orgJed rows.
 */
public class ParamVUTable extends DbTable {

    public ParamVUTable() {
        setName("paramVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "skolarinaKrozISVU", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "skolarinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaOcjena", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVrOrgJedPred", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrOrgJedReportZavod", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaNPOd", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "iskljUpisStudomatVU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ocjenjivacSamoPrijavljeniNastavnikNP", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslPolaganjaZamPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznPismeniRok", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "predImaIstiECTSBod", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "preduvjetRazlikovniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prelazZaIspitPov", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "trebaSvePotpise", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zabranaStudentNijePlatio", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "brDanaStudPrava", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "brDanaZaOdjavu", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "brDanaZaPrijavu", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "kontaktURL", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "nacPrikOpterec", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznTipIndeks", true, 10, 0, true));
        // The TIMESTAMP columns use a different DbField constructor from the numeric and CHAR
        // ones, passing null where those pass a width.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOdjavaDo", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOdjavaPraznikDo", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePrijavaDo", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePrijavaPraznikDo", true, null, 0, 5));
        addDbField(new DbField(Types.SMALLINT, "akGodinaNPOd2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "skolarinaOd2", true, 40, 0, false));

        addPrimKey("sifVU");

        // sifVU is matched to orgJed.sifOrgJed. The first KeyPair argument is the column in this
        // table, and the second is the column in the referenced table.
        ForeignKey fk = new ForeignKey("fkParamVUOrgJed", "paramVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // This key and the next both reference vrOrgJed.sifVrOrgJed. Only the key name, the local
        // column and the fourth argument (vrOrgJedPred versus vrOrgJedZavod) tell them apart, so
        // those must stay distinct if either key is changed.
        fk = new ForeignKey("fkParamVUVrOrgJedPred", "paramVU", "vrOrgJed", "vrOrgJedPred");
        fk.addKeyPair(new KeyPair("sifVrOrgJedPred", "sifVrOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkParamVUVrOrgJedZavod", "paramVU", "vrOrgJed", "vrOrgJedZavod");
        fk.addKeyPair(new KeyPair("sifVrOrgJedReportZavod", "sifVrOrgJed"));
        addForKey(fk);
    }
}
