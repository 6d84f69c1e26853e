/*
 * Extends ElementWrapper with one set of multilingual fields for each language row read from the
 * jezik table. Its setReferences override runs setMLFields first. setMLFields registers the three
 * prefixes, the default-language fields and an ElementMLWrapper as language wrapper. It then adds
 * three LongvarcharField fields per language, each filled by a correlated subquery on the table
 * ElementMLWrapper selects from. The mlFieldsAreSet flag limits this to one pass per instance.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;

public class ElementML2Wrapper extends ElementWrapper {
  /**
   * ElementWrapper's constructor calls setReferences, so this override runs while the superclass
   * constructor is still executing. That is before ElementWrapper assigns defaultLanguageFields
   * and the long names of its own fields.
   */
  public void setReferences() {
    setMLFields();
    // ML polja se postavljaju prije referenci nadklase
    super.setReferences();
  }

  /**
   * Postavlja language wrapper za ML tablicu i za svaki jezik iz tablice jezik
   * dodaje polja za ML polja.
   * Ime polja je prefiks_'indeks jezika kojem polje pripada'.
   * Indeks 0 pripada glavnom jeziku iz baze.
   */
  private void setMLFields() {
    // Without this guard a second call would add the prefixes and every language field again.
    if (mlFieldsAreSet) return;
    prefixList.add("nazML");
    prefixList.add("opisPrijeML");
    prefixList.add("opisPoslijeML");
    setDefaultLanguageFields(new WrapperField[] {nazElement, opisElementPrije, opisElementPoslije});
    setLanguageWrapper(new ElementMLWrapper(getLanguageWrapperExpandConstraint()));

    // popunjavanje liste ML polja
    DbCursor languagesCursor = new DbCursor();
    WrapperField oznJezik = new CharField();
    WrapperField nazJezik = new CharField();
    int languageRow = 0;
    try {
      // When only default-language fields are wanted, just the rows with defJezik 'D' are read.
      // Otherwise every jezik row is read, ordered by defJezik and then rbr.
      if (isOnlyDefaultLanguageFields()) {
        languagesCursor.openAndRelease("SELECT oznJezik, nazJezik "
                         + " FROM jezik "
                         + " WHERE defJezik = 'D'",
                        new WrapperField[] {oznJezik, nazJezik});
      } else {
        languagesCursor.openAndRelease("SELECT oznJezik, nazJezik, rbr, defJezik "
                         + " FROM jezik "
                         + " ORDER BY defJezik, rbr",
                        new WrapperField[] {oznJezik, nazJezik});
      }
      ElementMLWrapper elementMLWrapper = new ElementMLWrapper();  // radi naziva tablice elementML
      while (languagesCursor.fetchNext()) {
        // keysML grows in fetch order, in step with the groups of three fields added to wfieldsML
        // below.
        keysML.add(oznJezik.getString()); // oznaka jezika kao ključ ML polja

        // Field names join the prefix and the running index. With two language rows the loop adds
        // nazML_0, opisPrijeML_0 and opisPoslijeML_0, then nazML_1, opisPrijeML_1 and
        // opisPoslijeML_1, and numberOfLanguages ends at 2.
        LongvarcharField cf = new LongvarcharField(this, (String)prefixList.get(0) + "_" + languageRow, "", "", languageRow != 0);
        // The subquery is tied to the outer row through sifElement and the --table-- placeholder,
        // and filtered by this row's quoted language code.
        cf.setSqlExpressionSubquery("(SELECT nazElement"
                     + " FROM " + elementMLWrapper.getTableSelectName() + " elementML"
                     + " WHERE elementML.sifElement = --table--.sifElement"
                     + " AND elementML.oznJezik = " + oznJezik.getQuotedFormatted() + ")");
        addWrapperField(cf);
        wfieldsML.add(cf);
        cf.setLongName(nazJezik.getString());

        cf = new LongvarcharField(this, (String)prefixList.get(1) + "_" + languageRow, "", "", true);
        cf.setSqlExpressionSubquery("(SELECT opisElementPrije"
                     + " FROM " + elementMLWrapper.getTableSelectName() + " elementML"
                     + " WHERE elementML.sifElement = --table--.sifElement"
                     + " AND elementML.oznJezik = " + oznJezik.getQuotedFormatted() + ")");
        addWrapperField(cf);
        wfieldsML.add(cf);
        cf.setLongName(nazJezik.getString());

        cf = new LongvarcharField(this, (String)prefixList.get(2) + "_" + languageRow, "", "", true);
        cf.setSqlExpressionSubquery("(SELECT opisElementPoslije"
                     + " FROM " + elementMLWrapper.getTableSelectName() + " elementML"
                     + " WHERE elementML.sifElement = --table--.sifElement"
                     + " AND elementML.oznJezik = " + oznJezik.getQuotedFormatted() + ")");
        addWrapperField(cf);
        wfieldsML.add(cf);
        cf.setLongName(nazJezik.getString());

        languageRow += 1;
      }
    } catch (SQLException e) {
      // After a failed query, the fields added so far stay registered and numberOfLanguages counts
      // only the languages completed. mlFieldsAreSet is still set, so no later call retries.
      e.printStackTrace();
    }
    numberOfLanguages = languageRow;
    mlFieldsAreSet = true;
  }

  public ElementML2Wrapper(String name) {
    super(name);
    // The superclass constructor chain received null toolkit and connection through
    // ElementWrapper's one-argument constructor. This line passes the inherited toolkit and
    // connection to the setter afterwards.
    this.setDatabaseToolkitAndConnection(toolkit, connection);
  }

  public ElementML2Wrapper(RowWrapperExpandConstraint expandConstraint) {
    super(expandConstraint);
  }

  public ElementML2Wrapper() {
    super();
  }

}
