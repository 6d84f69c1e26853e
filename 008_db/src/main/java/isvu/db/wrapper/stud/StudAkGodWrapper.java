/*
 * Extends the basic StudAkGodWrapper with akGodina2, the next year computed in Java, and two
 * SQL-computed fields tied to an optional institution code, sifTemUstanova. When that code is null
 * both SQL fields evaluate to NULL. Otherwise upisNaTemUstanovi flags, through
 * brojUpGodStudUAkGodina, enrolment counts for the row's student and year, and eMailNaVU looks up
 * the student's eMailNaVU for that institution. All constructors without sifTemUstanova end in the
 * null case.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class StudAkGodWrapper extends isvu.db.wrapper.basic.StudAkGodWrapper
{

    public SmallintField akGodina2;
    public CharField upisNaTemUstanovi;
    public CharField eMailNaVU;
    /**
     * Selects the fourth argument passed to brojUpGodStudUAkGodina; with its initial value the 'N'
     * branch is taken.
     */
    protected static String dbModel = "studentska";

    public StudAkGodWrapper(String wrapperName, RowWrapper parent, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand, Integer sifTemUstanova)
    {
        super(wrapperName, parent, databaseToolkit, connection, expand);
        setChildWrapper(parent);
        akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
        addWrapperField(akGodina2);
        upisNaTemUstanovi = new CharField(this, "upisNaTemUstanovi", "", "", 1, 1, true, false);
        if(sifTemUstanova == null)
            upisNaTemUstanovi.setSqlExpressionSubquery(" NULL ");
        else
        {
            String oznPds;
            if(dbModel.equals("studentska"))
                oznPds = "'N'";
            else
            if(dbModel.equals("pds"))
                oznPds = "'D'";
            else
                oznPds = "NULL";
            // For sifTemUstanova 5 this yields CASE WHEN brojUpGodStudUAkGodina (--table--.JMBAG,
            // --table--.akgodina, 5, 'N' ) > 0 THEN 'D' ELSE 'N' END. A positive count maps to
            // 'D', while zero, a negative count or NULL maps to 'N'.
            upisNaTemUstanovi.setSqlExpressionSubquery((new StringBuilder()).append("CASE WHEN brojUpGodStudUAkGodina (--table--.JMBAG, --table--.akgodina, ").append(sifTemUstanova.toString()).append(", ").append(oznPds).append(" ) > 0 THEN 'D' ELSE 'N' END").toString());
        }
        addWrapperField(upisNaTemUstanovi);
        eMailNaVU = new CharField(this, "eMailNaVU", "", "", 1, 0, true, true);
        if(sifTemUstanova == null)
        {
            // The ::CHAR cast gives the NULL a character type.
            eMailNaVU.setSqlExpressionSubquery(" NULL::CHAR ");
        } else
        {
            StudVUWrapper studVUWrapper = new StudVUWrapper();
            // A new StudVUWrapper is built only to get its table select name. The subquery matches
            // the row's JMBAG with sifVU equal to sifTemUstanova and yields NULL when no such row
            // exists.
            eMailNaVU.setSqlExpressionSubquery((new StringBuilder()).append("(SELECT eMailNaVU FROM ").append(studVUWrapper.getTableSelectName()).append(" studVU  WHERE studVU.JMBAG = --table--.JMBAG AND studVU.sifVU = ").append(sifTemUstanova.toString()).append(" )").toString());
        }
        addWrapperField(eMailNaVU);
        setReferences();
        setDefaultOrderBy();
    }

    public void fillUnboundWrapperFields()
        throws SQLException
    {
        // A null akGodina leaves akGodina2 as it is; otherwise 2023 gives 2024.
        if(!akGodina.isNull())
            akGodina2.setValue(akGodina.getIntValue() + 1);
    }

    public StudAkGodWrapper(String wrapperName)
    {
        this(wrapperName, null, null, null, null);
    }

    public StudAkGodWrapper(RowWrapperExpandConstraint expand)
    {
        this("studAkGod", null, null, null, expand);
    }

    public StudAkGodWrapper()
    {
        this("studAkGod", null, null, null, null);
    }

    public StudAkGodWrapper(DatabaseToolkit databaseToolkit, Connection connection)
    {
        this("studAkGod", null, databaseToolkit, connection, null);
    }

    public StudAkGodWrapper(DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        this("studAkGod", null, databaseToolkit, connection, expand);
    }

    /**
     * Passes null for sifTemUstanova, so every constructor that omits it gets NULL expressions for
     * upisNaTemUstanovi and eMailNaVU.
     */
    public StudAkGodWrapper(String wrapperName, RowWrapper parent, DatabaseToolkit databaseToolkit, Connection connection, RowWrapperExpandConstraint expand)
    {
        this(wrapperName, parent, databaseToolkit, connection, expand, null);
    }

    /**
     * The only shorter constructor that supplies an institution code; it has no parent, toolkit or
     * connection.
     */
    public StudAkGodWrapper(RowWrapperExpandConstraint expand, Integer sifTemUstanova)
    {
        this("studAkGod", null, null, null, expand, sifTemUstanova);
    }
}
