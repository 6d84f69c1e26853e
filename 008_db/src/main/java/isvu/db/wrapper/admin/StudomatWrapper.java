package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudomatTable;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Wrapper for a Studomat record. The computer row is its parent and shares its primary key.
 */
public class StudomatWrapper extends RowWrapper
{
    // Wrapper name
    public static final String WRAPPER_NAME = "studomat";

    // Studomat IP address
    public CharField IPAdresaStudomat;

    // Parent wrappers
    public CPRacunaloWrapper cPRacunalo;

    /**
     * Default constructor
     *
     * @param pEntityName - aliased table name
     * @param pChildWrapper - child wrapper
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pWrapperExpandConstraint - expand constraint
     */
    public StudomatWrapper(String pEntityName, RowWrapper pChildWrapper,
        DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pWrapperExpandConstraint)
    {
        super(pEntityName);

        setDatabaseToolkitAndConnection(pDatabaseToolkit, pConnection);
        setChildWrapper(pChildWrapper);
        // The table is set before the parent is attached, so the foreign key can be resolved
        // against it.
        setTable(new StudomatTable());

        // Computer
        if (continueExpand("CPRacunalo", pWrapperExpandConstraint))
        {
            // cPRacunalo is built only when the constraint allows expansion through "CPRacunalo";
            // otherwise it stays null and the overrides below write the studomat row alone.
            cPRacunalo = new CPRacunaloWrapper("CPRacunalo",
                this, pDatabaseToolkit, pConnection, pWrapperExpandConstraint);
            // The foreign key links the studomat row to its computer row.
            addParentWrapper(cPRacunalo, "fkStudomatCPRacunalo");
        }

        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();
    }

    /**
     * Wrapper constructor
     *
     * @param pEntityName - entity name
     */
    public StudomatWrapper(String pEntityName)
    {
        this(pEntityName, null, null, null, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pWrapperExpandConstraint - expand constraint
     */
    public StudomatWrapper(RowWrapperExpandConstraint pWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, null, null, pWrapperExpandConstraint);
    }

    /**
     * Wrapper constructor without database and expand constraint
     */
    public StudomatWrapper()
    {
        this(WRAPPER_NAME, null, null, null, null);
    }

    /**
     * Wrapper constructor without expand constraint
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     */
    public StudomatWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pWrapperExpandConstraint - expand constraint
     */
    public StudomatWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection, RowWrapperExpandConstraint pWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, pWrapperExpandConstraint);
    }

    /**
     * Inserts a row into the containing table and all its parent tables.
     * The primary key values of the studomat are copied to cPRacunalo,
     * which is updated if it already exists and inserted otherwise.
     *
     * @throws SQLException - if there is a problem with insert
     */
    @Override
    public void insert() throws SQLException
    {
        if (cPRacunalo != null)
        {
            // The primary key values are copied into the parent without clearing its other fields.
            // The existence check and the write that follow then target the same key.
            cPRacunalo.setPrimKeyWithoutClear(getPrimKeyValues());
            // Because of this check, inserting twice with the same key updates the computer row
            // instead of duplicating it.
            if (cPRacunalo.alreadyExists())
            {
                cPRacunalo.update();
            }
            else
            {
                cPRacunalo.insert();
            }
        }
        // The parent row is written first, so the foreign key already holds when the studomat row
        // is inserted.
        super.insert();
    }

    /**
     * Updates a row in the containing table and all its parent tables.
     *
     * @return the number of affected rows
     * @throws SQLException - if there is a problem with update
     */
    @Override
    public int update() throws SQLException
    {
        // The parent is updated before this row. Only the count from this wrapper's own update is
        // returned.
        if (cPRacunalo != null)
        {
            cPRacunalo.update();
        }
        return super.update();
    }

    /**
     * Sets the modRecording flag in the wrapper and all parent wrappers.
     *
     * @param pModRecording - mod recording flag value
     */
    @Override
    public void setModRecording(boolean pModRecording)
    {
        super.setModRecording(pModRecording);
        // The flag is passed to the parent so that both rows written by insert and update record
        // changes in the same way.
        if (cPRacunalo != null)
        {
            cPRacunalo.setModRecording(pModRecording);
        }
    }
}
