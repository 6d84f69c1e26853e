/*
 * Declares the izvjestajDiplomiraniStudentiDZSTemp table to the DbTable base: its name, thirteen
 * code columns that together form the primary key, and a longer run of descriptive columns. Unlike
 * the Glava table it declares no foreign keys, so nothing in this description ties the stored
 * codes to other tables.
 */
package isvu.db.table.izvjestaj;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izvjestajDiplomiraniStudentiDZSTemp: one row per JMBAG, sifVU, sifOpcinaDZSVU, sifSmjer1,
 * sifSmjer2, sifRazStudij, sifSpol, sifNaseljeDZSPreb, sifDrzavaDZSPreb, sifNarod,
 * sifDrzavaDZSSkola, sifMobilnostDZS and sifDrzavaMobilnostDZS.
 */
public class IzvjestajDiplomiraniStudentiDZSTempTable extends DbTable {

    public IzvjestajDiplomiraniStudentiDZSTempTable() {
        setName("izvjestajDiplomiraniStudentiDZSTemp");

        // JMBAG is the only CHAR key column. The other twelve key columns are INTEGER or SMALLINT,
        // each with a format string as long as its width, for example width 6 with "#####0" or
        // width 5 with "####0".
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOpcinaDZSVU", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSmjer1", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer2", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSpol", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifNaseljeDZSPreb", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDrzavaDZSPreb", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "sifNarod", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifDrzavaDZSSkola", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifMobilnostDZS", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDrzavaMobilnostDZS", false, 5, "####0", false));
        // Every column from here on gets true as its third argument, while every key column above
        // gets false.
        addDbField(new DbField(Types.INTEGER, "pkey", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "godinaDiplomiranja", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazOpcinaDZS", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjer1", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjer2", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "nazivRazinaStudija", true, 250, 0, false));
        // godinaUpisa and godRod are CHAR text rather than numbers, unlike godinaDiplomiranja
        // above, so any year arithmetic must parse them first.
        addDbField(new DbField(Types.CHAR, "godinaUpisa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "prviPutDiplomirali", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "imePrezStud", true, 50, 0, false));
        // OIB and JMBAG are the only columns here whose last argument is true.
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "godRod", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "mjestoRodjenjaDZS", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "nazivMjestoDZSPreb", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "nazDrzavaDZSPreb", true, 250, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzavlj", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "nazNarod", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinStudiranja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "mobilnost", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "nazProgramLL", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazDrzavaMobilnostDZS", true, 250, 0, false));

        // All thirteen code columns form the key. Two rows for the same JMBAG can coexist only if
        // another code differs, for example the same student with two different sifSmjer2 values.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifOpcinaDZSVU");
        addPrimKey("sifSmjer1");
        addPrimKey("sifSmjer2");
        addPrimKey("sifRazStudij");
        addPrimKey("sifSpol");
        addPrimKey("sifNaseljeDZSPreb");
        addPrimKey("sifDrzavaDZSPreb");
        addPrimKey("sifNarod");
        addPrimKey("sifDrzavaDZSSkola");
        addPrimKey("sifMobilnostDZS");
        addPrimKey("sifDrzavaMobilnostDZS");
    }
}
