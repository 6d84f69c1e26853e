/*
 * Maps a row of AnketaNastavnikTable and, as the expand constraint allows, builds parent wrappers
 * for element, orgJed, osoba, kalendarAnketa and osobaUst, each linked by its named foreign key.
 * Every convenience constructor funnels into the five-argument one. That constructor attaches
 * toolkit and connection, sets the table, expands the parents and adds the extra akGodina2 field,
 * then installs the QBE manager, references and default ordering. fillUnboundWrapperFields then
 * derives akGodina2 from akGodina.
 */
package isvu.db.wrapper.anketa;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.anketa.AnketaNastavnikTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.kadrovska.OsobaUstWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class AnketaNastavnikWrapper extends RowWrapper {
  public IntegerField    sifAnketa;
  public IntegerField    sifOrgJed;
  public SmallintField   akGodina;
  public CharField       oznElustNast;
  public SmallintField   rbrElUstNast;
  public CharField       oznOsoba;
  public IntegerField    sifNajuzaOrgJed;
  public SmallintField   akGodina2;
  public ElementWrapper  element;
  public OrgJedWrapper   orgJed;
  public OsobaWrapper    osoba;
  public KalendarAnketaWrapper kalendarAnketa;
  public OsobaUstWrapper osobaUst;


  /**
   * Each parent wrapper is created with this instance as its child and gets the same toolkit,
   * connection and expand constraint. The constraint therefore bounds how deep the chain of
   * related wrappers goes, and a parent that continueExpand rejects is not created here.
   */
  public AnketaNastavnikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit databaseToolkit,
                       Connection connection, RowWrapperExpandConstraint expandConstraint) {
    super(name);

    this.setDatabaseToolkitAndConnection(databaseToolkit, connection);
    this.setChildWrapper(childWrapper);

    this.setTable(new AnketaNastavnikTable());
    if (continueExpand("element", expandConstraint)) {
      element = new ElementWrapper("element", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(element, "fkAnketaNastavnikElement");
    }
    if (continueExpand("orgJed", expandConstraint)) {
      orgJed = new OrgJedWrapper("orgJed", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(orgJed, "fkAnketaNastavnikOrgJed");
    }
    if (continueExpand("osoba", expandConstraint)) {
      osoba = new OsobaWrapper("osoba", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(osoba, "fkAnketaNastavnikOsoba");
    }
    if (continueExpand("kalendarAnketa", expandConstraint)) {
      kalendarAnketa = new KalendarAnketaWrapper("kalendarAnketa", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(kalendarAnketa, "fkAnketaNastavnikKalendarAnketa");
    }
    if (continueExpand("osobaUst", expandConstraint)) {
      osobaUst = new OsobaUstWrapper("osobaUst", this, databaseToolkit, connection, expandConstraint);
      this.addParentWrapper(osobaUst, "fkAnketaNastavnikOsobaUst");
    }
    // akGodina2 is built and registered with addWrapperField after the parents and before the QBE
    // manager, references and default ordering are set up. Its value is set only by
    // fillUnboundWrapperFields.
    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
    addWrapperField(akGodina2);

    setQBEManager(new QBEManager(this));
    setReferences();
    setDefaultOrderBy();
  }

  /**
   * The convenience constructors pass null for whatever they omit, and those without a name
   * argument use "anketaNastavnik".
   */
  public AnketaNastavnikWrapper(String name) {
    this(name, null, null, null, null);
  }

  public AnketaNastavnikWrapper(RowWrapperExpandConstraint expandConstraint) {
    this("anketaNastavnik", null, null, null, expandConstraint);
  }

  public AnketaNastavnikWrapper() {
    this("anketaNastavnik", null, null, null, null);
  }

  public AnketaNastavnikWrapper(DatabaseToolkit databaseToolkit, Connection connection) {
    this("anketaNastavnik", null, databaseToolkit, connection, null);
  }

  public AnketaNastavnikWrapper(DatabaseToolkit databaseToolkit, Connection connection,
             RowWrapperExpandConstraint expandConstraint) {
    this("anketaNastavnik", null, databaseToolkit, connection, expandConstraint);
  }

  /**
   * Reads akGodina as an int and stores the next number, so akGodina 10 gives akGodina2 11. It
   * should run only once akGodina has been filled.
   */
  public void fillUnboundWrapperFields() throws SQLException {
    akGodina2.setValue((akGodina.getIntValue() + 1));
  }

}
