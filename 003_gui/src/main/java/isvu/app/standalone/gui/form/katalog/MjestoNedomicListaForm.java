/*
 * Builds a grid of places with country code, postal code, place name and county code, and checks
 * each new postal code against the mjesto table. The country code always comes from
 * Globals.drzava: it is set when the fields are built and again before each inserted row, and its
 * field takes no input. When the postal code field is entered, a count query checks that a place
 * with that county, country and postal code exists. If none exists, the form shows a warning and
 * returns focus to the postal code field.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.katalog.MjestoNedomicListaWrapper;

import java.sql.SQLException;

/**
 * Forma za pregled izabranih mjesta u DataGridu s mogućnošću pretraživanja
 * i uređivanja.
 */
public class MjestoNedomicListaForm extends GridForm {

  protected MjestoNedomicListaWrapper mjestoNedomicLista;
  
  public MjestoNedomicListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /* (non-Javadoc)
   * @see hr.fer.zpm.app.standalone.gui.form.GridForm#setDefaultWrapper()
   */
  @Override
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/mjestoNedomicLista/mjesto|/mjestoNedomicLista/mjestoNedomicGlava");
    setWrapper(mjestoNedomicLista = new MjestoNedomicListaWrapper(rwec));
    mjestoNedomicLista.setDefaultOrderBy();
    // The place name is fetched through the attached mjesto wrapper, because the grid shows it
    // beside the list's own fields.
    setFetchFields(new Object[]{mjestoNedomicLista,mjestoNedomicLista.mjesto.nazMjesto});
  }

  /* (non-Javadoc)
   * @see hr.fer.zpm.app.standalone.gui.form.GridForm#setDefaultFormFields()
   */
  @Override
  public void setDefaultFormFields() {

    // Sets the country code before its read-only field is built, so the field shows the global
    // country.
    mjestoNedomicLista.oznDrzava.setValue(Globals.drzava.oznDrzava.getString());
    FormField oznDrzavaFF = new TextFormField("F.oznDrzava","Oznaka države","",2,this);
    // Country code here, and county code below, use the four-argument add with flags false and
    // true, unlike postal code and place name.
    addFormField(oznDrzavaFF,mjestoNedomicLista.oznDrzava,false,true);
    oznDrzavaFF.setInputEnabled(false);
    
    FormField postOznFF = new TextFormField("F.postOzn","Poštanska oznaka","",9,this);
    addFormField(postOznFF,mjestoNedomicLista.postOzn);

    FormField nazMjestoFF = new TextFormField("F.nazMjesto","Naziv mjesta","",30,this);
    addFormField(nazMjestoFF,mjestoNedomicLista.mjesto.nazMjesto);

    FormField sifZupanijaFF = new TextFormField("F.sifZupanija","Šifra županije","",2,this);
    addFormField(sifZupanijaFF,mjestoNedomicLista.sifZupanija,false,true);

  }
  
  @Override
  public void beforeInsertRow()  {
    // Each new row gets the global country code again. checkRefInt is then run on it and
    // wrapperToForm copies the values to the form. An SQLException is shown as a message and is
    // not rethrown.
    mjestoNedomicLista.oznDrzava.setValue(Globals.drzava.oznDrzava.getString());
    try {
      wrapper.checkRefInt(mjestoNedomicLista.oznDrzava);
      wrapperToForm();
    }
    catch(SQLException e) {
      setMessage(e);
    }
  }
  
  public void afterFieldInsert_BeforeCheckIntegrities() {
    
    // Runs only while the postal code field has focus, and only when both county code and postal
    // code are non-null; otherwise nothing is checked.
    if (isFocusedField("F.postOzn")) {
      if (!mjestoNedomicLista.sifZupanija.isNull() && !mjestoNedomicLista.postOzn.isNull()) {
        // The county, the global country and the postal code are inserted as quoted formatted
        // values. A result of zero means no mjesto row has that postal code in that county.
        String sSql = "SELECT COUNT(*) FROM mjesto WHERE " +
        " sifZupanija = " + mjestoNedomicLista.sifZupanija.getQuotedFormatted() +
        " AND oznDrzava = " + Globals.drzava.oznDrzava.getQuotedFormatted() +
        " AND postOzn = " + mjestoNedomicLista.postOzn.getQuotedFormatted();
        IntegerField count = new IntegerField();
        try {
          DbStatement.executeSelectIntoAndRelease(sSql, new WrapperField[]{count});
          // A count of zero raises an alert and sends focus back to the postal code. A failed
          // query also shows the error and returns focus there.
          if (count.getIntValue()==0) {
            setMessage("Unešeni poštanski broj ne postoji u odabranoj županiji",Message.ALERT);
            moveFocus(getFormField("F.postOzn"));
          }
        }
        catch(SQLException e){
          setMessage(e);
          moveFocus(getFormField("F.postOzn"));
        }
      }
    }
  }
}
