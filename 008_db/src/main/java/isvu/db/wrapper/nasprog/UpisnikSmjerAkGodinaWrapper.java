/*
 * Wraps one row of UpisnikSmjerAkGodina and can link its Smjer and StudProgUpisnik parents. The
 * main constructor sets the table, builds each parent the expand constraint allows under its
 * foreign-key name, and then installs the QBE manager, references and default ordering. The other
 * constructors delegate with the prefix upisnikSmjerAkGodina and null for anything not given.
 * There is no derived field and no database-model switch.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.UpisnikSmjerAkGodinaTable;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.StudProgUpisnikWrapper;

import java.sql.Connection;

public class UpisnikSmjerAkGodinaWrapper extends RowWrapper {

    public IntegerField sifVU;

    public SmallintField sifSmjer;

    public SmallintField akGodinaOd;

    public IntegerField sifStudProgUpisnik;

    public SmallintField akGodinaDo;

    public SmallintField akGodina;

    public SmjerWrapper smjer;

    public StudProgUpisnikWrapper studProgUpisnik;

    public UpisnikSmjerAkGodinaWrapper(String tablePrefix,
            RowWrapper childWrapper, DatabaseToolkit dbToolkit,
            Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {

        super(tablePrefix);

        setDatabaseToolkitAndConnection(dbToolkit, dbConnection);

        setChildWrapper(childWrapper);

        // The table is fixed here, since no setTableNames step chooses between database object
        // names.
        setTable(new UpisnikSmjerAkGodinaTable());

        // Each parent is built with this wrapper as its child only when continueExpand allows it
        // for the constraint. Otherwise the field stays null and no foreign key is registered for
        // it.
        if (continueExpand("smjer", expandConstraint)) {
            smjer = new SmjerWrapper("smjer", this, dbToolkit, dbConnection,
                    expandConstraint); addParentWrapper(smjer,
                    "fkUpisnikSmjerAkGodinaSmjer");
        }

        if (continueExpand("studProgUpisnik", expandConstraint)) {
            studProgUpisnik = new StudProgUpisnikWrapper("studProgUpisnik",
                    this, dbToolkit, dbConnection, expandConstraint);
            addParentWrapper(studProgUpisnik,
                    "fkUpisnikSmjerAkGodinaStudProgUpisnik");
        }

        // This setup comes after the parents, so it sees every parent added above.
        setQBEManager(new QBEManager(this));

        setReferences();
        setDefaultOrderBy();
    }

    /**
     * A caller-supplied prefix is kept, and the child, toolkit, connection and constraint are all
     * passed as null.
     */
    public UpisnikSmjerAkGodinaWrapper(String tablePrefix) {
        this(tablePrefix, null, null, null, null);
    }

    public UpisnikSmjerAkGodinaWrapper(
            RowWrapperExpandConstraint expandConstraint) {
        this("upisnikSmjerAkGodina", null, null, null, expandConstraint);
    }

    public UpisnikSmjerAkGodinaWrapper() {
        this("upisnikSmjerAkGodina", null, null, null, null);
    }

    public UpisnikSmjerAkGodinaWrapper(DatabaseToolkit dbToolkit,
            Connection dbConnection) {
        this("upisnikSmjerAkGodina", null, dbToolkit, dbConnection, null);
    }

    public UpisnikSmjerAkGodinaWrapper(DatabaseToolkit dbToolkit,
            Connection dbConnection, RowWrapperExpandConstraint expandConstraint) {
        this("upisnikSmjerAkGodina", null, dbToolkit, dbConnection,
                expandConstraint);
    }

}
