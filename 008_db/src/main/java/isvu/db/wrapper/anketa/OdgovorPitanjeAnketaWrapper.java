/*
 * Wraps a survey-question answer row, with optional nesting of its question-element wrapper and
 * the answer text as its language-dependent field. A static dbModel, shared by every instance,
 * picks the database object names at construction: in web mode the table is switched to
 * underscore-prefixed names. Two methods swap the select and admin-select names between two views.
 * Insert and update bypass generic table writes and call stored procedures whose arguments are
 * formatted from the current field values.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.anketa.OdgovorPitanjeAnketaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

public class OdgovorPitanjeAnketaWrapper
    extends RowWrapperML
{

  public IntegerField sifPitanje;
  public SmallintField rbrOdgovor;
  public SmallintField pozicijaSlobodanTekst;
  public CharField slobodanTekstObavezan;
  public DecimalField sirinaSlobodanTekst;
  public DecimalField visinaSlobodanTekst;
  public SmallintField rbrUListi;
  public CharField tekstPonudjeniOdgovor;
  /**
   * Stays null unless the expand constraint allowed nesting.
   */
  public ElementPitanjeWrapper elementPitanje;

  /**
   * dbModel is only ever compared with WEB here; any other value keeps the table's default names.
   */
  public static final String STUDENTSKA = "studentska";
  public static final String WEB = "web";

  // **************************************************************************

  public OdgovorPitanjeAnketaWrapper(String prefix,
                                     RowWrapper parentWrapper,
                                     DatabaseToolkit databaseToolkit,
                                     Connection connection,
                                     RowWrapperExpandConstraint expandConstraint)
  {
    super(prefix);
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    setChildWrapper(parentWrapper);
    setTable(new OdgovorPitanjeAnketaTable());

    // dbModel is read only at construction, so setDbModel affects wrappers created afterwards, not
    // existing ones.
    if (dbModel.equals(WEB))
    {
      getTable().setSelectName("_yOdgovorPitanjeAnketa");
      getTable().setUpdateName("_odgovorPitanjeAnketa");
      getTable().setDeleteName("_odgovorPitanjeAnketa");
      getTable().setInsertName("_odgovorPitanjeAnketa");
    }

    if (continueExpand("elementPitanje", expandConstraint))
    {
      elementPitanje = new ElementPitanjeWrapper(
          "elementPitanje", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(elementPitanje,
                       "fkOdgovorPitanjeAnketaElementPitanje");
    }
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
    // The next line dereferences tekstPonudjeniOdgovor, so setReferences must already have bound
    // it.
    defaultLanguageFields = new WrapperField[] {tekstPonudjeniOdgovor};
    tekstPonudjeniOdgovor.setLongName("Tekst ponuđenog odgovora");
  }

  public OdgovorPitanjeAnketaWrapper(String prefix)
  {
    this(prefix, null, null, null, null);
  }

  public OdgovorPitanjeAnketaWrapper(RowWrapperExpandConstraint expandConstraint)
  {
    this("odgovorPitanjeAnketa", null, null, null, expandConstraint);
  }

  public OdgovorPitanjeAnketaWrapper()
  {
    this("odgovorPitanjeAnketa", null, null, null, null);
  }

  public OdgovorPitanjeAnketaWrapper(DatabaseToolkit databaseToolkit,
                                     Connection connection)
  {
    this("odgovorPitanjeAnketa", null, databaseToolkit, connection, null);
  }

  public OdgovorPitanjeAnketaWrapper(DatabaseToolkit databaseToolkit,
                                     Connection connection,
                                     RowWrapperExpandConstraint expandConstraint)
  {
    this("odgovorPitanjeAnketa", null, databaseToolkit, connection, expandConstraint);
  }

// **************************************************************************

  public static void setDbModel(String model)
  {
    dbModel = model;
  }

  public static String getDbModel()
  {
    return dbModel;
  }

  /**
   * Starts as studentska, so without setDbModel no name switching happens.
   */
  protected static String dbModel = STUDENTSKA;


  /**
   * Neither this nor useNaturalLangJoin consults dbModel, so calling either overwrites the
   * web-mode select name set in the constructor.
   */
  public void useOuterLangJoin()
  {
    getTable().setSelectName("yOdgovorPitanjeAnketaZaVU");
    getTable().setAdminSelectName("_yOdgovorPitanjeAnketa");
  }

  public void useNaturalLangJoin()
  {
    getTable().setSelectName("vOdgovorPitanjeAnketaZaVU");
    getTable().setAdminSelectName("_vOdgovorPitanjeAnketa");
  }

// **************************************************************************
// OVERRIDES
// **************************************************************************
  public void insert() throws SQLException
  {
    DbStatement.executeUpdateAndRelease(
        "EXECUTE PROCEDURE insertOdgovorPitanjeAnketaDefinicija ( "
        + sifPitanje.getFormatted() + ", "
        + rbrOdgovor.getFormatted() + ", "
        + pozicijaSlobodanTekst.getQuotedFormatted() + ", "
        + slobodanTekstObavezan.getQuotedFormatted() + ", "
        +
        (sirinaSlobodanTekst.isNull() ?
         "null, " :
         (sirinaSlobodanTekst.getQuotedFormatted() + ", "))
        +
        (visinaSlobodanTekst.isNull() ?
         "null, " :
         (visinaSlobodanTekst.getQuotedFormatted() + ", "))
        + rbrUListi.getQuotedFormatted() + ", "
        + tekstPonudjeniOdgovor.getQuotedFormatted() + ")"
        );
  }

  /**
   * Sends the same eight arguments as insert to the update procedure. It returns 1 whatever the
   * procedure affected, since the statement's result is not used.
   */
  public int update() throws SQLException
  {
    DbStatement.executeUpdateAndRelease(
        "EXECUTE PROCEDURE updateOdgovorPitanjeAnketaDefinicija ( "
        + sifPitanje.getFormatted() + ", "
        + rbrOdgovor.getFormatted() + ", "
        + pozicijaSlobodanTekst.getQuotedFormatted() + ", "
        + slobodanTekstObavezan.getQuotedFormatted() + ", "
        +
        (sirinaSlobodanTekst.isNull() ?
         "null, " :
         (sirinaSlobodanTekst.getQuotedFormatted() + ", "))
        +
        (visinaSlobodanTekst.isNull() ?
         "null, " :
         (visinaSlobodanTekst.getQuotedFormatted() + ", "))
        + rbrUListi.getQuotedFormatted() + ", "
        + tekstPonudjeniOdgovor.getQuotedFormatted() + ")"
        );
    return 1;
  }

// **************************************************************************


}
