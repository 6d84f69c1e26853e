/*
 * Wraps rows of NazZupanijaTable and can expand into ZupanijaWrapper and JezikWrapper rows through
 * two foreign keys. The five-argument constructor configures RowWrapper with toolkit, connection,
 * child rw and table. It then builds each parent that continueExpand allows for rec, handing it
 * this instance and the same rec. Once the parents are attached, it adds the QBEManager,
 * references and default ordering. Every other constructor delegates with a default name and
 * nulls.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazZupanijaTable;

import java.sql.Connection;

public class NazZupanijaWrapper extends RowWrapper {

    public SmallintField sifZupanija;
    public CharField oznJezik;
    public CharField nazZupanija;
    /**
     * zupanija and jezik stay null when continueExpand refused their expansion.
     */
    public ZupanijaWrapper zupanija;
    public JezikWrapper jezik;

    public NazZupanijaWrapper(String name, RowWrapper rw,
                              DatabaseToolkit databaseToolkit,
                              Connection connection,
                              RowWrapperExpandConstraint rec) {
        super(name);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(rw);
        setTable(new NazZupanijaTable());
        // Forwarding rec means the same constraint keeps limiting expansion above ZupanijaWrapper.
        if (continueExpand("zupanija", rec)) {
            zupanija = new ZupanijaWrapper("zupanija",
                                           this,
                                           databaseToolkit,
                                           connection,
                                           rec);
            addParentWrapper(zupanija, "fkNazZupanijaZupanija");
        }
        if (continueExpand("jezik", rec)) {
            jezik = new JezikWrapper("jezik", this, databaseToolkit, connection, rec);
            addParentWrapper(jezik, "fkNazZupanijaJezik");
        }
        // This is placed after expansion so the QBEManager is created with the parents already in
        // place.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public NazZupanijaWrapper(String name) {
        this(name, null, null, null, null);
    }

    public NazZupanijaWrapper(RowWrapperExpandConstraint rec) {
        this("nazZupanija", null, null, null, rec);
    }

    public NazZupanijaWrapper() {
        this("nazZupanija", null, null, null, null);
    }

    /**
     * Gives toolkit and connection but no constraint: this("nazZupanija", null, databaseToolkit,
     * connection, null).
     */
    public NazZupanijaWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
        this("nazZupanija", null, databaseToolkit, connection, null);
    }

    public NazZupanijaWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint rec) {
        this("nazZupanija", null, databaseToolkit, connection, rec);
    }

}
