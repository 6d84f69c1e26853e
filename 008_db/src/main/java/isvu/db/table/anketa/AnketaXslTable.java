/*
 * Describes anketaXsl as nine columns on one integer key: two XML structure texts and seven XSL
 * texts. All of them are LONGVARCHAR and are given a size of 0 rather than a length.
 */
package isvu.db.table.anketa;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table anketaXsl: one row per survey: the XML structure of the survey and of the report for teachers, and the XSL stylesheets that compute and write its results.
 */
public class AnketaXslTable extends DbTable {

    public AnketaXslTable() {
        setName("anketaXsl");

        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.LONGVARCHAR, "xmlStrukturaAnkete", true, 0));
        // The five xslProracun columns and xslIzvjestajNast have the same names as the columns of
        // defaultAnketaXsl, which has no XML structure columns.
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunNast", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunVU", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunDodatakZaNastVU", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunUni", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslProracunDodatakZaNastUni", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xmlStrukturaIzvjestajNast", true, 0));
        addDbField(new DbField(Types.LONGVARCHAR, "xslIzvjestajNast", true, 0));

        addPrimKey("sifAnketa");
    }
}
