/*
 * Wraps one row of StudESITable, exposing ESI, JMBAG and sifStudESI. When the expand constraint
 * allows, it also wraps the related StudWrapper, linked through the fkStudESIStud foreign key.
 * Every constructor delegates to the five-argument one, and those without a name use studESI.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.StudESITable;

import java.sql.Connection;

public class StudESIWrapper extends hr.fer.zpm.db.wrapper.RowWrapper
{

    public CharField ESI;
    public CharField JMBAG;
    public IntegerField sifStudESI;
    /**
     * Null unless continueExpand accepted "stud" in the main constructor.
     */
    public StudWrapper stud;

    public StudESIWrapper(String wrapperName, RowWrapper parent, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        super(wrapperName);
        setDatabaseToolkitAndConnection(databaseToolkit, connection);
        setChildWrapper(parent);
        setTable(new StudESITable());
        if(continueExpand("stud", expand))
        {
            // This wrapper becomes the StudWrapper's parent, and the same toolkit, connection and
            // expand constraint are passed on.
            stud = new StudWrapper("stud", this, databaseToolkit, connection, expand);
            addParentWrapper(stud, "fkStudESIStud");
        }
        // The QBE manager is created after the parent wrapper is registered, and setReferences and
        // setDefaultOrderBy run last.
        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    public StudESIWrapper(String wrapperName)
    {
        this(wrapperName, null, null, null, null);
    }

    public StudESIWrapper(RowWrapperExpandConstraint expand)
    {
        this("studESI", null, null, null, expand);
    }

    public StudESIWrapper()
    {
        this("studESI", null, null, null, null);
    }

    public StudESIWrapper(DatabaseToolkit databaseToolkit, Connection connection)
    {
        this("studESI", null, databaseToolkit, connection, null);
    }

    public StudESIWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        this("studESI", null, databaseToolkit, connection, expand);
    }
}
