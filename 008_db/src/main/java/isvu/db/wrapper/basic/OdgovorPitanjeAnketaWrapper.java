/*
 * Wraps rows of OdgovorPitanjeAnketaTable, which holds eight columns including two DecimalField
 * sizes and several SmallintField positions. It has a single optional parent,
 * PitanjeAnketaWrapper. The five-argument constructor sets toolkit, connection, child rw and
 * table. It builds the parent only if continueExpand allows "pitanjeAnketa" for rec, passing
 * itself and the same rec. It then installs the QBEManager, references and default ordering, and
 * all shorter constructors delegate to it.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OdgovorPitanjeAnketaTable;

import java.sql.Connection;

public class OdgovorPitanjeAnketaWrapper extends RowWrapper {

    public IntegerField sifPitanje;
    public SmallintField rbrOdgovor;
    public SmallintField pozicijaSlobodanTekst;
    public CharField slobodanTekstObavezan;
    public DecimalField sirinaSlobodanTekst;
    public DecimalField visinaSlobodanTekst;
    public SmallintField rbrUListi;
    public CharField tekstPonudjeniOdgovor;
    /**
     * The only wrapper field; it is null when expansion of "pitanjeAnketa" was refused.
     */
    public PitanjeAnketaWrapper pitanjeAnketa;

    public OdgovorPitanjeAnketaWrapper(String name, RowWrapper rw,
                                       DatabaseToolkit databaseToolkit,
                                       Connection connection,
                                       RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(rw);
        setTable(new OdgovorPitanjeAnketaTable());
        // There is just one expansion point, so with it refused the wrapper has no parents at all
        // when the QBEManager is built.
        if (continueExpand("pitanjeAnketa", rec)) {
            pitanjeAnketa = new PitanjeAnketaWrapper("pitanjeAnketa",
                                                     this, databaseToolkit, connection, rec);
            addParentWrapper(pitanjeAnketa, "fkOdgovorPAPitanjeAnketa");
        }
        // The QBEManager is created after the optional parent, so it is built with that parent
        // already attached.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public OdgovorPitanjeAnketaWrapper(String name) {
        this(name, null, null, null, null);
    }

    public OdgovorPitanjeAnketaWrapper(RowWrapperExpandConstraint rec) {
        this("odgovorPitanjeAnketa", null, null, null, rec);
    }

    /**
     * Equivalent to this("odgovorPitanjeAnketa", null, null, null, null).
     */
    public OdgovorPitanjeAnketaWrapper() {
        this("odgovorPitanjeAnketa", null, null, null, null);
    }

    public OdgovorPitanjeAnketaWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
        this("odgovorPitanjeAnketa", null, databaseToolkit, connection, null);
    }

    public OdgovorPitanjeAnketaWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint rec) {
        this("odgovorPitanjeAnketa", null, databaseToolkit, connection, rec);
    }

}
