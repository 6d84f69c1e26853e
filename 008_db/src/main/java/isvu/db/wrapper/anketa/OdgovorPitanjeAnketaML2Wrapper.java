/*
 * Adds one character column per language on top of the answer wrapper. Each column is filled by a
 * subquery that reads the answer text for that language from the multilingual table. Languages are
 * read from the jezik table and turned into fields once per instance, before the superclass
 * resolves its references. The language codes, the generated fields and their count are stored in
 * the inherited keysML, wfieldsML and numberOfLanguages.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;

public class OdgovorPitanjeAnketaML2Wrapper extends OdgovorPitanjeAnketaWrapper
{

  /**
   * The superclass constructor calls setReferences, so this override, and with it the language
   * query, already runs while the superclass is still being constructed.
   */
  public void setReferences()
  {
    setMLFields();
    super.setReferences();
  }

  private void setMLFields()
  {
    // Later calls do nothing. The flag is set after the loop even when the query failed.
    if ( mlFieldsAreSet )
    {
      return ;
    }
    prefixList.add("tekstML");
    setDefaultLanguageFields(new WrapperField[] {tekstPonudjeniOdgovor});

    setLanguageWrapper(new OdgovorPitanjeAnketaMLWrapper(getLanguageWrapperExpandConstraint()));
    DbCursor languagesCursor = new DbCursor();
    WrapperField oznJezik = new CharField();
    WrapperField nazJezik = new CharField();
    // Counts fetched languages and suffixes each field name; with tekstML first in prefixList, the
    // third language's field is tekstML_2. The final count becomes numberOfLanguages.
    int languageRow = 0;
    try
    {
      // Only oznJezik and nazJezik are bound; rbr and defJezik in the second query serve only the
      // ordering.
      if ( isOnlyDefaultLanguageFields() )
      {
        languagesCursor.openAndRelease("SELECT oznJezik, nazJezik "
          + " FROM jezik " + " WHERE defJezik = 'D'",
            new WrapperField[] {oznJezik, nazJezik});
      }
      else
      {
        languagesCursor.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik "
          + " FROM jezik " + " ORDER BY defJezik, rbr",
            new WrapperField[] {oznJezik, nazJezik});
      }
      OdgovorPitanjeAnketaMLWrapper odgovorPitanjeAnketaMLWrapper = new OdgovorPitanjeAnketaMLWrapper();
      while( languagesCursor.fetchNext() )
      {
        keysML.add(oznJezik.getString());
        CharField cf = new CharField(this,
                                     (String)prefixList.get(0) + "_"
                                     + languageRow,
                                     "", "", 255, 0, languageRow != 0, true);
        // Correlates with the outer row on sifPitanje and rbrOdgovor through the --table--
        // placeholder, and embeds the language code as a literal.
        cf.setSqlExpressionSubquery("(SELECT tekstPonudjeniOdgovor"
                                    + " FROM " + odgovorPitanjeAnketaMLWrapper.getTableSelectName() + " odgovorPAML"
                                    + " WHERE odgovorPAML.sifPitanje = --table--.sifPitanje"
                                    + " AND odgovorPAML.rbrOdgovor = --table--.rbrOdgovor"
                                    + " AND odgovorPAML.oznJezik = '" + oznJezik.getFormatted() + "')");
        addWrapperField(cf);
        wfieldsML.add(cf);
        cf.setLongName(nazJezik.getString());
        languageRow++;
      }
    }
    catch (SQLException e)
    {
      //you should define an exception handler here
      e.printStackTrace();
    }
    numberOfLanguages = languageRow;
    mlFieldsAreSet = true;
  }

  public OdgovorPitanjeAnketaML2Wrapper(String prefix)
  {
    super(prefix);
    // The superclass prefix constructor passed null toolkit and connection, so the inherited
    // values are applied here afterwards.
    setDatabaseToolkitAndConnection(toolkit, connection);
  }

  public OdgovorPitanjeAnketaML2Wrapper(RowWrapperExpandConstraint expandConstraint)
  {
    super(expandConstraint);
  }

  public OdgovorPitanjeAnketaML2Wrapper()
  {
  }


}
