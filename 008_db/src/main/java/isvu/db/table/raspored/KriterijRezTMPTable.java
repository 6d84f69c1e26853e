/*
 * Describes a table of search criteria keyed by one code column, holding time, duration, capacity
 * ranges, hall type, address fields and a date range. Two foreign keys match sifVU to orgJed and
 * oznTipDvorana to tipDvorana. Apart from the key, every column is built with true as the third
 * argument.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table kriterijRezTMP that the reservation search creates: what a free hall is searched by, with foreign keys to its orgJed and tipDvorana rows.
 */
public class KriterijRezTMPTable extends DbTable {

    public KriterijRezTMPTable() {
        setName("kriterijRezTMP");

        // The key column uses the same numeric type code 542734 as the other single-key raspored
        // tables, not a java.sql.Types constant.
        addDbField(new DbField(542734, "sifKriterijRez", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        // The time bounds, duration and capacity bounds are SMALLINT columns with width 3 or 4 and
        // a pattern of matching length, for example "##0" for trajanjeRez.
        addDbField(new DbField(Types.SMALLINT, "radVrijemeOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "radVrijemeDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "trajanjeRez", true, 3, "##0", false));
        // Capacity comes in pairs of Od and Do columns for both pred and ispit, and also as a
        // single Uk value for each.
        addDbField(new DbField(Types.SMALLINT, "kapacPredUk", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kapacIspitUk", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kapacIspitOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kapacIspitDo", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kapacPredOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "kapacPredDo", true, 4, "###0", false));
        // oznTipDvorana is the only column of the address and type group that is linked to another
        // table.
        addDbField(new DbField(Types.CHAR, "oznTipDvorana", true, 1, 0, true));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 12, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 0, true));
        // The two date columns use the shorter DbField constructor that takes only type, name and
        // flag, with no width or pattern.
        addDbField(new DbField(Types.DATE, "datumRezOd", true));
        addDbField(new DbField(Types.DATE, "datumRezDo", true));

        // The key is the single code column, so several criteria rows can hold identical values.
        addPrimKey("sifKriterijRez");

        // sifVU is matched to sifOrgJed in orgJed, because the first KeyPair name is this table's
        // column.
        ForeignKey fk = new ForeignKey("fkKriterijRezTMPOrgJed", "kriterijRezTMP", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkKriterijRezTMPTipDvorana", "kriterijRezTMP", "tipDvorana", "tipDvorana");
        fk.addKeyPair(new KeyPair("oznTipDvorana", "oznTipDvorana"));
        addForKey(fk);
    }
}
