/*
 * Adds per-language title fields to the zvanje wrapper; setReferences builds them and then runs
 * the superclass's setReferences. For each row read from the jezik table, it adds three character
 * fields whose SQL value is a subquery into nazZvanje for that language code. The fields are named
 * prefix_index in fetch order, each code goes into keysML, and each field goes into wfieldsML.
 * numberOfLanguages ends as the count of languages read, and mlFieldsAreSet stops a second call
 * from adding the fields again.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazZvanjeWrapper;
import isvu.db.wrapper.basic.ZvanjeWrapper;

import java.sql.SQLException;

public class ZvanjeMLWrapper extends ZvanjeWrapper
{
  public void setReferences()
  {
    // Must come before super.setReferences so the language fields are already added when it runs.
    setMLFields();
    super.setReferences();
  } // setReferences

  private void setMLFields()
  {
    if (mlFieldsAreSet)
    return;

    // Order matters: indexes 0, 1 and 2 name the three fields built for each language below.
    prefixList.add("kratML"); 
    prefixList.add("nazMML"); 
    prefixList.add("nazZML"); 

    setDefaultLanguageFields(new WrapperField[] 
    { 
    	kratTitula,
    	nazZvanje,
    	nazZvanjeZ
    });

    setLanguageWrapper(new NazZvanjeWrapper(getLanguageWrapperExpandConstraint()));

    DbCursor languagesCursor = new DbCursor();
    WrapperField oznJezik = new CharField();
    WrapperField nazJezik = new CharField();

    int languageRow = 0;

    try 
    {
    	// With only default-language fields, just the rows with defJezik 'D' are read; otherwise
    	// all languages are read, ordered by defJezik and then rbr.
    	if (isOnlyDefaultLanguageFields())
        languagesCursor.openAndRelease("SELECT oznJezik, nazJezik "+
          " FROM jezik "+
          " WHERE defJezik = 'D'", new WrapperField[] { oznJezik, nazJezik });
    	else
        languagesCursor.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik "+
          " FROM jezik "+
          " ORDER BY defJezik, rbr", new WrapperField[] { oznJezik, nazJezik });

      CharField cf;
      
      while (languagesCursor.fetchNext())
      {
        // Entry i of keysML matches the fields with suffix _i, since both follow fetch order.
        keysML.add(oznJezik.getString());

        // For example, the second language read gives kratML_1, which is 30 characters and not
        // nullable.
        cf = new CharField(this, prefixList.get(0)+"_"+languageRow, "", "", 30, 0, true/*updatable*/, false/*nullable*/); 
        cf.setSqlExpressionSubquery("(SELECT kratTitula FROM nazZvanje"+
          " WHERE nazZvanje.sifZvanje = --table--.sifZvanje AND"+
          " nazZvanje.oznJezik = '"+oznJezik.getString()+"')");
        addWrapperField(cf);
        wfieldsML.add(cf);
        cf.setLongName(nazJezik.getString());

        // Updatable only for languages after the first one read; the first language's field is
        // read-only here.
        cf = new CharField(this, prefixList.get(1)+"_"+languageRow, "", "", 100, 0, (languageRow != 0), true/*nullable*/); 
        cf.setSqlExpressionSubquery("(SELECT nazZvanjeM FROM nazZvanje"+
          " WHERE nazZvanje.sifZvanje = --table--.sifZvanje AND"+
          " nazZvanje.oznJezik = '"+oznJezik.getString()+"')");
        addWrapperField(cf);
        wfieldsML.add(cf);
        cf.setLongName(nazJezik.getString());

        cf = new CharField(this, prefixList.get(2)+"_"+languageRow, "", "", 100, 0, true/*updatable*/, true/*nullable*/); 
        cf.setSqlExpressionSubquery("(SELECT nazZvanjeZ FROM nazZvanje"+
          " WHERE nazZvanje.sifZvanje = --table--.sifZvanje AND"+
          " nazZvanje.oznJezik = '"+oznJezik.getString()+"')");
        addWrapperField(cf);
        wfieldsML.add(cf);
        cf.setLongName(nazJezik.getString());

        languageRow++;
      }
    }
    catch (SQLException e) 
    {
      // A failure is only printed, and the flag below is still set, so no retry happens on a later
      // call.
      e.printStackTrace();
    }

    numberOfLanguages = languageRow;
    mlFieldsAreSet = true;
  }

  public ZvanjeMLWrapper(String alias)
  {
    super(alias);
    setDatabaseToolkitAndConnection(toolkit, connection);
  }

  public ZvanjeMLWrapper(RowWrapperExpandConstraint eConstraint)
  {
    super(eConstraint);
  }

  public ZvanjeMLWrapper()
  {
    super();
  }
}
