/*
 * Wraps rows of the DiplTema table, with title and description as language-dependent fields. It
 * adds a computed akGodina2 column and optionally nests OsobaUst and VrTema wrappers. A static
 * dbModel, shared by every instance, switches the table to the ZaZav object names at construction
 * when set to zavodska. The same model also decides which view the two language-join methods
 * select from.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.DiplTemaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;
import java.sql.SQLException;

public class DiplTemaWrapper
    extends RowWrapperML
{

  public IntegerField sifVU;
  public SmallintField akGodina;
  public CharField oznOsoba;
  public SmallintField rbrTema;
  public DateField datumOdobrTema;
  public CharField oznVrTema;
  public CharField naslovTema;
  public LongvarcharField opisTema;
  public SmallintField akGodina2;
  public OsobaUstWrapper osobaUst;
  public VrTemaWrapper vrTema;

  public static final String STUDENTSKA = "studentska";
  public static final String ZAVODSKA = "zavodska";
  public static final String PDS = "pds";

  // **************************************************************************

  public void fillUnboundWrapperFields() throws SQLException
  {
    if (!akGodina.isNull())
    {
      akGodina2.setValue(akGodina.getIntValue() + 1);
    }
  }

  public DiplTemaWrapper(String prefix,
                         RowWrapper parentWrapper,
                         DatabaseToolkit databaseToolkit,
                         Connection connection,
                         RowWrapperExpandConstraint expandConstraint)
  {
    super(prefix);
    setDatabaseToolkitAndConnection(databaseToolkit, connection);
    setChildWrapper(parentWrapper);
    setTable(new DiplTemaTable());

    // Read once at construction, so later setDbModel calls leave existing wrappers unchanged.
    // Insert, update and delete all target the same object in this mode.
    if (dbModel.equals(ZAVODSKA))
    {
      getTable().setSelectName("vDiplTemaZaZav");
      getTable().setInsertName("uDiplTemaZaZav");
      getTable().setUpdateName("uDiplTemaZaZav");
      getTable().setDeleteName("uDiplTemaZaZav");
    }
    // Created here instead of coming from the table, added before setReferences, and filled only
    // by fillUnboundWrapperFields.
    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false,
                                  true);
    addWrapperField(akGodina2);

    // Each nested wrapper is created only if the constraint allows it, and it gets this instance
    // plus the same toolkit, connection and constraint.
    if (continueExpand("osobaUst", expandConstraint))
    {
      osobaUst = new OsobaUstWrapper(
          "osobaUst", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(osobaUst,
                       "fkDiplTemaOsobaUst");
    }
    if (continueExpand("vrTema", expandConstraint))
    {
      vrTema = new VrTemaWrapper(
          "vrTema", this, databaseToolkit,
          connection, expandConstraint);
      addParentWrapper(vrTema,
                       "fkDiplTemaVrTema");
    }
    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
    // Both fields are dereferenced just below, so setReferences must have bound them.
    defaultLanguageFields = new WrapperField[] {naslovTema, opisTema};
    naslovTema.setLongName("Naslov teme");
    opisTema.setLongName("Opis teme");
  }

  public DiplTemaWrapper(String prefix)
  {
    this(prefix, null, null, null, null);
  }

  public DiplTemaWrapper(RowWrapperExpandConstraint expandConstraint)
  {
    this("diplTema", null, null, null, expandConstraint);
  }

  public DiplTemaWrapper()
  {
    this("diplTema", null, null, null, null);
  }

  public DiplTemaWrapper(DatabaseToolkit databaseToolkit,
                         Connection connection)
  {
    this("diplTema", null, databaseToolkit, connection, null);
  }

  public DiplTemaWrapper(DatabaseToolkit databaseToolkit,
                         Connection connection,
                         RowWrapperExpandConstraint expandConstraint)
  {
    this("diplTema", null, databaseToolkit, connection, expandConstraint);
  }

// **************************************************************************

  public void useOuterLangJoin()
  {
    if (dbModel.equals(ZAVODSKA))
    {
      getTable().setSelectName("yDiplTemaZaZav");
    }
    else
    {
      getTable().setSelectName("yDiplTema");
    }
    getTable().setAdminSelectName("_yDiplTema");
  }

  /**
   * Mirrors useOuterLangJoin with the v-prefixed views; whichever of the two is called last
   * decides the select name.
   */
  public void useNaturalLangJoin()
  {
    if (dbModel.equals(ZAVODSKA))
    {
      getTable().setSelectName("vDiplTemaZaZav");
    }
    else
    {
      getTable().setSelectName("vDiplTema");
    }
    getTable().setAdminSelectName("_vDiplTema");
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
   * Defaults to studentska, which leaves the table names from DiplTemaTable in place.
   */
  protected static String dbModel = STUDENTSKA;

// **************************************************************************

}
