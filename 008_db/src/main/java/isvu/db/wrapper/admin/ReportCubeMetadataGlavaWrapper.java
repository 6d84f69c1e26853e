package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.ReportCubeMetadataGlavaTable;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Head wrapper that groups all cube metadata tabs of one report. Its only column is reportID, and
 * its only parent is the report.
 */
public class ReportCubeMetadataGlavaWrapper extends RowWrapper
{
    // Wrapper name
    public static final String WRAPPER_NAME = "reportCubeMetadataGlava";

    // Report ID
    public IntegerField reportID;

    // Head wrappers
    public ReportWrapper report;

    /**
     * Default constructor
     *
     * @param pEntityName - entity name
     * @param pChildWrapper - child wrapper
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportCubeMetadataGlavaWrapper(String pEntityName, RowWrapper pChildWrapper,
        DatabaseToolkit pDatabaseToolkit, Connection pConnection,
        RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        super(pEntityName);

        setDatabaseToolkitAndConnection(pDatabaseToolkit, pConnection);
        setChildWrapper(pChildWrapper);
        // The table is set before the report parent is attached and before the QBE manager is
        // built, because both rely on it.
        setTable(new ReportCubeMetadataGlavaTable());

        // Report
        if (continueExpand("report", pRowWrapperExpandConstraint))
        {
            // The report parent exists only if the constraint allows expansion through "report".
            // Otherwise the report field is null.
            report = new ReportWrapper("report",
                this, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
            addParentWrapper(report, "fkReportCubeMetadataGlavaReport");
        }

        setQBEManager(new QBEManager(this));
        setReferences();
        setDefaultOrderBy();

        // Locking this head row does not raise an error when no row is found. The group can exist
        // only through its reportCubeMetadata rows.
        setLockThrowsExceptionOnNoRow(false);
    }

    /**
     * Wrapper constructor
     *
     * @param pEntityName - entity name
     */
    public ReportCubeMetadataGlavaWrapper(String pEntityName)
    {
        // No toolkit, connection or constraint is passed here, so the wrapper is not bound to a
        // database.
        this(pEntityName, null, null, null, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportCubeMetadataGlavaWrapper(RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, null, null, pRowWrapperExpandConstraint);
    }

    /**
     * Wrapper constructor without database and expand constraint
     */
    public ReportCubeMetadataGlavaWrapper()
    {
        this(WRAPPER_NAME, null, null, null, null);
    }

    /**
     * Wrapper constructor without expand constraint
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     */
    public ReportCubeMetadataGlavaWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, null);
    }

    /**
     * Wrapper constructor with default WRAPPER_NAME
     *
     * @param pDatabaseToolkit - database toolkit
     * @param pConnection - database connection
     * @param pRowWrapperExpandConstraint - expand constraint
     */
    public ReportCubeMetadataGlavaWrapper(DatabaseToolkit pDatabaseToolkit,
        Connection pConnection, RowWrapperExpandConstraint pRowWrapperExpandConstraint)
    {
        this(WRAPPER_NAME, null, pDatabaseToolkit, pConnection, pRowWrapperExpandConstraint);
    }

    /**
     * Deletes all reportCubeMetadata rows of the current report.
     *
     * @return the number of deleted rows
     * @throws SQLException - if there is a problem with delete
     */
    @Override
    public int delete() throws SQLException
    {
        // Database statement object
        DbStatement dbStatement = new DbStatement(getDatabaseToolkit(), getConnection());

        // Delete query
        String deleteQuery = "DELETE FROM reportCubeMetadata WHERE reportId = " +
            reportID.getQuotedFormatted() + " ";

        // Deleted rows count
        int deletedRowsCount = 0;

        try
        {
            deletedRowsCount = dbStatement.executeUpdate(deleteQuery);
        }
        catch (SQLException sqlException)
        {
            // The exception is rethrown unchanged. The catch block exists only so that the finally
            // block runs on both paths.
            throw sqlException;
        }
        finally
        {
            // This runs whether the update succeeds or fails.
            dbStatement.close();
        }

        return deletedRowsCount;
    }
}
